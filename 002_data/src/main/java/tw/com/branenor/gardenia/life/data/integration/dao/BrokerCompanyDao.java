/*
 * Repository for As400BrokerCompany rows keyed by a String id, offering only the inherited
 * operations.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400BrokerCompany;

public interface BrokerCompanyDao extends GenericIntegrationDao<As400BrokerCompany, String> {
}
