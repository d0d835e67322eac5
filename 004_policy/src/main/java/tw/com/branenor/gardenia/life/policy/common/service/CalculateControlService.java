/*
 * Recomputes sums insured and premiums on a policy after a policy, item, plan or insured has been
 * edited. Each public refresh method picks the affected insured items, sets their formula code,
 * amount flag and sum insured from the item's amount type, marks them CHANGED, and then passes
 * them to calculatePremium. calculatePremium prices each CHANGED item whose amount flag is off and
 * marks it DONE. It then runs the optional steps that the SyncPolicyModel switches on: burden
 * split, premiums for type E items and salary premiums for type F plan items. Last, it totals the
 * insured and applicant premiums for each insured. The CHANGED/DONE record mode on each insured
 * item is the shared state that decides which items get a new premium.
 */
package tw.com.branenor.gardenia.life.policy.common.service;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import javassist.NotFoundException;

import org.apache.commons.lang.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.formula.EvalAnswer;
import tw.com.branenor.gardenia.life.data.calculation.model.FormulaFactor;
import tw.com.branenor.gardenia.life.data.calculation.service.FormulaBuilder;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsured;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPlan;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPlanItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPolicy;
import tw.com.branenor.gardenia.life.data.common.enums.AmountType;
import tw.com.branenor.gardenia.life.data.common.enums.CalculateRecordMode;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.common.enums.Relation;
import tw.com.branenor.gardenia.life.data.common.enums.UWInsuredApprovalType;
import tw.com.branenor.gardenia.life.data.policy.policy.vo.SyncPolicyModel;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItem;
import tw.com.branenor.gardenia.life.product.service.PdtItemService;

@Service
public class CalculateControlService {

  private static final Logger log = LoggerFactory.getLogger(CalculateControlService.class);

  /**
   * One builder instance serves every call of this service. The type E and F branches set it up
   * through separate calls, so formula, elVariable and buildAndEval must stay in that order.
   */
  @Autowired
  private FormulaBuilder formulaBuilder;

  @Autowired
  private PdtItemService pdtItemService;

  public boolean checkNeedCalculate(final String recordMode) {
    // A missing record mode counts as needing calculation. Otherwise the result is true only when
    // CalculateRecordMode.CHANGED.equals reports a match with the given string.
    return recordMode == null ? true : CalculateRecordMode.CHANGED.equals(recordMode);
  }

  public BigDecimal getDeclaredPremium(final String declaredFlag, final BigDecimal premium) {
    // A flag equal to UWInsuredApprovalType.D zeroes the premium. Any other flag, including null,
    // returns the premium unchanged.
    return UWInsuredApprovalType.D.equals(declaredFlag) ? BigDecimal.ZERO : premium;
  }

  /*
   * policy
   */
  public void refreshByPolicy(final SyncPolicyModel syncPolicyModel,
      final GenericPolicy dbPolicy) {
    // Every insured item of every insured is marked CHANGED, so calculatePremium reprices the
    // whole policy and not only the edited items.
    final List<GenericInsuredItem> insuredItems = new ArrayList<>();
    dbPolicy.getInsureds().stream().forEach(insured -> {
      insured.getItems().stream().forEach(insuredItem -> {
        insuredItem.setCalculateRecordMode(CalculateRecordMode.CHANGED);
      });
      insuredItems.addAll(insured.getItems());
    });

    calculatePremium(syncPolicyModel, dbPolicy, insuredItems);
  }

