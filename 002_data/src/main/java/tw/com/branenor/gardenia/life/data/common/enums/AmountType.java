package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * Letter codes only. Their meanings exist just in the trailing comments.
 */
public enum AmountType implements Translatable {
  B, // 新契約加保
  A, // 新契約保項加保
  C, // 新契約減保
  D, // 新契約部分解約
  E, // 保全前加保
  F // 保全後加保
}
