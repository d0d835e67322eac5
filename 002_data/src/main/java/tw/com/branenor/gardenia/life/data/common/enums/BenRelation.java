package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 受益人與被保人關係
 */
public enum BenRelation implements Translatable {
  B0("0"), // 本人
  B1("1"), // 配偶
  B2("2"), // 子女
  B3("3"); // 父母

  BenRelation(String code) {
    this.code = code;
  }

  private String code;

  /**
   * 利用受益人關係代碼(1碼)對應{@link BenRelation}
   *
   * @param code 受益人關係代碼
   * @return 對應的受益人關係，查無則為 null
   */
  public static BenRelation getBenRelationMapping(String code) {
    for (BenRelation benRelation : BenRelation.values()) {
      if (benRelation.code.equals(code)) {
        return benRelation;
      }
    }
    return null;
  }

}
