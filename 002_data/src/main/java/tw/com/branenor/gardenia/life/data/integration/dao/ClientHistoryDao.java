/*
 * Repository for As400ClientHistory rows keyed by the composite As400ClientHistoryPk, offering
 * only the inherited operations.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400ClientHistory;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400ClientHistoryPk;

public interface ClientHistoryDao extends GenericIntegrationDao<As400ClientHistory, As400ClientHistoryPk> {

}
