/*
 * Keeps a policy item and everything derived from it in line after the item is edited.
 * synchronizeData compares the incoming item with its stored copy and records which aspects
 * changed in a SyncPolicyModel. It applies those changes to the stored item and to every plan item
 * with the same code across all plans, then asks CalculateControlService to recalculate amounts.
 * Field comparisons substitute defaults for nulls, so null and the default value count as equal.
 * Subclasses supply the insured and plan services.
 */
package tw.com.branenor.gardenia.life.policy.common.service;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPlan;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPolicy;
import tw.com.branenor.gardenia.life.data.common.enums.AmountType;
import tw.com.branenor.gardenia.life.data.common.enums.OddPremiumType;
import tw.com.branenor.gardenia.life.data.common.enums.PremiumShareProportion;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.common.enums.RateDelimitation;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.policy.vo.SyncPolicyModel;
import tw.com.branenor.gardenia.life.product.service.PdtItemService;

public abstract class GenericItemService<T extends GenericItem> extends AbstractGardeniaService<T> {

	private static final Logger log = LoggerFactory.getLogger(GenericItemService.class);

	@Autowired
	protected CalculateControlService calculateControlService;

	@Autowired
	protected PdtItemService pdtItemService;

	/**
	 * The plan service returned by the subclass is the one synchronizeData uses to update matching
	 * plan items.
	 */
	protected abstract <T extends GenericInsuredService> GenericInsuredService getInsuredService();

	protected abstract <T extends GenericPlanService> GenericPlanService getPlanService();

	protected void synchronizeData(GenericItem oldItem, GenericItem dbItem, GenericPolicy policy) {

		// The stored rate calculate type is written onto both objects, so the incoming value never
		// overrides it.
		RateCalculateType rateCalType = dbItem.getRateCalculateType();
		oldItem.setRateCalculateType(rateCalType);
		dbItem.setRateCalculateType(rateCalType);

		SyncPolicyModel syncPolicyModel = new SyncPolicyModel();

		// The amount flag reflects the field-by-field comparison. The premium flag takes
		// checkNeedCalculate's result, which this class always gives as true.
		syncPolicyModel.setAmount(checkNeedRefreshAmount(oldItem, dbItem));
		syncPolicyModel.setPremium(checkNeedCalculate(oldItem, dbItem));
		// 先下formulaCode
		setAmountType(dbItem);
		// Year Salary.
		syncPolicyModel.setAmountTypeE(AmountType.E.equals(dbItem.getAmountType()));
		// FlexAmountAll Split By Formula
		syncPolicyModel.setAmountTypeF(AmountType.F.equals(dbItem.getAmountType()));
		// A null amount type counts as A on either side. Null against A gives false, and A against
		// E gives true.
		syncPolicyModel.setAmountType(!Optional.ofNullable(oldItem.getAmountType()).orElse(AmountType.A)
				.equals(Optional.ofNullable(dbItem.getAmountType()).orElse(AmountType.A)));

		// Compared by numeric value with null read as zero, so null against 0.00 is not a change.
		syncPolicyModel.setCommissionRate(isRateDiff(oldItem.getCommissionRate(), dbItem.getCommissionRate()));

		// The order matters: the stored item is refreshed first, then the plan items, and amounts
		// are recalculated last so the calculation sees the updated values.
		refreshItemBySyncPolicyModel(syncPolicyModel, dbItem, policy);

		// 同步所有plan。
		policy.getPlans().stream()//
				.forEach(plan -> plan.getPlanItems().stream()//
						.filter(planItem -> planItem.getCode().equals(dbItem.getCode()))//
						.forEach(planItem -> {
							// Every plan item sharing the item's code is updated, across all plans
							// of the policy, not just one.
							getPlanService().refreshPlanItemBySyncPolicyModel(syncPolicyModel, planItem, policy);
						})//
				);

		calculateControlService.refreshItemAmountByItem(syncPolicyModel, policy, dbItem);

	}

	/**
	 * 根據SyncPolicyModel做處理
	 * 
	 * @param syncPolicyModel
	 * @param item
	 * @param policy
	 */
	public void refreshItemBySyncPolicyModel(SyncPolicyModel syncPolicyModel, GenericItem item, GenericPolicy policy) {
		if (syncPolicyModel.isEffDate()) {
			item.setEffDate(policy.getEffDate());
			item.setExpDate(policy.getExpDate());
		}
		// The commission rate written here is the policy's, not the item's own.
		if (syncPolicyModel.isCommissionRate()) {
			// 佣金
			item.setCommissionRate(policy.getCommissionRate());
		}

		// The three burden values are copied together from the policy under the single burdenInfo
		// flag.
		if (syncPolicyModel.isBurdenInfo()) {
			// 負擔比
			item.setPremiumShareProportion(policy.getPremiumShareProportion());
			// 員工負擔保費
			item.setEmployeeBurdenPremium(policy.getEmployeeBurdenPremium());
			// 眷屬負擔保費
			item.setDependentBurdenPremium(policy.getDependentBurdenPremium());
		}
	}

	/**
	 * 檢查是否需要重新算費
	 * 
	 * @param item   目前的Item
	 * @param dbItem 資料庫中的Item
	 * @return
	 */
	protected boolean checkNeedRefreshAmount(GenericItem item, GenericItem dbItem) {
		if (isPolItemFormDiff(item, dbItem)) {
			return true;
		}
		return false;
	}