  /*
   * item
   */
  public void refreshItemAmountByItem(final SyncPolicyModel syncPolicyModel,
      final GenericPolicy policy, final GenericItem item) {
    policy.getInsureds().stream().forEach(insured -> {

      GenericPlan genericPlan = null;
      try {
        // Null ids on both sides are read as 0, so an insured with no plan id matches a plan with
        // no id. When several plans match, reducing keeps the first. When none match, the
        // exception is logged and only this insured is skipped.
        genericPlan = policy.getPlans().stream().filter(plan -> {
          return Optional.ofNullable(insured.getPolicyPlanId()).orElse(0L)
              .equals(Optional.ofNullable(plan.getId()).orElse(0L));
        }).peek(plan -> log.debug("計畫別={}", plan)).collect(Collectors.reducing((planA, planB) -> planA)).orElseThrow(
            () -> new NotFoundException("計畫別有問題"));
        // toMap throws on duplicate keys, so each plan item code must occur only once within a
        // plan.
        final Map<String, GenericPlanItem> planItemMap = genericPlan.getPlanItems().stream()
            .collect(Collectors.toMap(GenericPlanItem::getCode, Function.identity()));

        final List<? extends GenericInsuredItem> items = insured.getItems();

        // Only insured items carrying the edited item's code are refreshed. The edited item itself
        // is passed on, instead of an item looked up from the policy.
        items.stream().filter(insuredItem -> insuredItem.getCode().equals(item.getCode()))
            .forEach(insuredItem -> {
              final GenericPlanItem planItem = planItemMap.get(insuredItem.getCode());
              refreshInsuredItemAmountByInsuredItem(syncPolicyModel, policy, insuredItem, planItem,
                  insured, item);
              // The item is set to CHANGED after the refresh, so the calculatePremium call inside
              // that refresh skips it unless it was already CHANGED. The policy-wide call below
              // then prices it.
              insuredItem.setCalculateRecordMode(CalculateRecordMode.CHANGED);
            });

      } catch (final NotFoundException e) {
        log.error(" not found exception = {}", e);
      }

    });

    // All insured items of the policy are gathered. Only the CHANGED ones are repriced, but the
    // burden split and the per-insured totals cover all of them.
    final ArrayList<GenericInsuredItem> insuredItems = Lists.newArrayList();
    policy.getInsureds().forEach(insured -> {
      insuredItems.addAll(insured.getItems());
    });
    calculatePremium(syncPolicyModel, policy, insuredItems);
  }

  /*
   * plan
   */
  public void refreshPlanItemAmountByPlan(final SyncPolicyModel syncPolicyModel,
      final GenericPolicy policy, final GenericPlan plan) {
    final Map<String, GenericItem> itemMap = policy.getItems().stream()
        .collect(Collectors.toMap(GenericItem::getCode, Function.identity()));
    final Map<String, GenericPlanItem> planItemMap = plan.getPlanItems().stream()
        .collect(Collectors.toMap(GenericPlanItem::getCode, Function.identity()));

    // Here insureds are matched by plan code, through String.valueOf, rather than by plan id as in
    // the item refresh.
    policy.getInsureds().stream().filter(insured -> String.valueOf(plan.getCode()).equals(insured.getPlanCode()))
        .forEach(insured -> {

          insured.getItems().stream().forEach(insuredItem -> {
            final GenericPlanItem planItem = planItemMap.get(insuredItem.getCode());
            final GenericItem item = itemMap.get(insuredItem.getCode());

            refreshInsuredItemAmountByInsuredItem(syncPolicyModel, policy, insuredItem, planItem,
                insured, item);
            insuredItem.setCalculateRecordMode(CalculateRecordMode.CHANGED);
          });

          // Premiums are recalculated for each insured right after that insured's items are
          // refreshed.
          calculatePremium(syncPolicyModel, policy, insured.getItems());
        });
  }

