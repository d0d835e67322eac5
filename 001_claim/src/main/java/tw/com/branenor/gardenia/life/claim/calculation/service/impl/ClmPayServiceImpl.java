/*
 * Checks, saves and assembles claim payment calculation data for a claim registration.
 * validateCalculationResult checks submitted calculation results for missing claim statuses and
 * repeated insured benefit ids and returns messages instead of throwing. insertOrUpdate loads the
 * stored registration, replaces its calculation results with the submitted ones and saves it.
 * setClmItems fills a ClmPayModel with the insured's sorted item codes, the claim item mappings
 * grouped by product item code, and the insured benefit records keyed by benefit code.
 */
package tw.com.branenor.gardenia.life.claim.calculation.service.impl;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tw.com.branenor.commons.message.Message;
import tw.com.branenor.data.entity.GenericCodeEntity;
import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.gardenia.life.claim.calculation.service.ClmPayService;
import tw.com.branenor.gardenia.life.claim.common.service.ClmRegistrationService;
import tw.com.branenor.gardenia.life.claim.setting.service.SetClmItemMappingService;
import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmCalculationResult;
import tw.com.branenor.gardenia.life.data.claim.calculation.vo.ClmPayModel;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmItemStatus;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmItemMapping;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredItemBnf;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItemBnf;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolInsuredItemBnfService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolInsuredService;
import tw.com.branenor.util.CollectionUtils;

/**
 * The class-level annotation makes every public method run in a transaction on the
 * "transactionManager" bean.
 */
@Service
@Transactional(transactionManager = "transactionManager")
public class ClmPayServiceImpl implements ClmPayService {
	
	private final static Logger log = LoggerFactory.getLogger(ClmPayServiceImpl.class);
	
	@Autowired
	private ClmRegistrationService clmRegistrationService;

	@Autowired
	private SetClmItemMappingService setClmItemMappingService;
	@Autowired
	private PolInsuredService polInsuredService;
	@Autowired
	private PolInsuredItemBnfService polInsuredItemBnfService;
	
	@Override
	public List<Message> validateCalculationResult(ClmRegistration form) {
		List<Message> messages = Lists.newArrayList();
		// The checks run only when the results collection passes
		// CollectionUtils.isNotNullAndEmpty; otherwise the empty message list is returned.
		if(CollectionUtils.isNotNullAndEmpty(form.getClmCalculationResults())){
			List<ClmItemStatus> clmItemStatuses = form.getClmCalculationResults().stream()
					.map(ClmCalculationResult::getClmItemStatus)
					.filter(clmItemStatus -> clmItemStatus!=null)
					.collect(Collectors.toList());
			// Counts are compared, not individual rows: three results with one null status give
			// two statuses, and the message is added once however many statuses are missing.
			if(form.getClmCalculationResults().size()!=clmItemStatuses.size())
				messages.add(new Message("理賠狀態", "尚有理賠狀態未輸入"));
			
			// Every result needs a benefit, since its id is read directly; ids 5, 5 and 7 reduce
			// to two distinct ids against three results, so the duplicate message is added.
			List<Long> polInsuredItemBnfIds = form.getClmCalculationResults().stream()
																			.map(clmCalculationResult -> clmCalculationResult.getPolInsuredItemBnf().getId())
																			.distinct()
																			.collect(Collectors.toList());
			if(form.getClmCalculationResults().size()!=polInsuredItemBnfIds.size())
				messages.add(new Message("理賠項目", "請勿輸入重複的理賠項目"));
		}
		// Both messages can appear together; an empty list means both checks passed.
		return messages;
	}
	
	@Override
	public ClmRegistration insertOrUpdate(ClmRegistration form) {
		// Only the submitted results are taken from the form; NotFoundException is thrown when no
		// registration has the form's id.
		ClmRegistration dbClmRegistration = clmRegistrationService.getOne(form.getId())
														.orElseThrow(() -> new NotFoundException("賠案受理資料不存在 id:"+form.getId()));
		// The loaded collection is cleared before refilling, so results left out of the form stop
		// belonging to the registration.
		dbClmRegistration.getClmCalculationResults().clear();
		dbClmRegistration.getClmCalculationResults().addAll(form.getClmCalculationResults());
		return clmRegistrationService.save(dbClmRegistration);
	}
	
	@Override
	public ClmPayModel setClmItems(ClmPayModel clmPayModel) {
		// The model's accident id is passed as the id number, together with the policy number.
		PolInsured polInsured = polInsuredService.getByIdNoAndPolicyNo(clmPayModel.getAccidId(), clmPayModel.getPolicyNo());
		// Codes are sorted ascending in natural String order before they are stored on the model
		// and used in the mapping query.
		List<String> polInsuredItemCodes = polInsured.getPolInsuredItems().stream()
				.map(GenericInsuredItem::getCode)
				.sorted(String::compareTo)
				.collect(Collectors.toList());
		log.info("polInsuredItemCodes:{}", polInsuredItemCodes);
		clmPayModel.setPolInsuredItemCodes(polInsuredItemCodes);
		
		List<SetClmItemMapping> setClmItemMappings = setClmItemMappingService.getByPdtItemCodeIn(polInsuredItemCodes);
		// Mappings are grouped by their product benefit's product item code, so each insured item
		// code found in the mappings maps to all of its claim item mappings.
		Map<String, List<SetClmItemMapping>> setClmItemsMap = setClmItemMappings.stream().collect(Collectors.groupingBy(setClmItemMapping -> setClmItemMapping.getPdtItemBnf().getPdtItem().getCode()));
		setClmItemsMap.forEach((key, value) -> {
			log.debug("setClmItemsMap key:{}, value:{}", key, value);
			value.forEach(setClmItemMapping -> log.info("setClmItem.code:{}, setClmItem.localName:{}", setClmItemMapping.getSetClmItem().getCode(), setClmItemMapping.getSetClmItem().getLocalName()));
		});
		clmPayModel.setSetClmItemsMap(setClmItemsMap);
		
		// Duplicate claim item codes are kept here; they only serve as the filter for the benefit
		// query.
		List<String> setClmItemCodes = setClmItemMappings.stream().map(SetClmItemMapping::getSetClmItem)
															.map(GenericCodeEntity::getCode)
															.collect(Collectors.toList());
		
		List<PolInsuredItemBnf> polInsuredItemBnfs = polInsuredItemBnfService.getByCodeInAndIdNoAndPolicyNo(setClmItemCodes, clmPayModel.getAccidId(), clmPayModel.getPolicyNo());
		// Collectors.toMap has no merge function here, so two benefits with the same code make it
		// throw IllegalStateException.
		Map<String, PolInsuredItemBnf> insAmountsMap = polInsuredItemBnfs.stream().collect(Collectors.toMap(GenericInsuredItemBnf::getCode, polInsuredItemBnf -> polInsuredItemBnf));
		insAmountsMap.forEach((key, value) -> log.debug("insAmountsMap key:{}, value.id:{}, value.insAmount:{}", key, value.getId(), value.getInsAmount()));
		clmPayModel.setInsAmountsMap(insAmountsMap);
		
		// The same model instance that came in is returned, now filled.
		return clmPayModel;
	}

}