	/**
	 * 檢查傳入的polItem與原本db中的polItem差異.
	 * 
	 * @param item
	 * @param dbItem
	 * @return
	 */
	private boolean isPolItemFormDiff(GenericItem item, GenericItem dbItem) {

		// The operator is the non-short-circuit |, so every comparison runs. Null defaults are:
		// amount type A, family count true, odd premium B, share proportion A, rate delimitation
		// A, main item id 1 and burden premiums 1. Premium count type lists are compared by size
		// only, so [X] against [Y] is no change.
		boolean isDiff = false;
		isDiff |= !Optional.ofNullable(item.getAmountType()).orElse(AmountType.A)
				.equals(Optional.ofNullable(dbItem.getAmountType()).orElse(AmountType.A)) //
				// null 時預設為 true
				| Optional.ofNullable(item.getPremiumCountByFamily()).orElse(true) != Optional
						.ofNullable(dbItem.getPremiumCountByFamily()).orElse(true) //
				| !Optional.ofNullable(item.getOddPremiumType()).orElse(OddPremiumType.B)
						.equals(Optional.ofNullable(dbItem.getOddPremiumType()).orElse(OddPremiumType.B)) //
				| !Optional.ofNullable(item.getPremiumShareProportion()).orElse(PremiumShareProportion.A)
						.equals(Optional.ofNullable(dbItem.getPremiumShareProportion()).orElse(PremiumShareProportion.A)) //
				| Optional.ofNullable(item.getPremiumCountType()).orElse(Lists.newArrayList()).size() != Optional
						.ofNullable(dbItem.getPremiumCountType()).orElse(Lists.newArrayList()).size() //
				| !Optional.ofNullable(item.getRateDelimitation()).orElse(RateDelimitation.A)
						.equals(Optional.ofNullable(dbItem.getRateDelimitation()).orElse(RateDelimitation.A)) //
				| !Optional.ofNullable(item.getMainItemId()).orElse(Long.valueOf("1")).equals(Optional
						.ofNullable(dbItem.getMainItemId()).orElse(Long.valueOf("1"))) //
				| isRateDiff(item.getStandardRate(), dbItem.getStandardRate()) //
				| isRateDiff(item.getInsuredRate(), dbItem.getInsuredRate()) //
				| isRateDiff(item.getCompanionRate(), dbItem.getCompanionRate()) //
				| isRateDiff(item.getChildRate(), dbItem.getChildRate()) //
				| isRateDiff(item.getParentRate(), dbItem.getParentRate()) //
				| isRateDiff(item.getCommissionRate(), dbItem.getCommissionRate()) //
				| isRateDiff(new BigDecimal(Optional.ofNullable(item.getEmployeeBurdenPremium()).orElse(Integer.valueOf(1))),
						new BigDecimal(
								Optional.ofNullable(dbItem.getEmployeeBurdenPremium()).orElse(Integer.valueOf(1)))) //
				| isRateDiff(new BigDecimal(Optional.ofNullable(item.getDependentBurdenPremium()).orElse(Integer.valueOf(1))),
						new BigDecimal(
								Optional.ofNullable(dbItem.getDependentBurdenPremium()).orElse(Integer.valueOf(1)))) //
				| isRateDiff(item.getLeOccupationalInjuryRate(), dbItem.getLeOccupationalInjuryRate()) //
				| isRateDiff(item.getGtOccupationalInjuryRate(), dbItem.getGtOccupationalInjuryRate())
				| isRateDiff(item.getInsuredRate(), dbItem.getInsuredRate()) | isRateDiff(item.getSalary(), dbItem.getSalary());
		return isDiff;
	}

	/**
	 * 檢查是否需要重新算費
	 * 
	 * @param item   正在處理的 Item
	 * @param dbItem 資料庫中的 Item
	 * @return
	 */
	protected boolean checkNeedCalculate(GenericItem item, GenericItem dbItem) {
		return true;
	}

	protected void synchronizeItemToAllPlan(GenericItem item, GenericPolicy policy) {
	}

	/**
	 * Plans Category Filter Case Plans not Contain Item.
	 * 
	 * @param item
	 * @param planList
	 * @return
	 */
	protected List<GenericPlan> getPlansFilterNotFoundItem(GenericItem item, List<GenericPlan> planList) {
		return null;
	}

	/**
	 * Plans Category Filter Case Plans Contains Item.
	 * 
	 * @param item
	 * @param planList
	 * @return
	 */
	protected List<GenericPlan> getPlansFilterFoundItem(GenericItem item, List<GenericPlan> planList) {
		return null;
	}

	/**
	 * A and D share formula P01. A null or other type leaves the existing formula code untouched.
	 */
	public void setAmountType(GenericItem item) {
		if (AmountType.A.equals(item.getAmountType())) {
			// A 保額，保費
			item.setFormulaCode("P01");
		} else if (AmountType.B.equals(item.getAmountType())) {
			// B 直接保費
			item.setFormulaCode("P02");
		} else if (AmountType.C.equals(item.getAmountType())) {
			// C 依薪資(月) 保費
			item.setFormulaCode("P03");
		} else if (AmountType.D.equals(item.getAmountType())) {
			// D 依基本保額 自選保額
			item.setFormulaCode("P01");
		} else if (AmountType.E.equals(item.getAmountType())) {
			// E 依薪資(年) 保費
			item.setFormulaCode("P04");
		} else if (AmountType.F.equals(item.getAmountType())) {
			// F 人均分推算
			item.setFormulaCode("P05");
		}
	}

	/**
	 * compareTo ignores scale, so 1.0 and 1.00 are equal, and a null on either side is read as
	 * zero.
	 */
	protected boolean isRateDiff(BigDecimal form, BigDecimal db) {
		int rateComp = Optional.ofNullable(form).orElse(BigDecimal.ZERO)//
				.compareTo(Optional.ofNullable(db).orElse(BigDecimal.ZERO));
		// Squaring keeps the sign out of the test: any non-zero comparison result, negative or
		// positive, means a difference.
		return !((rateComp * rateComp) == 0);
	}

}
