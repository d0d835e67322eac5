package tw.com.branenor.gardenia.life.policy.quotation.service;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import tw.com.branenor.gardenia.life.data.common.enums.AggregateType;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredType;
import tw.com.branenor.gardenia.life.data.common.exceptions.ApplicationException;
import tw.com.branenor.gardenia.life.data.common.service.GardeniaService;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlanItemBnf;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicy;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicyRateConfirmForm;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicyRateConfirmFormWrapper;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItem;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItemBnf;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItemCal;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItem;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnf;

/**
 * Quotation policy operations. Basic persistence comes from GardeniaService<QotPolicy>.
 */
public interface QotPolicyService extends GardeniaService<QotPolicy> {

  /**
   * Ages and sex come as String arrays. One BigDecimal rate is returned for the given rate benefit
   * and aggregate type.
   */
  BigDecimal getInjurePredictRate(QotRateItemBnf qotRateItemBnf, String[] ages, String[] sex, AggregateType aggregateType);

  /**
   * 以報價年度及報價編號驗證QotPolicy是否可以新增或更新。
   * 
   * @param qotPolicy 要驗證的QotPolicy
   * @throws ApplicationException 可能會拋出驗證失敗的exceptions
   */
  void insertUpdateValidation(QotPolicy qotPolicy) throws ApplicationException;

  /**
   * 依報價編號查詢報價紀錄
   * 
   * @param quotationNo 報價編號
   * @return 報價紀錄list
   */
  List<QotPolicy> getByQuotationNo(String quotationNo);

  /*
   * 複製版本的要做的事：
   * 1. 傳進來的qotPolicy主鍵設null，存檔後會被JPA視為新的Table物件，產生新的資料。
   * 2. version+1
   * 3. 將原本的qotPolicy.status=old
   * 4. 產生新的qotPolicy.status=unconfirm
   * 5. 儲存有出問題的話交給呼叫端決定要不要抓到例外，視需求來決定如何設計catch。
   * 6. 回傳新生成的報價單物件
   */
  /**
   * 複製已存在的報價單到最後一版，並加上版本號。 注意：傳入的報價單物件代表要複製的報價單版本，而非最後一版，在內容無須改動的狀況下，可直接丟入報價紀錄的最後一版本； 總之先從傳入的id去查詢到實際要複製的報價單，再取得同產品代碼及投保類型的最後一版，由最後一版的內容長後+1，
   * 將要複製的報價單作原樣複製。
   * 
   * @param qotPolicy 傳入的報價單物件
   * @return 新的報價單物件
   * @throws Exception 有可能會拋出發生Exception的例外，由呼叫端決定捕捉與否。
   */
  QotPolicy copyVersion(QotPolicy qotPolicy) throws Exception;

  /**
   * 確認報價單正式存檔，將qotPolicy.status設為confirm
   * 
   * @param qotPolicy 傳入的報價單物件
   * @return 新的報價單物件
   */
  QotPolicy confirmVersion(QotPolicy qotPolicy);

  Map<PdtItem, List<PdtItemBnf>> getRateItemDetailHeader(QotPolicy qotPolicy, InsuredType insuredType);

  /**
   * Same inputs as getRateItemDetailHeader. Results are rate benefits keyed by String instead of
   * product benefits grouped by PdtItem.
   */
  Map<String, QotRateItemBnf> getRateItemDetailList(QotPolicy qotPolicy, InsuredType insuredType);

  /**
   * 所有年新增統計人數 時要更新所有item的 count 數
   */
  void updateHealthRateItems(QotPolicy policyCopy, Long policyId);

  /**
   * 移除統計人數 時要更新item的 count 數
   */
  void updateItemsOfHealthPredict2(QotPolicy policyCopy, Long policyId);

  QotPolicy saveLifeRateItemCal(QotPolicy qotPolicy);

