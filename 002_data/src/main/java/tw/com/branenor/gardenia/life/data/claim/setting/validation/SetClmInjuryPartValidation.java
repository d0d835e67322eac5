/*
 * Two empty nested marker interfaces that keep injury-part edit rules apart from add rules.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.validation;

public class SetClmInjuryPartValidation {

  /**
   * 傷病部位 API
   */
  public static interface InjuryPartEdit {}

  public static interface InjuryPartAdd {}

}
