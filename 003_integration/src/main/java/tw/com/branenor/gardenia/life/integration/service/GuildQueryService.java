/*
 * Records guild query requests as As400GuildQuery rows keyed by insured ID with sendDate 0, and
 * reads them back by ID and sendDate. GuildQueryFeedbackService relies on this same sendDate 0
 * value when it decides whether feedback can be read.
 */
package tw.com.branenor.gardenia.life.integration.service;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.GuildQueryDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildQuery;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildQueryPk;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;
import tw.com.branenor.util.StringUtils;

@Service
public class GuildQueryService extends GenericIntegrationService<As400GuildQuery, As400GuildQueryPk> {
	private static final Logger log = LoggerFactory.getLogger(GuildQueryService.class);

	@Autowired
	private GuildQueryDao dao;

	@Override
	public GenericIntegrationDao<As400GuildQuery, As400GuildQueryPk> getDao() {
		return dao;
	}

	public List<As400GuildQuery> getByInsuredIdAndSendDate(String idNo, Integer sendDate) {
		return dao.findByInsuredIdAndSendDate(idNo, sendDate);
	}
	
	/**
	 * Passes each ID to the single-ID overload in list order; a null list throws
	 * NullPointerException at forEach.
	 */
	public void query(List<String> idNos) {
		idNos.forEach(idNo -> query(idNo));
	}
	
	public void query(String idNo) {
		log.debug("guildQuery idNo={}", idNo);
		// Null or empty IDs are skipped silently, so they produce neither a row nor an error.
		if (!StringUtils.isNullOrEmpty(idNo)) {
			As400GuildQuery query = new As400GuildQuery();
			As400GuildQueryPk as400GuildQueryPk = new As400GuildQueryPk();
			as400GuildQueryPk.setId(idNo);
			// Only the key is set here; every other column keeps the entity's default value.
			as400GuildQueryPk.setSendDate(0);
			query.setAs400GuildQueryPk(as400GuildQueryPk);
			save(query);
		}
	}
}
