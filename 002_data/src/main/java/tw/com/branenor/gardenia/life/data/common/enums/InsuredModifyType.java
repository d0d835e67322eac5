/*
 * Two insured-modification kinds, each labelled with a Chinese ordinal character through getName.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

public enum InsuredModifyType {
  A("甲"),
  B("乙");

  InsuredModifyType(String name) {
    this.name = name;
  }

  private String name;

  public String getName() {
    return name;
  }
}
