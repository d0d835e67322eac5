/*
 * Two empty nested marker interfaces that keep hospital edit rules apart from add rules.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.validation;

public class SetClmHospitalValidation {

  public static interface HospitalEdit {}

  public static interface HospitalAdd {}

}
