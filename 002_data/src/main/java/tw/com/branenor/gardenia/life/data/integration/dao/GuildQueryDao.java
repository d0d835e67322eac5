/*
 * Repository for As400GuildQuery rows keyed by As400GuildQueryPk, with a lookup by insured id and
 * send date.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import java.util.List;

import org.springframework.data.jpa.repository.Query;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildQuery;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildQueryPk;

public interface GuildQueryDao extends GenericIntegrationDao<As400GuildQuery, As400GuildQueryPk> {

	/**
	 * Filters on two parts of the composite key, id and sendDate, so other key parts can still
	 * produce several rows for one pair; an empty list means no match.
	 */
	@Query("SELECT g FROM As400GuildQuery g WHERE g.as400GuildQueryPk.id = ? and g.as400GuildQueryPk.sendDate = ?")
	List<As400GuildQuery> findByInsuredIdAndSendDate(String idNo, Integer sendDate);
}
