/*
 * Keeps an insured person and its insured items in line with their policy and plan.
 * refreshInsuredBySyncPolicyModel copies the policy values picked by a SyncPolicyModel onto the
 * insured, then runs refreshInsuredItemBySyncPolicyModel for each item. That method finds the
 * item's matching policy item and plan item by code. updateInsuredItem rebuilds a PolInsured's
 * items from scratch, using its plan and the product item definitions. Amount refreshes are handed
 * to CalculateControlService, and the guild-inform methods send insured data to
 * GuildInformService, turning any failure into a false return.
 */
package tw.com.branenor.gardenia.life.policy.common.service;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsured;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPlan;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPlanItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPolicy;
import tw.com.branenor.gardenia.life.data.common.enums.BeneficiaryType;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.common.enums.Sex;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItemBnf;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItemBnfGroup;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPlan;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPlanItem;
import tw.com.branenor.gardenia.life.data.policy.policy.vo.SyncPolicyModel;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItem;
import tw.com.branenor.gardenia.life.integration.service.GuildInformService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolItemBnfGroupService;
import tw.com.branenor.gardenia.life.product.service.PdtItemService;
import tw.com.branenor.util.CollectionUtils;
import tw.com.branenor.util.StringUtils;

public abstract class GenericInsuredService<T extends GenericInsured> extends AbstractGardeniaService<T> {

	private static final Logger log = LoggerFactory.getLogger(GenericInsuredService.class);

	@Autowired
	private GuildInformService guildInformService;

	@Autowired
	protected PdtItemService pdtItemService;

	@Autowired
	protected PolItemBnfGroupService polItemBnfGroupService;

	@Autowired
	protected CalculateControlService calculateControlService;

	/**
	 * 根據SyncPolicyModel將保單資料同步到被保人及其投保項目
	 * 
	 * @param syncPolicyModel
	 * @param insured
	 * @param policy
	 */
	public void refreshInsuredBySyncPolicyModel(SyncPolicyModel syncPolicyModel, GenericInsured insured,
			GenericPolicy policy) {
		// Each block runs only when its SyncPolicyModel flag is set, so values that were not
		// flagged keep what the insured already holds.
		if (syncPolicyModel.isEffDate()) {
			insured.setEffDate(policy.getEffDate());
		}
		if (syncPolicyModel.isBeneficiaryType()) {
			insured.setBeneficiaryType(policy.getBeneficiaryType());
			// Only beneficiary type A keeps the insured's beneficiary list. Any other type, null
			// included, empties getBens().
			if (!BeneficiaryType.A.equals(insured.getBeneficiaryType())) {
				insured.getBens().clear();
			}
		}
		// A null or empty item list skips the item refresh. A NotFoundException from one item
		// stops the loop, and the items already handled stay changed.
		if (CollectionUtils.isNotNullAndEmpty(insured.getItems())) {
			insured.getItems().stream().forEach(insuredItem -> {
				refreshInsuredItemBySyncPolicyModel(syncPolicyModel, insuredItem, policy);
			});
		}
	}

