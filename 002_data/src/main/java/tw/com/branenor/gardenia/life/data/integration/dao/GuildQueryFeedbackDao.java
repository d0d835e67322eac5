/*
 * Repository for As400GuildQueryFeedback rows keyed by As400GuildQueryFeedbackPk, with lookups by
 * insured id or by insured name.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import java.util.List;

import org.springframework.data.jpa.repository.Query;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildQueryFeedback;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildQueryFeedbackPk;

public interface GuildQueryFeedbackDao
		extends GenericIntegrationDao<As400GuildQueryFeedback, As400GuildQueryFeedbackPk> {

	/**
	 * Matches the idNo part of the composite key only, so it returns every feedback row for that
	 * person.
	 */
	@Query("SELECT g FROM As400GuildQueryFeedback g WHERE g.as400GuildQueryFeedbackPk.idNo = ?")
	List<As400GuildQueryFeedback> findByInsuredId(String idNo);

	/**
	 * Exact equality on insuredName, so partial or differently spaced names return an empty list.
	 */
	@Query("SELECT g FROM As400GuildQueryFeedback g WHERE g.as400GuildQueryFeedbackPk.insuredName = ?")
	List<As400GuildQueryFeedback> findByInsuredName(String insuredName);
}
