/*
 * Runs the rule engine over a policy and returns the resulting message events as a list. Every
 * method builds a factor set holding the policy, builds a grouped rule set from one repository for
 * one category, executes it, and publishes the results through a filter that keeps only
 * MessageEvent instances and appends each to a local list. The two validate methods also demote
 * the policy's current final messages, store the new ones as final and raise its UW version.
 * buttonValidate only demotes, and the itop, batch and issue-settle paths call no save.
 */
package tw.com.branenor.gardenia.life.policy.rule.service;

import java.util.ArrayList;
import java.util.List;

import javax.rules.ConfigurationException;
import javax.rules.RuleExecutionException;

import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tw.com.branenor.domain.rule.event.MessageEvent;
import tw.com.branenor.event.function.FilterBeforePublish;
import tw.com.branenor.gardenia.life.data.common.enums.MessageType;
import tw.com.branenor.gardenia.life.data.integration.entity.As400BrokerSignProof;
import tw.com.branenor.gardenia.life.data.policy.policy.dao.PolPolicyDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.data.rule.dao.PolMessageDao;
import tw.com.branenor.gardenia.life.data.rule.entity.PolMessage;
import tw.com.branenor.gardenia.life.integration.service.BrokerSignProofService;
import tw.com.branenor.rule.RuleExecutionResults;
import tw.com.branenor.rule.base.FactorSet;
import tw.com.branenor.rule.base.RuleSet;
import tw.com.branenor.rule.builder.RuleExecutor;
import tw.com.branenor.rule.builder.RuleServices;
import tw.com.branenor.rule.exception.PreconditionException;
import tw.com.branenor.util.CollectionUtils;

/**
 * 保單驗證服務<br>
 */
@Service
@Transactional(transactionManager = "transactionManager")
public class PolValidator {

	private static final Logger log = LoggerFactory.getLogger(PolValidator.class);

	@Autowired
	private PolMessageDao polMessageDao;

	@Autowired
	private PolPolicyDao polPolicyDao;

	/**
	 * Supplies the factor-set builder, rule-set builder and executor; each method asks it for
	 * fresh ones on every call.
	 */
	@Autowired
	private RuleServices ruleServices;
	@Autowired
	private BrokerSignProofService brokerSignProofService;

	/**
	 * Repository key passed to every rule-set build in this class; each method picks only the
	 * category inside it.
	 */
	private static String REVISION_REPOSITORY = "yf.rule.revision";

	private static String[] DRL_RULE_CODE = { "GO0031" };

	/**
	 * UW 規則驗證
	 * 
	 * @param policy
	 * @return matchedMessage 規則驗證結果
	 */
	public List<MessageEvent> validate(PolPolicy policy) throws ConfigurationException, RuleExecutionException, PreconditionException {

		// Loads the lazy insured collection now, inside the transaction, so rules that walk the
		// insureds find it loaded.
		Hibernate.initialize(policy.getPolInsured());

		// 依通路代碼撈出生效中的聲明書
		List<As400BrokerSignProof> effectiveBrokeSignProofs = this.brokerSignProofService
				.getByEffectiveBorkerSignProof(policy.getChannelCode());

		// 將撈出結果存放到effectiveBrokeSignProofs
		policy.setEffectiveBrokeSignProofs(effectiveBrokeSignProofs);

		// 建立規則因子
		FactorSet factorSet = ruleServices.getFactorSetBuilder().build();
		// The policy, now carrying its effective sign proofs, is the only fact the pol rules see.
		factorSet.add(policy);

		// 取得規則集合
		RuleSet ruleSet = ruleServices.getRuleSetBuilder()
				.group(true)
				.build(REVISION_REPOSITORY, new String[] { "pol" });

		// 規則執行器
		RuleExecutor ruleExecutor = ruleServices.getRuleExecutor()
				.rules(ruleSet)
				.factors(factorSet);

		// 執行規則
		RuleExecutionResults executionResults = ruleExecutor.execute();
		// Filled by the publisher callback below, not by execute(), so it stays empty until
		// publish() runs.
		List<MessageEvent> matchedMessage = new ArrayList<>();

		// 依據驗證所塞入的訊息執行寫入資料庫的動作
		beforePublish(policy);
		// The filter passes only MessageEvent instances and andThanEach appends each one as it is
		// published; other event types never reach the list.
		executionResults
				.getPublisher()
				.beforePublish(new FilterBeforePublish(event -> event instanceof MessageEvent) //
						.andThanEach(event -> matchedMessage.add((MessageEvent) event)))
				.publish();
		// Saves the collected events as the new final messages; this must follow beforePublish,
		// because that step demotes every final message of the policy and would demote these rows
		// too if it ran afterwards.
		insertMessage(matchedMessage);
		// Raises uwVersion by one and saves the policy, so a policy at version 3 leaves at 4.
		afterPublish(policy);

		return matchedMessage;

	}