  /*
   * insured
   */
  public void refreshInsuredItemAmountByInsured(final SyncPolicyModel syncPolicyModel,
      final GenericPolicy policy, final GenericInsured insured) {
    // The insured's plan is found by entity id, so toMap needs distinct plan ids.
    final Map<Long, ? extends GenericPlan> planMap = policy.getPlans().stream()
        .collect(Collectors.toMap(GardeniaEntity::getId, Function.identity()));
    final GenericPlan policyPlan = planMap.get(insured.getPolicyPlanId());

    final Map<String, GenericPlanItem> planItemMap = policyPlan.getPlanItems().stream()
        .collect(Collectors.toMap(GenericPlanItem::getCode, Function.identity()));
    final Map<String, GenericItem> itemMap = policy.getItems().stream()
        .collect(Collectors.toMap(GenericItem::getCode, Function.identity()));

    insured.getItems().stream().forEach(insuredItem -> {
      final GenericItem item = itemMap.get(insuredItem.getCode());
      final GenericPlanItem planItem = planItemMap.get(insuredItem.getCode());
      refreshInsuredItemAmountByInsuredItem(syncPolicyModel, policy, insuredItem, planItem, insured,
          item);
      insuredItem.setCalculateRecordMode(CalculateRecordMode.CHANGED);
    });

    calculatePremium(syncPolicyModel, policy, insured.getItems());
  }

  private void refreshInsuredItemAmountByInsuredItem(final SyncPolicyModel syncPolicyModel,
      final GenericPolicy policy, final GenericInsuredItem insuredItem,
      final GenericPlanItem planItem, final GenericInsured insured, final GenericItem item) {

    // The amount type picks the formula code and the amount flag, and decides how the sum insured
    // is set. Items flagged true are left out of per-item pricing and are priced by the type E or
    // F steps instead. An unmatched type changes nothing.
    if (AmountType.A.equals(item.getAmountType())) {
      item.setFormulaCode("P01");
      insuredItem.setAmountFlag(false);
      // For type A, the sum insured is copied from the plan item.
      insuredItem.setInsAmount(planItem.getInsAmount());
    } else if (AmountType.B.equals(item.getAmountType())) {
      // Types B and C set the same formula code and both clear the sum insured.
      item.setFormulaCode("P02");
      insuredItem.setAmountFlag(false);
      insuredItem.setInsAmount(null);
    } else if (AmountType.C.equals(item.getAmountType())) {
      item.setFormulaCode("P02");
      insuredItem.setAmountFlag(false);
      insuredItem.setInsAmount(null);
    } else if (AmountType.D.equals(item.getAmountType())) {
      item.setFormulaCode("P03");
      insuredItem.setAmountFlag(false);
      // The sum insured is salary times the plan's multiple, for example 30000 × 2 = 60000. A
      // missing salary or multiple counts as 1, so a missing salary with multiple 3 gives 3.
      insuredItem.setInsAmount(Optional.ofNullable(insured.getSalary())
          .orElse(BigDecimal.ONE)
          .multiply(Optional.ofNullable(planItem.getMultipleSalaryTimes()).orElse(BigDecimal.ONE)));
    } else if (AmountType.E.equals(item.getAmountType())) {
      item.setFormulaCode("P04");
      // The flag is true and the sum insured is cleared. The premium is then set on the policy
      // item, not on the insured item.
      insuredItem.setAmountFlag(true);
      insuredItem.setInsAmount(null);
    } else if (AmountType.F.equals(item.getAmountType())) {
      item.setFormulaCode("P05");
      // Type F keeps whatever sum insured the insured item already has.
      insuredItem.setAmountFlag(true);
    }
    // This runs for the insured's items after each refreshed item, and the callers also run their
    // own calculatePremium afterwards.
    calculatePremium(syncPolicyModel, policy, insured.getItems());
  }