	/**
	 * 依被保人所屬計劃重建被保人投保項目
	 *
	 * @param insured
	 */
	public void updateInsuredItem(PolInsured insured) {

		// Clearing first means the collection ends up holding only items built from the current
		// plan. Items the plan no longer has are dropped.
		insured.getPolInsuredItems().clear();

		// Throws NotFoundException when no plan on the policy has the insured's policyPlanId.
		final PolPlan polPlan = getPolPlanFromInsured(insured);
		// Product items are keyed by code, and each plan item's code is expected to be a key here,
		// because both branches below read pdtItemMap.get(code) without a check.
		final Map<String, PdtItem> pdtItemMap = pdtItemService.getAllToMap();
		final List<PolPlanItem> planItems = polPlan.getPolPlanItems();
		insured.setPlanCode(String.valueOf(polPlan.getCode()));
		// One new insured item is built per plan item. The stream then drops the item coded "GMA"
		// when the insured is male. For example, a plan with GMA and a second item gives a male
		// insured one item and anyone else two.
		List<PolInsuredItem> polInsuredItems = planItems.stream().map(planItem -> {
			PolInsuredItem polInsuredItem = new PolInsuredItem();
			// The id is excluded from the copy, so each built item has no id and is a new record,
			// not the plan item's.
			BeanUtils.copyProperties(planItem, polInsuredItem, "id");

			List<PolInsuredItemBnf> polInsuredItemBnfs;
			// For NB2 items, benefits come from the benefit group that the plan item points to.
			// For other items there is one benefit per product benefit code, each carrying the
			// plan item's insured amount and the item's currency.
			if (RateCalculateType.NB2.equals(pdtItemMap.get(polInsuredItem.getCode()).getRateCalculateType())) {
				final PolItemBnfGroup polItemBnfGroup = polItemBnfGroupService.getOne(planItem.getBnfGroupId())
						.orElseThrow(() -> new NotFoundException("查無此給付計畫 id = " + planItem.getBnfGroupId()));
				polInsuredItemBnfs = polItemBnfGroupService.convertToInsuredItemBnf(polItemBnfGroup, polInsuredItem);
			} else {
				polInsuredItemBnfs = pdtItemMap.get(polInsuredItem.getCode()).getPdtItemBnfs().stream()
						.map(pdtItemBnf -> {
							var polInsuredItemBnf = new PolInsuredItemBnf();
							polInsuredItemBnf.setCode(pdtItemBnf.getCode());
							polInsuredItemBnf.setCurrency(polInsuredItem.getCurrency());
							polInsuredItemBnf.setInsAmount(planItem.getInsAmount());
							polInsuredItemBnf.setPolInsuredItem(polInsuredItem);
							return polInsuredItemBnf;
						}).collect(Collectors.toList());
			}
			// Both sides of each relation are set: benefits are added to the item, and the item
			// points back to the insured.
			polInsuredItem.getPolInsuredItemBnfs().addAll(polInsuredItemBnfs);
			polInsuredItem.setPolInsured(insured);
			return polInsuredItem;
		}).filter(polInsuredItem -> !"GMA".equals(polInsuredItem.getCode()) || !Sex.MALE.equals(insured.getSex()))
				.collect(Collectors.toList());

		// Adds to the same collection instance that was cleared above rather than swapping in a
		// new list.
		insured.getPolInsuredItems().addAll(polInsuredItems);
	}

	/**
	 * Takes the first plan whose id equals the insured's policyPlanId. The reduce keeps the first
	 * match if there are several, and no match throws NotFoundException.
	 */
	protected PolPlan getPolPlanFromInsured(PolInsured insured) {
		return insured.getPolPolicy().getPolPlan().stream()
				.filter(plan -> insured.getPolicyPlanId().equals(plan.getId())).reduce((planA, planB) -> planA)
				.orElseThrow(() -> new NotFoundException("找不到此筆計劃別"));
	}

	/**
	 * 以PolPlanItem為基準去refresh,以下作法不會處理PolPlan變動所新增或刪除的PolInsuredItem,
	 * 若需要特別用特別方法處理PolInsuredItem
	 * 
	 * @param syncPolicyModel
	 * @param insuredItem
	 * @param policy
	 */
	public void refreshInsuredItemBySyncPolicyModel(SyncPolicyModel syncPolicyModel, GenericInsuredItem insuredItem,
			GenericPolicy policy) {

		// The first policy item with the same code wins. Both lookups run before any flag is
		// checked, so a missing match throws even when the model asks for no change.
		GenericItem polItem = policy.getItems().stream()//
				.filter(item -> item.getCode().equals(insuredItem.getCode()))//
				.reduce((polItemA, polItemB) -> polItemA)//
				.orElseThrow(() -> new NotFoundException(
						"【同步處理】正在處理的 InsuredItem 無法比對到 正在處理的 PolItem 放在(policy裡面)."));

		// Only plan items of the insured's own plan are searched, and the first with the item's
		// code is used.
		GenericPlanItem planItem = policy.getPlans().stream()//
				.filter(plan -> plan.getId().equals(insuredItem.getInsured().getPolicyPlanId()))////
				.map(plan -> plan.getPlanItems())//
				.flatMap(planItems -> planItems.stream())///
				.filter(plIt -> plIt.getCode().equals(insuredItem.getCode()))//
				.reduce((planItemA, planItemB) -> planItemA)//
				.orElseThrow(() -> new NotFoundException(
						"【同步處理】正在處理的 InsuredItem 無法比對到 正在處理的 PlanItem 放在(policy裡面)."));

		if (syncPolicyModel.isAmountType()) {
			insuredItem.setAmountType(planItem.getAmountType());
		}
		if (syncPolicyModel.isEffDate()) {
			insuredItem.setEffDate(policy.getEffDate());
			insuredItem.setExpDate(policy.getExpDate());
		}
		if (syncPolicyModel.isCommissionRate()) {
			insuredItem.setCommissionRate(polItem.getCommissionRate());
		}
		// For amount type E or F the amountFlag is reset to false, whatever other flags are set.
		if (syncPolicyModel.isAmountTypeE() || syncPolicyModel.isAmountTypeF()) {
			// amountType E or F 時清除 amountFlag
			insuredItem.setAmountFlag(false);
		}
	}

