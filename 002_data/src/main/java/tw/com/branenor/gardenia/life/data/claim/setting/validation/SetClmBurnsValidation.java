/*
 * Two empty nested marker interfaces that keep burns edit rules apart from add rules.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.validation;

public class SetClmBurnsValidation {

  // Groups.
  public static interface BurnsEdit {}

  public static interface BurnsAdd {}
}
