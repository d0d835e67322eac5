/*
 * Abstract base for policy services that detect which policy-level fields changed between an old
 * policy and a stored policy, and push those changes down to every item, plan and insured.
 * synchronizeData fills one SyncPolicyModel from five check methods. It then hands the same model
 * and the stored policy to the subclass's item service, plan service and insured service in that
 * order, and ends with CalculateControlService.refreshByPolicy. Subclasses can override the check
 * methods, which compare field by field.
 */
package tw.com.branenor.gardenia.life.policy.common.service;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPolicy;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.policy.vo.SyncPolicyModel;
import tw.com.branenor.gardenia.life.product.service.PdtItemService;

/**
 * 要保書服務
 * 
 * 1. 處理要保書資料
 *
 **/
public abstract class GenericPolicyService<T extends GenericPolicy>
    extends AbstractGardeniaService<T> {

  /**
   * Subclasses supply the three services that synchronizeData delegates to; each one is called
   * once per child of the stored policy.
   */
  protected abstract <T extends GenericItemService> GenericItemService getItemService();

  protected abstract <T extends GenericPlanService> GenericPlanService getPlanService();

  protected abstract <T extends GenericInsuredService> GenericInsuredService getInsuredService();

  private static final Logger log = LoggerFactory.getLogger(GenericPolicyService.class);

  @Autowired
  protected PdtItemService pdtItemService;

  @Autowired
  protected CalculateControlService calculateControlService;

  /**
   * 要保書同步，依新舊資料的差異判斷需要刷新的項目
   * **/
  protected void synchronizeData(GenericPolicy oldPolicy, GenericPolicy dbPolicy) {
    SyncPolicyModel syncPolicyModel = new SyncPolicyModel();

    /** 檢查投保日期是否需要更新 */
    syncPolicyModel.setEffDate(checkNeedRefreshAllEffDate(oldPolicy, dbPolicy));

    /** 檢查受益人類型是否需要更新 */
    syncPolicyModel.setBeneficiaryType(
        checkNeedRefreshInsuredBeneficiaryType(oldPolicy, dbPolicy));
    // 檢查業務員佣金比例是否有變動

    syncPolicyModel.setCommissionRate(checkNeedRefreshCommissionRate(oldPolicy, dbPolicy));

    syncPolicyModel.setBurdenInfo(checkNeedRefreshBurdenInfo(oldPolicy, dbPolicy));

    syncPolicyModel.setPremium(checkNeedRefreshPreuium(oldPolicy, dbPolicy));


    // 根據SyncPolicyModel 描述來刷新所有item資訊
    log.debug("syncPolicyModel = {}", syncPolicyModel);
    // Items are refreshed before plans and insureds, and the policy-wide refresh runs last, after
    // every child has received the model.
    dbPolicy.getItems().stream().forEach(item -> {
      getItemService().refreshItemBySyncPolicyModel(syncPolicyModel, item, dbPolicy);
    });

    dbPolicy.getPlans().stream().forEach(plan -> {
      getPlanService().refreshPlanBySyncPolicyModel(syncPolicyModel, plan, dbPolicy);
    });

    dbPolicy.getInsureds().stream().forEach(insured -> {
      getInsuredService().refreshInsuredBySyncPolicyModel(syncPolicyModel, insured, dbPolicy);
    });

    calculateControlService.refreshByPolicy(syncPolicyModel, dbPolicy);
  }

  /**
   * 是否需要將變更後的佣金比例帶回明細
   *
   * @param policy
   * @param dbPolicy
   * @return
   */
  protected boolean checkNeedRefreshCommissionRate(GenericPolicy policy, GenericPolicy dbPolicy) {
    // True only when the stored rate is set and the old rate is missing or differs by compareTo,
    // so 0.05 against 0.050 counts as no change; a null stored rate never triggers a refresh.
    if (dbPolicy.getCommissionRate() != null && (policy.getCommissionRate() == null
        || (dbPolicy.getCommissionRate().compareTo(policy.getCommissionRate())) != 0)) {
      log.info("policy commission rate are different ,need refresh item commission rate");
      // 不相同的比對數值 ,有變動
      return true;
    }
    return false;
  }


  /**
   * 是否需要將變更後的投保日期帶回明細
   *
   * @param policy
   * @param dbPolicy
   * @return
   */
  protected boolean checkNeedRefreshAllEffDate(GenericPolicy policy, GenericPolicy dbPolicy) {
    // Objects.equals treats two null dates as equal, so a refresh is needed only when exactly one
    // date is null or the two dates differ.
    if (!Objects.equals(policy.getEffDate(), dbPolicy.getEffDate())) {
      log.info("policy effdate are different ,need refresh item and insured item effdate");
      // 不相同的比對數值 ,有變動
      return true;
    }
    return false;
  }

  /**
   * 是否需要將變更後的受益人類型帶回明細
   *
   * @param policy
   * @param dbPolicy
   * @return
   */
  protected boolean checkNeedRefreshInsuredBeneficiaryType(GenericPolicy policy,
      GenericPolicy dbPolicy) {
    // A null stored beneficiary type counts as no change, even if the old type was set.
    if (dbPolicy.getBeneficiaryType() == null
        || dbPolicy.getBeneficiaryType().equals(policy.getBeneficiaryType())) {
      return false;
    }

    log.info("policy beneficiary type are different ,need refresh insured beneficiary type");
    return true;
  }

  protected boolean checkNeedRefreshBurdenInfo(GenericPolicy policy, GenericPolicy dbPolicy) {
    // The stored premium share proportion is dereferenced directly, so it must not be null here.
    if (!dbPolicy.getPremiumShareProportion().equals(policy.getPremiumShareProportion())) {
      return true;
    }
    if (dbPolicy.getEmployeeBurdenPremium() != (policy.getEmployeeBurdenPremium())) {
      return true;
    }
    if (dbPolicy.getDependentBurdenPremium() != (policy.getDependentBurdenPremium())) {
      return true;
    }
    return false;
  }

  /**
   * 付款方式是否有異動影響保費
   *
   * @param oldPolicy
   * @param dbPolicy
   * @return
   */
  protected boolean checkNeedRefreshPreuium(GenericPolicy oldPolicy, GenericPolicy dbPolicy) {
    // A missing stored pay option means no premium refresh; otherwise any difference from the old
    // pay option, including an old value of null, triggers one.
    if (dbPolicy.getPayOption() == null
        || dbPolicy.getPayOption().equals(oldPolicy.getPayOption())) {
      return false;
    }
    return true;
  }

}
