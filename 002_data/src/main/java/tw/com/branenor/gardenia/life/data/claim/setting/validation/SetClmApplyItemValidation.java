/*
 * Two empty nested marker interfaces that keep apply-item edit rules apart from add rules.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.validation;

public class SetClmApplyItemValidation {

  /**
   * 申請項目 API
   */
  public static interface ApplyItemEdit {}

  public static interface ApplyItemAdd {}

}
