/*
 * Beneficiary categories, each holding a code string; the lookup scans constants in declaration
 * order and returns the first match.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum BeneficiaryType implements Translatable {
  B("甲"),
  C("乙"),
  D("丙"),
  A("0");

  BeneficiaryType(String code) {
    this.code = code;
  }

  private String code;

  public String getCode() {
    return code;
  }

  /**
   * 利用受款人類別代碼對應{@link BeneficiaryType}
   *
   * @param code 受款人類別代碼
   * @return 對應的受款人類別，查無則為 null
   */
  public static BeneficiaryType getBeneficiaryTypeMapping(String code) {
    for (BeneficiaryType beneficiaryType : BeneficiaryType.values()) {
      // Calling equals on the stored code lets a null argument match nothing, so it returns null;
      // "乙" returns C.
      if (beneficiaryType.getCode().equals(code)) {
        return beneficiaryType;
      }
    }
    return null;
  }

}
