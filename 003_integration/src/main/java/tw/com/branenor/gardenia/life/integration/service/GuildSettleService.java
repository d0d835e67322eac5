/*
 * Maps a policy's insureds and their items into guild settle rows and saves them in one batch.
 * Insureds that lack an ID number, an apply date or items are dropped before mapping.
 * IntegrationMappingUtils.mappingAs400GuildSettle numbers each kept insured's items from 1.
 */
package tw.com.branenor.gardenia.life.integration.service;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsured;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPolicy;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.GuildSettleDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildSettle;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildModelPk;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;
import tw.com.branenor.gardenia.life.integration.util.IntegrationMappingUtils;
import tw.com.branenor.util.CollectionUtils;
import tw.com.branenor.util.StringUtils;

@Service
public class GuildSettleService extends GenericIntegrationService<As400GuildSettle, As400GuildModelPk> {

	@Autowired
	private GuildSettleDao dao;

	@Override
	public GenericIntegrationDao<As400GuildSettle, As400GuildModelPk> getDao() {
		return dao;
	}
	
	/**
	 * Declares IllegalAccessException and InvocationTargetException, so every caller must catch or
	 * declare them.
	 */
	public void settle(GenericPolicy policy) throws IllegalAccessException, InvocationTargetException {
		List<As400GuildSettle> as400GuildSettles = new ArrayList<>();
		
		// Keeps an insured only if its idNo is non-blank, its applyDate is set and
		// CollectionUtils.isNotNullAndEmpty accepts its items. The stream runs over
		// policy.getInsureds(), so a null insured list throws NullPointerException.
		List<GenericInsured> insureds = policy.getInsureds().stream()
			.filter(insured -> !StringUtils.isNullOrEmpty(insured.getIdNo()) && insured.getApplyDate() != null && CollectionUtils.isNotNullAndEmpty(insured.getItems()))
			.collect(Collectors.toList());
		for (GenericInsured genericInsured : insureds) {
			// Restarts for each insured: two kept insureds with 3 and 2 items get indices 1, 2, 3
			// and then 1, 2.
			int idx = 1;
			for (GenericInsuredItem insuredItem : genericInsured.getItems()) {
				As400GuildSettle as400GuildSettle = IntegrationMappingUtils.mappingAs400GuildSettle(genericInsured, insuredItem, idx++, policy);

				as400GuildSettles.add(as400GuildSettle);
			}
		}
		// Makes one save call for the whole policy; if every insured is filtered out, the list
		// passed is empty.
		save(as400GuildSettles);
	}
	
}
