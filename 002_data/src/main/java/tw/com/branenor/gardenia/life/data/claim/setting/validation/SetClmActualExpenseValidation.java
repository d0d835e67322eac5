/*
 * Two empty nested marker interfaces that keep actual-expense edit rules apart from add rules.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.validation;

public class SetClmActualExpenseValidation {

  public static interface ActualExpenseEdit {}

  public static interface ActualExpenseAdd {}

}
