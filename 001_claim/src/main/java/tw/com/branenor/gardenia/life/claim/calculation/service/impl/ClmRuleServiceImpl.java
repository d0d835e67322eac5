/*
 * Decides which claim items are payable for each insured on a claim registration by running rule
 * sets. For each insured taken from the registration's policies, it loads the claim item mappings
 * for the insured's product item codes, turns their product item codes into rule codes, and runs
 * those rules against factors built from the registration. It then keeps the mappings whose
 * "productItemCode-claimItemCode" key appears in the clmItems list that was handed to the rules as
 * a global factor. Results are keyed by insured, and NotFoundException is thrown when no insured
 * has a payable item.
 */
package tw.com.branenor.gardenia.life.claim.calculation.service.impl;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.rules.ConfigurationException;
import javax.rules.RuleExecutionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.data.entity.GenericCodeEntity;
import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.gardenia.life.claim.calculation.service.ClmRuleService;
import tw.com.branenor.gardenia.life.data.claim.common.dao.ClmRegistrationDao;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmPolicy;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;
import tw.com.branenor.gardenia.life.data.claim.setting.dao.SetClmItemMappingDao;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmItemMapping;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnf;
import tw.com.branenor.rule.base.FactorSet;
import tw.com.branenor.rule.base.RuleSet;
import tw.com.branenor.rule.builder.RuleServices;
import tw.com.branenor.rule.exception.PreconditionException;

@Service
public class ClmRuleServiceImpl implements ClmRuleService {
	
	private static final Logger log = LoggerFactory.getLogger(ClmRuleServiceImpl.class);

	@Autowired
	private RuleServices ruleServices;
	
	@Autowired
	private SetClmItemMappingDao clmItemMappingDao;
	@Autowired
	private ClmRegistrationDao clmRegistrationDao;

	@Override
	public Map<PolInsured, List<SetClmItemMapping>> analyzePayItem(ClmRegistration clmRegistration) {
		// Keyed by PolInsured, so a later put for an equal insured replaces the earlier list.
		Map<PolInsured, List<SetClmItemMapping>> results = new HashMap<>();
		// 0. 找出保單
		clmRegistration.getClmPolicies().stream().map(ClmPolicy::getPolInsured).collect(Collectors.toList()).forEach(insured -> {
			// A fresh list per insured is given to the rule run as the "clmItems" global factor
			// and is read again after execution.
			List<String> matchedClmItems = Lists.newArrayList();
			// The one-element stream runs the steps in order: gather mappings, build rule codes,
			// execute the rules inside peek (which runs because collect is terminal), then filter
			// the mappings against the matched keys and store them for this insured.
			List<SetClmItemMapping> currentClmItemMappings = new ArrayList<>();
			// 1. 找出該險種可賠的對照清單
			Arrays.asList(insured).stream()
						.map(ins -> { currentClmItemMappings.addAll(getCurrentClmItemMappings(ins)); return currentClmItemMappings; }) // 2.1 找出理賠對照檔
						.map(this::combineToRuleCodes) // 2.2 產出 rule code
						.peek(rules -> executeRule(clmRegistration, matchedClmItems, rules)) // 3. 跑所有可賠理賠項目的理賠
						.map(rules -> getMatchedClmItems(currentClmItemMappings, matchedClmItems))
						.flatMap(Collection::stream)
						.collect(Collectors.collectingAndThen(Collectors.toList(), rst -> results.put(insured, rst)));
		});

		// allMatch on an empty stream returns true, so a registration with no policies also
		// throws.
		if (results.values().stream().allMatch(List::isEmpty)) {
			throw new NotFoundException("無可賠險種");
		}
		return results;
	}
	
	@Override
	public Map<PolInsured, List<SetClmItemMapping>> analyzePayItem(Long clmRegistrationId){
		// The loaded registration goes straight into the entity-based overload.
		ClmRegistration clmRegistration = clmRegistrationDao.findOne(clmRegistrationId);
		return analyzePayItem(clmRegistration);
	}

	/**
	 * Item codes are collected into a Set, so repeated codes are queried once.
	 */
	private List<SetClmItemMapping> getCurrentClmItemMappings(PolInsured insured) {
		return clmItemMappingDao
				.findByPdtItemBnf_PdtItem_CodeIn(insured.getPolInsuredItems().stream().map(GenericInsuredItem::getCode)
						.collect(Collectors.toSet()));
	}

	/**
	 * Two mappings on product item code X give a single rule code CLAIM_RULE_PREFIX + X because of
	 * distinct.
	 */
	private List<String> combineToRuleCodes(List<SetClmItemMapping> currentClmItemMappings) {
		List<String> rules = currentClmItemMappings.stream().map(SetClmItemMapping::getPdtItemBnf)
												.map(PdtItemBnf::getPdtItem)
												.map(GenericCodeEntity::getCode)
												.map(c -> CLAIM_RULE_PREFIX + c)
												.distinct()
												.collect(Collectors.toList());
		log.debug("rule codes: {}", rules);
		return rules;
	}
	
	private void executeRule(ClmRegistration clmRegistration, List<String> matchedClmItems, List<String> rules) {
		// The rule set is built for CLAIM_RULE_REVISION from the given codes, and the factors come
		// from the whole registration.
		RuleSet ruleSet = ruleServices.getRuleSetBuilder().build(CLAIM_RULE_REVISION, rules);
		FactorSet factorSet = ruleServices.getFactorSetBuilder().build(clmRegistration);
		factorSet.putGlobalFactor("clmItems", matchedClmItems);
		// All three checked exceptions are rethrown as RuntimeException, so a rule failure for one
		// insured aborts the whole analysis.
		try {
			ruleServices.getRuleExecutor().rules(ruleSet).factors(factorSet).execute();
		} catch (ConfigurationException e) {
			throw new RuntimeException("Rule execution error.", e);
		} catch (RuleExecutionException e) {
			throw new RuntimeException("Rule execution error.", e);
		} catch (PreconditionException e) {
			throw new RuntimeException("Rule execution error.", e);
		}
	}
	
	private List<SetClmItemMapping> getMatchedClmItems(List<SetClmItemMapping> currentClmItemMappings, List<String> matchedClmItems) {
		return currentClmItemMappings.stream().filter(s -> matcheClmItem(s, matchedClmItems)).collect(Collectors.toList());
	}
	
	private boolean matcheClmItem(SetClmItemMapping clmItemMapping, List<String> matchedClmItems) {
		// The key joins the product item code and the claim item code with a hyphen, such as
		// "A1-C3", and must equal an entry in the list exactly.
		return matchedClmItems.contains(clmItemMapping.getPdtItemBnf().getPdtItem().getCode() + "-" + clmItemMapping.getSetClmItem().getCode());
	}

}
