/*
 * Repository for As400BrokerBranch rows keyed by a String id, offering only the inherited
 * operations.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400BrokerBranch;

public interface BrokerBranchDao extends GenericIntegrationDao<As400BrokerBranch, String> {
}
