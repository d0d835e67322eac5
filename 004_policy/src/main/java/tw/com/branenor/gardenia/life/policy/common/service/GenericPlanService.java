/*
 * Abstract base for plan services that carry differences between an old plan and a stored plan
 * down to the plan's items and the matching insured items. synchronizeData compares the two plans
 * through isPlanDiff and records the result as amount and premium flags in a SyncPolicyModel. It
 * then walks each plan item, copies the policy-level amount type and passes matching insured items
 * to the subclass's insured service, and finally asks CalculateControlService to refresh plan item
 * amounts. isPlanDiff checks for added or removed item codes first, and only then compares insured
 * amounts and beneficiary groups item by item. calculatePremiumByPlan is separate and only flags
 * insured items for recalculation.
 */
package tw.com.branenor.gardenia.life.policy.common.service;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsured;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPlan;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPlanItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPolicy;
import tw.com.branenor.gardenia.life.data.common.enums.CalculateRecordMode;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.policy.vo.SyncPolicyModel;
import tw.com.branenor.gardenia.life.product.service.PdtItemService;
import tw.com.branenor.util.CollectionUtils;

/**
 * 主約服務
 *
 * 1. 處理主約資料
 **/
@SuppressWarnings("Duplicates")
public abstract class GenericPlanService<T extends GenericPlan> extends AbstractGardeniaService<T> {

  private static final Logger log = LoggerFactory.getLogger(GenericPlanService.class);

  @Autowired
  private ApplicationContext context;

  @Autowired
  protected PdtItemService pdtItemService;

  @Autowired
  protected CalculateControlService calculateControlService;

  /** 取得被保人服務 */
  protected abstract <T extends GenericInsuredService> GenericInsuredService getInsuredService();

  /** 主約同步主檔資料 **/
  protected void synchronizeData(GenericPlan oldPlan, GenericPlan dbPlan, GenericPolicy policy) {
    SyncPolicyModel syncPolicyModel = new SyncPolicyModel();

    // Each check returns a boolean and only a true result sets a flag, so a false result leaves
    // the new model's default in place.
    if (checkNeedRefreshAmount(oldPlan, dbPlan)) {
      syncPolicyModel.setAmount(true);
    }

    // checkNeedRefreshAmount and checkNeedCalculate both delegate to isPlanDiff, so unless a
    // subclass overrides one of them, the amount and premium flags end up equal.
    if (checkNeedCalculate(oldPlan, dbPlan)) {
      syncPolicyModel.setPremium(true);
    }

    // 根據SyncPolicyModel 描述來刷新主約
    // 連帶刷新主約底下 主約險別
    refreshPlanBySyncPolicyModel(syncPolicyModel, dbPlan, policy);

    dbPlan.getPlanItems().forEach(dbPlanItem -> {
      policy.getInsureds().stream().forEach(insured -> {
        log.debug("被保人insured={}", insured);
      });
    });

    policy.getInsureds().stream().filter(insured -> {
      return dbPlan.getId().equals(insured.getPolicyPlanId());
    }).forEach(insured -> {
    });

    // 依同步結果刷新主約險別保額
    calculateControlService.refreshPlanItemAmountByPlan(syncPolicyModel, policy, dbPlan);

  }

  /**
   * 根據 SyncPolicyModel 進行refresh
   *
   * @param syncPolicyModel
   * @param plan
   */
  protected void refreshPlanBySyncPolicyModel(SyncPolicyModel syncPolicyModel, GenericPlan plan,
      GenericPolicy policy) {
    // items 同步處理
    plan.getPlanItems().stream().forEach(planItem -> {
      // 主約同步処理
      refreshPlanItemBySyncPolicyModel(syncPolicyModel, planItem, policy);
    });

  }

  /**
   * 根據 SyncPolicyModel 進行refresh
   *
   * @param syncPolicyModel
   * @param planItem
   */
  protected void refreshPlanItemBySyncPolicyModel(SyncPolicyModel syncPolicyModel,
      GenericPlanItem planItem, GenericPolicy policy) {

    // Finds the policy-level item with the same code as this plan item; if several share the code,
    // reduce keeps the first one, and if none matches, a NotFoundException stops the whole
    // synchronization.
    GenericItem polItem = policy.getItems()
        .stream()
        .filter(item -> item.getCode().equals(planItem.getCode()))
        .reduce((polItemA, polItemB) -> polItemA)
        .orElseThrow(() -> new NotFoundException(
            "\u3010\u540c\u6b65\u8655\u7406\u3011\u6b63\u5728\u8655\u7406\u7684 PlanItem \u7121\u6cd5\u6bd4\u5c0d\u5230 \u6b63\u5728\u8655\u7406\u7684 PolItem \u653e\u5728(policy\u88e1\u9762)."));

    if (syncPolicyModel.isAmountType()) {
      planItem.setAmountType(polItem.getAmountType());
    }

    // 有疑慮 在做
    planItem.setAmountType(polItem.getAmountType());

    // 被保人同步
    policy.getInsureds().stream().filter(insured -> {
      // Insureds are matched to the plan item by plan code, compared against the plan item's plan
      // code converted with toString, and not by the plan id that calculatePremiumByPlan uses.
      return insured.getPlanCode().equals(planItem.getPlanCode().toString());
    }).forEach(insured -> {
      log.debug("被保人insured={}", insured);
      insured.getItems().stream().filter(insuredItem -> {
        return insuredItem.getCode().equals(planItem.getCode());
      }).forEach(insuredItem -> {

        // Each insured item with the same code as the plan item is refreshed by the subclass's
        // insured service with the same model, so the flags computed here reach the insured level.
        getInsuredService().refreshInsuredItemBySyncPolicyModel(syncPolicyModel, insuredItem,
            policy);
      });
    });

  }

