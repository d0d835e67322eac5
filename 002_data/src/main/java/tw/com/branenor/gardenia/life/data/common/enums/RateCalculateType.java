package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 費率計算類型
 *
 */
public enum RateCalculateType implements Translatable {
  /**
   * All five are new-contract contexts. Only the calculation purpose differs.
   */
  NB1, // 新契約單筆計算費率
  NB2, // 新契約批次計算費率
  NB3, // 新契約報價計算費率
  NB4, // 新契約要保書列印
  NB5; // 新契約電子要保書快照

}
