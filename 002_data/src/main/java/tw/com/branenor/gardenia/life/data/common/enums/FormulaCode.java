/*
 * Premium formula codes P01 to P04, each paired with a Chinese description returned by getName.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

public enum FormulaCode {
  P01("定額"),
  P02("給付計劃"),
  P03("職災"),
  P04("期保費，計算總保費");

  private String name;
  
  FormulaCode(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

}