  /** 審核派核時，同步主約內重新計算所影響的被保險人險別 */
  protected void calculatePremiumByPlan(GenericPlan plan, GenericPolicy policy) {
    // Only marks items as CHANGED and does no calculation itself; insureds are tied to the plan by
    // a policyPlanId equal to the plan id.
    for (GenericInsured insured : policy.getInsureds()) {
      if (plan.getId().equals(insured.getPolicyPlanId())) {
        for (GenericInsuredItem insuredItem : insured.getItems()) {
          insuredItem.setCalculateRecordMode(CalculateRecordMode.CHANGED);
        }
      }
    }
  }



  /**
   * 檢查是否需要更新金額
   *
   * @param oldPlan
   * @param dbPlan
   * @return
   */
  protected boolean checkNeedRefreshAmount(GenericPlan oldPlan, GenericPlan dbPlan) {
    /** 先比對主約 planItem 是否有不一致，與金額比對 */
    return isPlanDiff(oldPlan, dbPlan);
  }

  /**
   * 檢查是否需要重算保費
   *
   * @param oldPlan
   * @param dbPlan
   * @return
   */
  protected boolean checkNeedCalculate(GenericPlan oldPlan, GenericPlan dbPlan) {
    /** 比對主約 planItem 是否有不一致 */
    return isPlanDiff(oldPlan, dbPlan);
  }

  /**
   * 使用 BigDecimal 比對是否不相等，null 視為 0
   *
   * @param form
   * @param db
   * @return
   */
  private boolean isRateDiff(BigDecimal form, BigDecimal db) {
    int rateComp = Optional.ofNullable(form).orElse(BigDecimal.ZERO)
        .compareTo(Optional.ofNullable(db).orElse(BigDecimal.ZERO));
    // True whenever compareTo is non-zero; compareTo ignores scale, so 100 and 100.00 count as
    // equal, and null against 0 also counts as equal because both become ZERO.
    return !(rateComp * rateComp == 0);
  }

  /**
   * 檢查主約 1. 新增險別 2. 移除險別 3. 變更保額 4. 變更受益人
   * 
   * @param oldPlan
   * @param dbPlan
   * @return
   */
  private boolean isPlanDiff(GenericPlan oldPlan, GenericPlan dbPlan) {
    // Old items whose code appears nowhere in the stored plan; for example, old codes A,B and
    // stored codes A,C put B in this list and C in the next one.
    List<? extends GenericPlanItem> renewablePlanItems =
        oldPlan.getPlanItems().stream().filter(oldItem -> {
          return dbPlan.getPlanItems().stream().allMatch(dbItem -> {
            return !dbItem.getCode().equals(oldItem.getCode());
          });
        }).collect(Collectors.toList());
    /** 多險別的訊號 */
    List<? extends GenericPlanItem> removablePlanItems =
        dbPlan.getPlanItems().stream().filter(dbItem -> {
          return oldPlan.getPlanItems().stream().allMatch(oldItem -> {
            return !oldItem.getCode().equals(dbItem.getCode());
          });
        }).collect(Collectors.toList());
    /** 比對是否 planitem 內的 code 是否跟 插入的一樣[比對][保額比對] */
    if (CollectionUtils.isNotNullAndEmpty(removablePlanItems)
        || CollectionUtils.isNotNullAndEmpty(renewablePlanItems)) {
      // Any added or removed code ends the check here, before any amounts are compared.
      return true;
    }
    List<? extends GenericPlanItem> samePlanItems =
        oldPlan.getPlanItems().stream().filter(oldItem -> {
          return dbPlan.getPlanItems().stream().anyMatch(dbItem -> {
            return dbItem.getCode().equals(oldItem.getCode());
          });
        }).collect(Collectors.toList());
    // Collectors.toMap throws IllegalStateException if two old items share a code, so codes must
    // be unique within a plan.
    Map<String, ? extends GenericPlanItem> planItemsMap = samePlanItems.stream().peek(
        samePlanItem -> log.debug("比對後取出相同的計畫別投保險種代碼planItemsCodes={}", samePlanItem.getCode()))
        .collect(Collectors.toMap(b -> b.getCode(), b -> b));
    boolean isDiff = false;
    for (GenericPlanItem dbPlanItem : dbPlan.getPlanItems()) {
      // Reaching this loop means every stored code also exists among the old items, so the lookup
      // finds an old item for each stored item.
      GenericPlanItem oldPlanItem = planItemsMap.get(dbPlanItem.getCode());
      // The non-short-circuit | evaluates both comparisons; a change in insured amount or in
      // beneficiary group id (null read as 0) marks the plan as different, and isDiff stays true
      // once set.
      isDiff |= isRateDiff(dbPlanItem.getInsAmount(), oldPlanItem.getInsAmount())
          | !Optional.ofNullable(dbPlanItem.getBnfGroupId()).orElse(0L)
              .equals(Optional.ofNullable(oldPlanItem.getBnfGroupId()).orElse(0L));
    }
    if (isDiff) {
      return true;
    }
    return false;

  }

}