	/**
	 * Same steps as validate(policy), but the rule category comes from categoryCode and storing
	 * the new messages is optional.
	 */
	public List<MessageEvent> validate(PolPolicy policy,
																		 String categoryCode,
																		 boolean insert) throws ConfigurationException, RuleExecutionException, PreconditionException {

		Hibernate.initialize(policy.getPolInsured());

		// 依通路代碼撈出生效中的聲明書
		List<As400BrokerSignProof> effectiveBrokeSignProofs = this.brokerSignProofService
				.getByEffectiveBorkerSignProof(policy.getChannelCode());

		// 將撈出結果存放到effectiveBrokeSignProofs
		policy.setEffectiveBrokeSignProofs(effectiveBrokeSignProofs);

		// 建立規則因子
		FactorSet factorSet = ruleServices.getFactorSetBuilder().build();
		factorSet.add(policy);

		// 取得規則集合
		RuleSet ruleSet = ruleServices.getRuleSetBuilder()
				.group(true)
				.build(REVISION_REPOSITORY, new String[] { categoryCode });

		// 規則執行器
		RuleExecutor ruleExecutor = ruleServices.getRuleExecutor()
				.rules(ruleSet)
				.factors(factorSet);

		// 執行規則
		RuleExecutionResults executionResults = ruleExecutor.execute();
		List<MessageEvent> matchedMessage = new ArrayList<>();

		// 依據驗證所塞入的訊息執行寫入資料庫的動作
		beforePublish(policy);
		executionResults
				.getPublisher()
				.beforePublish(new FilterBeforePublish(event -> event instanceof MessageEvent) //
						.andThanEach(event -> matchedMessage.add((MessageEvent) event)))
				.publish();
		// With insert false the old final messages have already been demoted and uwVersion still
		// rises below, so the policy ends this call with no final messages.
		if (insert) {
			insertMessage(matchedMessage);

		}
		afterPublish(policy);

		return matchedMessage;

	}

	/**
	 * ITOP補件任務提示訊息
	 *
	 * @param dbPolPolicy
	 * @param policyNo
	 * @return messageEvents 規則驗證結果
	 */
	public List<MessageEvent> itopValidate(PolPolicy dbPolPolicy, String policyNo) throws ConfigurationException, RuleExecutionException, PreconditionException {

		// 建立規則因子
		FactorSet factorSet = ruleServices.getFactorSetBuilder().build();
		// No insured initialization or sign-proof lookup happens here; the policy goes in exactly
		// as the caller loaded it.
		factorSet.add(dbPolPolicy);
		// The policy number is added as a second, separate fact next to the policy for the itop
		// rules.
		factorSet.add(policyNo);

		// 取得規則集合
		RuleSet ruleSet = ruleServices.getRuleSetBuilder()
				.group(true)
				.build(REVISION_REPOSITORY, new String[] { "itop" });

		// 規則執行器
		RuleExecutor ruleExecutor = ruleServices.getRuleExecutor()
				.rules(ruleSet)
				.factors(factorSet);

		RuleExecutionResults executionResults = ruleExecutor.execute();
		// Collected only: no message is saved or demoted and uwVersion is left unchanged.
		List<MessageEvent> messageEvents = new ArrayList<>();

		// 執行
		executionResults
				.getPublisher()
				.beforePublish(new FilterBeforePublish(event -> event instanceof MessageEvent) //
						.andThanEach(event -> messageEvents.add((MessageEvent) event)))
				.publish();

		// 輸出
		messageEvents.forEach(event -> log.debug("ptoiValidate : mesageEvent = {}", event.getMessage()));

		return messageEvents;

	}

