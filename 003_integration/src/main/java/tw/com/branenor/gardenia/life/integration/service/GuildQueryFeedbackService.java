/*
 * Returns guild query feedback rows for an insured ID, but first asks GuildQueryService for that
 * ID's query rows with sendDate 0 and stops if any are present. Rows with sendDate 0 are what
 * GuildQueryService.query writes, so feedback is read only when none of those rows is found for
 * the ID.
 */
package tw.com.branenor.gardenia.life.integration.service;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.GuildQueryFeedbackDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildQuery;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildQueryFeedback;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildQueryFeedbackPk;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildQueryPk;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;
import tw.com.branenor.util.CollectionUtils;

@Service
public class GuildQueryFeedbackService extends GenericIntegrationService<As400GuildQueryFeedback, As400GuildQueryFeedbackPk> {
	private static final Logger log = LoggerFactory.getLogger(GuildQueryFeedbackService.class);

	@Autowired
	private GuildQueryFeedbackDao dao;
	@Autowired
	private GuildQueryService guildQueryService;
	
	@Override
	public GenericIntegrationDao<As400GuildQueryFeedback, As400GuildQueryFeedbackPk> getDao() {
		return dao;
	}
	
	public List<As400GuildQueryFeedback> getByInsuredId(String idNo) {
		log.debug("idNo={}", idNo);
		
		As400GuildQueryPk as400GuildQueryPk = new As400GuildQueryPk();
		as400GuildQueryPk.setId(idNo);
		as400GuildQueryPk.setSendDate(0);
		// The sendDate value 0 here matches the value GuildQueryService.query stores in new query
		// rows.
		List<As400GuildQuery> as400GuildQuerys = guildQueryService.getByInsuredIdAndSendDate(idNo, 0);
		// When CollectionUtils.isNotNullAndEmpty reports query rows, the method returns null
		// rather than an empty list, so callers must check for null before iterating.
		if (CollectionUtils.isNotNullAndEmpty(as400GuildQuerys)) {
			log.debug("guild query not return!");
			return null;
		}

		log.debug("as400GuildQuerys={}", as400GuildQuerys);
		// Reached only when the check above found no rows with sendDate 0 for this ID.
		return dao.findByInsuredId(idNo);
	}
}