	public void refreshAllInsuredAmount(GenericPolicy policy) {
	}

	/**
	 * Refresh PlanItem Amount by Plan
	 * 
	 * @param syncPolicyModel
	 * @param policy
	 * @param plan
	 */
	public void refreshInsuredAmountByPlan(SyncPolicyModel syncPolicyModel, GenericPolicy policy, GenericPlan plan) {
		// All amount arithmetic lives in CalculateControlService. This method and the next only
		// pass their arguments through.
		calculateControlService.refreshPlanItemAmountByPlan(syncPolicyModel, policy, plan);
	}

	/**
	 * Refresh Item Amount by Item
	 * 
	 * @param syncPolicyModel
	 * @param policy
	 * @param item
	 */
	public void refreshInsuredAmountByItem(SyncPolicyModel syncPolicyModel, GenericPolicy policy, GenericItem item) {
		calculateControlService.refreshItemAmountByItem(syncPolicyModel, policy, item);
	}

	/**
	 * 檢查是否需要重新算費
	 * 
	 * @param insured 目前的人
	 * @return
	 */
	protected boolean checkNeedRefreshAmount(GenericInsured insured) {
		return false;
	}

	/**
	 * 檢查是否需要重新計算保費
	 * 
	 * @param insured 目前的人
	 * @return
	 */
	protected boolean checkNeedCalculate(GenericInsured insured) {
		return false;
	}

	/**
	 * 檢查是否需要更新年齡 true(需要) false(不需要)
	 */
	protected boolean checkNeedRefreshAge(GenericInsured insured, GenericInsured dbInsured) {
		// Objects.equals handles nulls: two null birthdays need no age refresh, while one null and
		// one date do.
		if (Objects.equals(dbInsured.getBirthday(), insured.getBirthday())) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns true only when inform completes without throwing. Any exception is printed, logged
	 * and turned into false.
	 */
	public boolean guildInform(GenericInsured insured, GenericPolicy policy) {
		try {
			guildInformService.inform(insured, policy);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage(), e);
		}
		return false;
	}

	/**
	 * Same contract as the single-insured form, applied to the whole list in one call.
	 */
	public boolean guildInform(List<GenericInsured> insureds, GenericPolicy policy) {
		try {
			guildInformService.inform(insureds, policy);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage(), e);
		}
		return false;
	}

	public boolean compareGuildInform(GenericInsured insured) {
		log.debug("idno={}, items={}, applyDate={}, LiaInformStatus={}, autoApprovalType={}", //
				insured.getIdNo(), CollectionUtils.isNotNullAndEmpty(insured.getItems()), //
				insured.getApplyDate(), insured.getLiaInformStatus(), insured.getAutoApprovalType()
		);

		// Needs an id number, at least one item and an apply date. It then sends when no status is
		// stored or the status differs from the approval type name, with a null type read as "I".
		// For example, status "I" with a null type gives false, and status "I" with a non-null
		// type whose name is not "I" gives true.
		return !StringUtils.isNullOrEmpty(insured.getIdNo()) //
				&& CollectionUtils.isNotNullAndEmpty(insured.getItems()) //
				&& insured.getApplyDate() != null//
				&& // 尚未發送或發送狀態與自動核保類型不同
				(insured.getLiaInformStatus() == null
						|| !(insured.getAutoApprovalType() == null ? "I" : insured.getAutoApprovalType().name()).equals(insured.getLiaInformStatus()));
	}

	/**
	 * 核保退件
	 */
	public boolean guildInformForReject(GenericPolicy policy) {
		log.debug("rejectInsured policy id={}", policy.getId());

		// Only insureds that pass compareGuildInform are collected, so already-sent ones with a
		// matching status are skipped.
		List<GenericInsured> rejectInsureds = policy.getInsureds().stream()//
				.filter(insured -> compareGuildInform(insured))//
				.collect(Collectors.toList());

		log.debug("rejectInsureds={}", rejectInsureds);

		// The list is passed even when empty. The boolean from guildInform is not used, so this
		// method returns true whatever the send outcome.
		guildInform(rejectInsureds, policy);

		return true;
	}

}
