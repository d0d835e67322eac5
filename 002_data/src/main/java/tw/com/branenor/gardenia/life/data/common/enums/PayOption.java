/*
 * Payment frequency; each constant carries its installments per year as a BigDecimal stage, and a
 * mapping gives numeric string codes.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import java.math.BigDecimal;

import tw.com.branenor.commons.base.Translatable;

public enum PayOption implements Translatable {
  M(new BigDecimal("12")), // 月繳
  Q(new BigDecimal("4")), // 季繳
  S(new BigDecimal("2")), // 半年繳
  A(new BigDecimal("1")); // 年繳


  private BigDecimal stage;

  PayOption(BigDecimal stage) {
    this.stage = stage;
  }

  public BigDecimal getStage() {
    return stage;
  }

  public static String payOptionMapping(PayOption payOption) {
    if (payOption == null) {
      return "";
    }
    // Annual maps to "2" and monthly to "5"; a null argument gives an empty string. The final null
    // return is reached only if a constant has no case.
    switch (payOption) {
      case A:
        return "2";
      case S:
        return "3";
      case Q:
        return "4";
      case M:
        return "5";
    }
    return null;
  }
}
