/*
 * Marks whether a calculation record has pending changes or is finished.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum CalculateRecordMode implements Translatable {
  CHANGED, // 有更動資料
  DONE // 計算完
}