	/**
	 * 批次驗證
	 *
	 * @param dbPolPolicy
	 * @return
	 */
	public List<MessageEvent> batchSettleValidate(PolPolicy dbPolPolicy) throws ConfigurationException, RuleExecutionException, PreconditionException {

		Hibernate.initialize(dbPolPolicy.getPolInsured());

		// 建立規則因子
		FactorSet factorSet = ruleServices.getFactorSetBuilder().build();
		// Unlike validate, no sign proofs are attached before the batch rules run.
		factorSet.add(dbPolPolicy);
		log.debug("polValidator batchSettleValidate : policy.id = {}", dbPolPolicy.getId());
		// 取得規則集合
		RuleSet ruleSet = ruleServices.getRuleSetBuilder()
				.group(true)
				.build(REVISION_REPOSITORY, new String[] { "batch" });
		log.debug("polValidator batchSettleValidate : Got RuleSet");
		// rule excutor
		RuleExecutor ruleExecutor = ruleServices.getRuleExecutor()
				.rules(ruleSet)
				.factors(factorSet);
		log.debug("polValidator batchSettleValidate : Ready to execute");
		RuleExecutionResults executionResults = ruleExecutor.execute();
		log.debug("polValidator batchSettleValidate : executed");
		// execute results
		List<MessageEvent> messageEvent = new ArrayList<>();
		log.debug("polValidator batchSettleValidate : event publish");

		// Only collects MessageEvents; nothing is saved, demoted or versioned on this path.
		executionResults
				.getPublisher()
				.beforePublish(new FilterBeforePublish(event -> event instanceof MessageEvent) //
						.andThanEach(event -> messageEvent.add((MessageEvent) event)))
				.publish();

		return messageEvent;
	}

	/**
	 * 按鈕驗證
	 *
	 * @param dbPolPolicy
	 * @param categoryCode
	 * @return messageEvents 規則驗證結果
	 */
	public List<MessageEvent> buttonValidate(PolPolicy dbPolPolicy, String categoryCode) throws ConfigurationException, RuleExecutionException, PreconditionException {

		// The policy flag set next comes from final policy-type messages already in the database,
		// read before any are demoted below.
		Hibernate.initialize(dbPolPolicy.getPolInsured());
		// 依現有核保結果訊息設定保單與被保人是否無訊息
		dbPolPolicy
				.setPolMessageEmpty(polMessageDao.findByPolicyIdAndIsFinalAndMessageType(dbPolPolicy.getId(), true, MessageType.policy).isEmpty());
		List<PolMessage> polMessages = polMessageDao
				.findByPolicyIdAndIsFinalAndMessageType(dbPolPolicy.getId(), true, MessageType.insured);
		// Each insured's flag is true when no loaded insured-type message carries its id; an
		// insured with id 7 and one message with insuredId 7 gets false, and the list is scanned
		// once per insured.
		dbPolPolicy.getPolInsured()
				.stream()
				.forEach(polInsured -> polInsured
						.setPolMessageEmpty(!polMessages.stream()
								.anyMatch(polMessage -> polInsured.getId().equals(polMessage.getInsuredId()))));

		// 建立規則因子
		FactorSet factorSet = ruleServices.getFactorSetBuilder().build();
		factorSet.add(dbPolPolicy);

		// 取得規則集合
		RuleSet ruleSet = ruleServices.getRuleSetBuilder()
				.group(true)
				.build(REVISION_REPOSITORY, new String[] { categoryCode });

		// 規則執行器
		RuleExecutor ruleExecutor = ruleServices.getRuleExecutor()
				.rules(ruleSet)
				.factors(factorSet);
		RuleExecutionResults executionResults = ruleExecutor.execute();
		List<MessageEvent> messageEvents = new ArrayList<>();

		// 將既有的核保結果訊息標記為非最終
		beforePublish(dbPolPolicy);
		// beforePublish just above demotes the stored final messages, but nothing here inserts new
		// ones or bumps uwVersion, so after this call the policy has no final messages.
		executionResults
				.getPublisher()
				.beforePublish(new FilterBeforePublish(event -> event instanceof MessageEvent) //
						.andThanEach(event -> messageEvents.add((MessageEvent) event)))
				.publish();

		// 輸出
		messageEvents.forEach(event -> log.debug("buttonValidate : mesageEvent = {}", event.getMessage()));

		return messageEvents;

	}

