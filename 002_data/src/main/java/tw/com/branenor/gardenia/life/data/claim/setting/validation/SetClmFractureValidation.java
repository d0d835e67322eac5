/*
 * Two empty nested marker interfaces that keep fracture edit rules apart from add rules.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.validation;

public class SetClmFractureValidation {

  // Groups.
  public static interface FractureEdit {}

  public static interface FractureAdd {}
}