  /*
   * calculate premium
   */
  protected void calculatePremium(final SyncPolicyModel syncPolicyModel, GenericPolicy policy,
      List<? extends GenericInsuredItem> insuredItems) {
    final Map<String, GenericItem> itemMap = policy.getItems().stream()
        .collect(Collectors.toMap(GenericItem::getCode, Function.identity()));
    // The full product item map is fetched on every call. It is keyed by the same code as the
    // policy items.
    final Map<String, PdtItem> pdtItemMap = pdtItemService.getAllToMap();

    if (syncPolicyModel.isPremium()) {
      // Per-item pricing covers only items that are CHANGED, have the amount flag off and have a
      // rate calculate type other than NB5.
      insuredItems.stream()
          .filter(insuredItem -> CalculateRecordMode.CHANGED.equals(insuredItem.getCalculateRecordMode()))
          .filter(insuredItem -> !insuredItem.getAmountFlag())
          .filter(insuredItem -> !RateCalculateType.NB5.equals(insuredItem.getRateCalculateType()))
          .forEach(insuredItem -> {

            final FormulaFactor formulaFactor = new FormulaFactor();
            log.debug("insuredItem = {}", insuredItem);
            formulaFactor.setPolicy(policy);
            formulaFactor.setInsuredItem(insuredItem);
            formulaFactor.setInsured(insuredItem.getInsured());
            formulaFactor.setItem(itemMap.get(insuredItem.getCode()));
            formulaFactor.setPdtItem(pdtItemMap.get(insuredItem.getCode()));

            // The formula code was set by the amount-type refresh. The formula is evaluated with
            // the factor bound to the name "factor".
            final String formulaCode = itemMap.get(insuredItem.getCode()).getFormulaCode();
            final double tempDoublePremium = formulaBuilder.formula(formulaCode)
                .elVariable("factor", formulaFactor).buildAndEval().doubleValue();

            // When the result's string form is not a number by NumberUtils.isNumber, the premium
            // falls back to 1. For example, NaN gives "NaN", which becomes 1, while 1234.5 gives
            // "1234.5", which is kept.
            String tempPremium = "1";

            if (NumberUtils.isNumber(String.valueOf(tempDoublePremium))) {
              tempPremium = Double.toString(tempDoublePremium);
            }

            final BigDecimal premium = new BigDecimal(tempPremium);
            insuredItem.setPeriodPremium(premium);
            // The premium is the period premium times the pay option's stage value, for example
            // 1000 × 12 = 12000.
            insuredItem
                .setPremium(insuredItem.getPeriodPremium().multiply(policy.getPayOption().getStage()));

            // DONE keeps later calculatePremium calls from repricing this item until something
            // marks it CHANGED again.
            insuredItem.setCalculateRecordMode(CalculateRecordMode.DONE);
          });
    }

    if (syncPolicyModel.isPremiumCountByFamily()) {
      refreshPremiumCountByFamily();
    }

    if (syncPolicyModel.isBurdenInfo()) {
      // The burden split runs over every passed item, not only the ones just repriced.
      refreshBurdenInfo(policy, insuredItems);
    }

    if (syncPolicyModel.isAmountTypeE()) {
      // Type E premiums are computed once for each policy item, not for each insured. A NaN result
      // becomes 1, and the premium is the period premium times the stage.
      policy.getItems().stream()
          .filter(item -> AmountType.E.equals(item.getAmountType()))
          .forEach(item -> {

            // The value returned by formula() is not kept. The setup relies on the builder keeping
            // state until buildAndEval.
            formulaBuilder.formula(item.getFormulaCode());
            final FormulaFactor factor = new FormulaFactor();
            factor.setPolicy(policy);
            factor.setItem(item);
            factor.setPdtItem(pdtItemMap.get(item.getCode()));
            formulaBuilder.elVariable("factor", factor);

            final EvalAnswer evalAnswer = formulaBuilder.buildAndEval();
            double val = evalAnswer.doubleValue();
            if (Double.isNaN(val)) {
              val = Double.valueOf(1);
            }

            final BigDecimal periodPremium = BigDecimal.valueOf(val);
            item.setPeriodPremium(periodPremium);
            item.setPremium(item.getPeriodPremium().multiply(policy.getPayOption().getStage()));
          });
    }

    if (syncPolicyModel.isAmountTypeF()) {
      policy.getPlans().stream().forEach(plan -> {
        // Every plan item code must exist in itemMap for the amount type lookup. The code "GAM" is
        // left out.
        plan.getPlanItems().stream()
            .filter(planItem -> AmountType.F.equals(itemMap.get(planItem.getCode()).getAmountType()))
            .filter(planItem -> !"GAM".equals(planItem.getCode()))
            .forEach(planItem -> {

              formulaBuilder.formula(itemMap.get(planItem.getCode()).getFormulaCode());
              final FormulaFactor factor = new FormulaFactor();
              factor.setPdtItem(pdtItemMap.get(planItem.getCode()));
              factor.setPlan(plan);
              factor.setPlanItem(planItem);
              factor.setItem(itemMap.get(planItem.getCode()));
              formulaBuilder.elVariable("factor", factor);

              double val = formulaBuilder.buildAndEval().doubleValue();
              if (Double.isNaN(val)) {
                val = Double.valueOf(1);
              }

              // The evaluated value is stored and read back, then multiplied by the salary
              // multiple. For example, 250 × 3 = 750, and a missing multiple counts as 1.
              planItem.setMultiplePeriodSalaryPremium(BigDecimal.valueOf(val));
              final BigDecimal multiplePeriodSalaryPremium =
                  Optional.ofNullable(planItem.getMultiplePeriodSalaryPremium()).orElse(BigDecimal.ONE);
              final BigDecimal multipleSalaryTimes =
                  Optional.ofNullable(planItem.getMultipleSalaryTimes()).orElse(BigDecimal.ONE);

              planItem.setMultipleSalaryPremium(
                  multiplePeriodSalaryPremium.multiply(multipleSalaryTimes));
            });
      });
    }

    // Per-insured totals are refreshed on every call, whatever flags the model has set.
    sumInsuredPremium(insuredItems);
  }

