/*
 * Two empty nested marker interfaces that keep accident-cause edit rules apart from add rules.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.validation;

public class SetClmAccidentCauseValidation {

  /**
   * 事故原因 API
   */
  public static interface AccidentCauseEdit {}

  public static interface AccidentCauseAdd {}

}
