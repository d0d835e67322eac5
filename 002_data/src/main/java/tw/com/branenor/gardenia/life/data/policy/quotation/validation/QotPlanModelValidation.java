/*
 * Nested marker interfaces name the validation groups used by QotPlanModel.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.validation;

/**
 * 群組log - 傳入QotPlanModel之驗證
 *
 */
public class QotPlanModelValidation {
  public static interface Add {}
  public static interface Edit {}
}