  public void refreshPremiumCountByFamily() {
  }


  public void refreshBurdenInfo(final GenericPolicy policy,
      List<? extends GenericInsuredItem> insuredItems) {
    insuredItems.forEach(insuredItem -> {
      final Relation relationship = insuredItem.getInsured().getRelationship();
      // R00 uses the employee burden and every other relation uses the dependent burden. intValue
      // drops any fraction before dividing by 100, so 30.9 becomes 0.30.
      final BigDecimal insuredBurdenProp = new BigDecimal(
          (Relation.R00.equals(relationship) ? policy.getEmployeeBurdenPremium()
              : policy.getDependentBurdenPremium())
              .intValue()).divide(new BigDecimal("100"));
      // The applicant pays the rest. For example, a premium of 12000 at 30% gives 3600 for the
      // insured and 8400 for the applicant.
      final BigDecimal applicantBurdenProp = BigDecimal.ONE.subtract(insuredBurdenProp);
      insuredItem.setInsuredPremium(insuredItem.getPremium().multiply(insuredBurdenProp));
      insuredItem.setApplicantPremium(insuredItem.getPremium().multiply(applicantBurdenProp));
    });
  }

  public void sumInsuredPremium(List<? extends GenericInsuredItem> insuredItems) {
    // Items are grouped by their insured. Insureds with no item in the list keep their old totals.
    insuredItems.stream().collect(Collectors.groupingBy(GenericInsuredItem::getInsured))
        .forEach((insured, insuredItemList) -> {
          BigDecimal totalInsuredPremium = new BigDecimal("0");
          BigDecimal totalApplicantPremium = new BigDecimal("0");
          // Each item needs both shares already set, as refreshBurdenInfo does, because
          // BigDecimal.add does not take null.
          for (GenericInsuredItem insuredItem : insuredItemList) {
            totalInsuredPremium = totalInsuredPremium.add(insuredItem.getInsuredPremium());
            totalApplicantPremium = totalApplicantPremium.add(insuredItem.getApplicantPremium());
          }
          insured.setInsuredPremium(totalInsuredPremium);
          insured.setApplicantPremium(totalApplicantPremium);
        });

  }
}
