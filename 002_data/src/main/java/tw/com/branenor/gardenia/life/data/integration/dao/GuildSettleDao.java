/*
 * Repository for As400GuildSettle rows, keyed by the As400GuildModelPk composite key class,
 * offering only the inherited operations.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildSettle;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildModelPk;

public interface GuildSettleDao extends GenericIntegrationDao<As400GuildSettle, As400GuildModelPk> {
}
