/*
 * Repository for As400ClientExtend rows keyed by a String id, offering only the inherited
 * operations.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400ClientExtend;

public interface ClientExtendDao extends GenericIntegrationDao<As400ClientExtend, String> {

}
