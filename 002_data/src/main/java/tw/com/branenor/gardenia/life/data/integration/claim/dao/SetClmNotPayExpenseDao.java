/*
 * Repository for As400ClmNotPayExpense rows keyed by String, relying only on the inherited
 * GenericIntegrationDao methods.
 */
package tw.com.branenor.gardenia.life.data.integration.claim.dao;

import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmNotPayExpense;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;

public interface SetClmNotPayExpenseDao extends GenericIntegrationDao<As400ClmNotPayExpense, String> {

}
