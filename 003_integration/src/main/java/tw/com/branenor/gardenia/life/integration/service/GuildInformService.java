/*
 * Turns an insured's items into guild-inform rows and stores them, with all rows of one call
 * sharing a single inform number drawn from GuildNumberService. Each call to either inform
 * overload uses up a new number, because getByGuildInformSeq advances the stored daily sequence.
 * IntegrationMappingUtils.mappingAs400GuildInform builds each row from the insured, the item, its
 * index, the inform number and the policy.
 */
package tw.com.branenor.gardenia.life.integration.service;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsured;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPolicy;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.GuildInformDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildInform;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildInformPk;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;
import tw.com.branenor.gardenia.life.integration.util.IntegrationMappingUtils;

@Service
public class GuildInformService extends GenericIntegrationService<As400GuildInform, As400GuildInformPk> {
	private static final Logger log = LoggerFactory.getLogger(GuildInformService.class);

	@Autowired
	private GuildInformDao dao;
	@Autowired
	private GuildNumberService guildNumberService;

	@Override
	public GenericIntegrationDao<As400GuildInform, As400GuildInformPk> getDao() {
		return dao;
	}

	/**
	 * Saves each row as soon as it is mapped, with one save call per item, so a failure partway
	 * leaves the earlier items already passed to save.
	 */
	public void inform(GenericInsured genericInsured, GenericPolicy policy) {
		String guildInformNumber = guildNumberService.getByGuildInformSeq();
		log.debug("guildInformNumber={}", guildInformNumber);
		
		int idx = 1;
		// idx runs 1, 2, 3 over this insured's items; the post-increment passes the current value
		// and then advances it.
		for (GenericInsuredItem insuredItem : genericInsured.getItems()) {
			As400GuildInform as400GuildInform = IntegrationMappingUtils.mappingAs400GuildInform(genericInsured, insuredItem, idx++, guildInformNumber, policy);
			save(as400GuildInform);
		}
	}
	
	/**
	 * Collects rows for every insured under one inform number and hands them to save in a single
	 * list call. With insured A having 2 items and insured B having 1, the indices are A:1, A:2,
	 * B:1.
	 */
	public void inform(List<GenericInsured> genericInsureds, GenericPolicy policy) {
		String guildInformNumber = guildNumberService.getByGuildInformSeq();
		log.debug("guildInformNumber={}", guildInformNumber);
		
		List<As400GuildInform> as400GuildInforms = new ArrayList<>();
		for (GenericInsured genericInsured : genericInsureds) {
			// Reset for each insured, so the numbering restarts at 1 for every insured in the
			// list.
			int idx = 1;
			for (GenericInsuredItem insuredItem : genericInsured.getItems()) {
				As400GuildInform as400GuildInform = IntegrationMappingUtils.mappingAs400GuildInform(genericInsured, insuredItem, idx++, guildInformNumber, policy);
				as400GuildInforms.add(as400GuildInform);
			}
		}
		save(as400GuildInforms);
	}
}