	/**
	 * 結案驗證
	 * @param dbPolPolicy
	 * @return
	 * @throws ConfigurationException
	 * @throws RuleExecutionException
	 * @throws PreconditionException
	 */
	public List<MessageEvent> issueSettleValidate(PolPolicy dbPolPolicy, String categoryCode) throws ConfigurationException, RuleExecutionException, PreconditionException {

		Hibernate.initialize(dbPolPolicy.getPolInsured());
		// 依現有核保結果訊息設定保單與被保人是否無訊息
		List<PolMessage> policyMessages = polMessageDao
				.findByPolicyIdAndIsFinalAndMessageType(dbPolPolicy.getId(), true, MessageType.policy);
		log.debug("Service issueSettleValidate : polMessages is Empty = {}", policyMessages.isEmpty());
				// Same emptiness flags as buttonValidate, computed the same way, but here the
				// stored messages are neither demoted nor replaced.
				dbPolPolicy.setPolMessageEmpty(policyMessages.isEmpty());
		List<PolMessage> insuredMessages = polMessageDao
				.findByPolicyIdAndIsFinalAndMessageType(dbPolPolicy.getId(), true, MessageType.insured);
		log.debug("Service issueSettleValidate : insuredMessages is Empty = {}", insuredMessages.isEmpty());
		dbPolPolicy.getPolInsured()
				.stream()
				.forEach(polInsured -> polInsured
						.setPolMessageEmpty(!insuredMessages.stream()
								.anyMatch(polMessage -> polInsured.getId().equals(polMessage.getInsuredId()))));

		// 建立規則因子
		FactorSet factorSet = ruleServices.getFactorSetBuilder().build();
		factorSet.add(dbPolPolicy);

		// 取得規則集合
		RuleSet ruleSet = ruleServices.getRuleSetBuilder()
				.group(true)
				.build(REVISION_REPOSITORY, new String[] { categoryCode });

		// 規則執行器
		RuleExecutor ruleExecutor = ruleServices.getRuleExecutor()
				.rules(ruleSet)
				.factors(factorSet);

		// 執行規則
		RuleExecutionResults executionResults = ruleExecutor.execute();
		List<MessageEvent> messageEvent = new ArrayList<>();

		// 收集驗證所產生的訊息
		executionResults
				.getPublisher()
				.beforePublish(new FilterBeforePublish(event -> event instanceof MessageEvent) //
						.andThanEach(event -> messageEvent.add((MessageEvent) event)))
				.publish();

		// 輸出
		messageEvent.forEach(event -> log.debug("Service issueSettleValidate : mesageEvents = {}", event.getMessage()));

		return messageEvent;

	}

	/**
	 * Maps each event one-to-one to a final PolMessage, reading version, type and the policy,
	 * insured and item ids from the event's attribute map by key with casts, so a value of another
	 * type throws ClassCastException; all rows go to the DAO in one save call, even when the list
	 * is empty.
	 */
	private void insertMessage(List<MessageEvent> eventList) {

		List<PolMessage> polMessages = new ArrayList<>();
		eventList.stream().forEach(event -> {
			PolMessage polMessage = new PolMessage();
			polMessage.setCode(event.getMessageCode());
			polMessage.setMessage(event.getMessage());
			polMessage.setIsFinal(true);
			polMessage.setVersion((Integer) event.get("version"));
			polMessage.setMessageType((MessageType) event.get("messageType"));
			polMessage.setPolicyId((Long) event.get("policyId"));
			polMessage.setInsuredId((Long) event.get("insuredId"));
			polMessage.setItemId((Long) event.get("itemId"));
			polMessages.add(polMessage);

		});

		polMessageDao.save(polMessages);

	}

	/**
	 * Called only by the two validate methods, after their messages have been published.
	 */
	private void afterPublish(PolPolicy policy) {

		// Update policy UW version
		policy.setUwVersion(policy.getUwVersion() + 1);
		polPolicyDao.save(policy);

	}

	/**
	 * Unlike the lookups in buttonValidate and issueSettleValidate, this query does not filter by
	 * message type, so policy, insured and any other final messages of the policy are all set to
	 * non-final and saved together.
	 */
	private void beforePublish(PolPolicy policy) {

		List<PolMessage> dbPolicyMessages = polMessageDao.findByPolicyIdAndIsFinal(policy.getId(), true);
		if (CollectionUtils.isNotNullAndEmpty(dbPolicyMessages)) {
			dbPolicyMessages.stream().forEach(message -> message.setIsFinal(false));
			polMessageDao.save(dbPolicyMessages);

		}

	}

}