  /**
   * 更新傷害件的預修補費率
   * 
   * @param qotPolicy 要更新費率的報價單
   * @param insuredTypeCodeFilters 被保險人別代碼
   * @param employeeAbilities 員工能力別代碼
   * @param injureJobCodes 傷害險性質
   * @param livesCounts 傷害本人或眷屬比例
   * @return 保單中有對應到QotRateItem的list
   */
  List<QotRateItem> updateInjuryRateItems(QotPolicy qotPolicy, List<String> insuredTypeCodeFilters, List<String> employeeAbilities,
      String[] injureJobCodes, String[] livesCounts, Integer total);

  /**
   * 刪除既有報價單中已存在計劃別的項目
   * 
   * @param policyId 報價單id
   * @param employeeAbilities 員工能力別代號
   * @param insuredType 要刪除的第幾年
   * @return 被刪除的代號
   */
  List<String> deleteItemsAlreadyInPlan(Long policyId, List<String> employeeAbilities, InsuredType insuredType);

  /**
   * Unlike deleteItemsAlreadyInPlan, this takes no employeeAbilities filter and returns the policy
   * instead of the deleted codes.
   */
  QotPolicy deleteAllItemsByPolicyIdAndInsuredType(Long policyId, InsuredType insuredType);

  /**
   * 差異值法：內插與外插法，（The Within - Difference Method for Individual Exterpolation and Interpolation）
   * 
   * @param value 鄰近的數據
   * @param diff min
   * @param diff1 max
   * @return 最小值，或小於最小值，就回傳最小值
   */
  BigDecimal withinDiffMethod(BigDecimal value, BigDecimal diff, BigDecimal diff1);

  /**
   * 人均保費試算
   */
  QotRateItemBnf calculateRateItemBnfNB1(QotPolicy qotPolicy, List<QotPlanItemBnf> planItemBnfs, QotPolicyRateConfirmForm qotPRCForm,
      QotRateItemBnf qotRateItemBnf, List<QotRateItemCal> rateCals);

  boolean ifFormExist(Map<String, QotPolicyRateConfirmForm> forms, String code);

  /**
   * 費率確認畫面的計算，更新每一個rateItemBene和總結rateItem，一次性儲存
   */
  QotPolicy calculateQotPolicy(
      QotPolicy qotPolicy,
      List<QotRateItemBnf> qotRateItemBenes);

  /**
   * 把planItemBene傳到費率確認畫面的form (此form為渲染畫面的資料集)
   */
  List<QotPolicyRateConfirmForm> qotRateBnfsToForms(
      List<QotPlanItemBnf> planItemBnfs,
      List<QotRateItemBnf> qotRateItemBnfs,
      List<PdtItemBnf> pdtItemBnfs);

  /**
   * 把QotRateItem傳到費率確認畫面的form (此form為渲染畫面的資料集)
   */
  List<QotPolicyRateConfirmForm> qotRateItemsToForm(
      QotPolicy qotPolicy);

  /**
   * 將費率確認畫面的form(已計算)全部存入到rateBene，再總合到rateItem
   */
  QotPolicy rateConfirmCalculation(
      Long qotPolicyId,
      QotPolicyRateConfirmFormWrapper wrapper);

  /**
   * 變化福利法
   */
  QotRateItemBnf calculateRateItemBnfNB1v2(QotRateItemBnf rateItemBnf, List<QotPlanItemBnf> planItemBnfs,
      QotPolicyRateConfirmForm qotPrcForm);

  /**
   * 介於GLL費率A/B 兩檔之間 時的百分比計算
   * 
   * @param diffGLL GLL費率
   * @param diffB 總保費
   * @param diffW 福利
   */
  BigDecimal calculateWithinDiffRatioMethod(BigDecimal diffGLL, BigDecimal diffB, BigDecimal diffW);

  /**
   * 計算死傷預修費率
   */
  List<QotRateItemBnf> calculateRateItemBnfNB2(List<QotRateItemBnf> rateItemBenes, List<QotPlanItemBnf> planItemBnfs,
      QotPolicyRateConfirmForm qotPrcForm);
}
