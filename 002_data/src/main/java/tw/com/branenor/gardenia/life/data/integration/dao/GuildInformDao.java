/*
 * Repository for As400GuildInform rows keyed by the composite As400GuildInformPk, offering only
 * the inherited operations.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildInform;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildInformPk;

public interface GuildInformDao extends GenericIntegrationDao<As400GuildInform, As400GuildInformPk> {
}
