/*
 * Two empty nested marker interfaces that keep document edit rules apart from add rules.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.validation;

public class SetClmDocumentValidation {

  /*
   * 必備文件 API
   */
  public static interface DocumentEdit {}

  public static interface DocumentAdd {}

}
