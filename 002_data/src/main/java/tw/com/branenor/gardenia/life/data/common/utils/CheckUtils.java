/*
 * Static helpers over a national ID number: one validates its format, the other maps it to a Sex
 * value.
 */
package tw.com.branenor.gardenia.life.data.common.utils;

import tw.com.branenor.commons.validation.constraints.IdNo;
import tw.com.branenor.gardenia.life.data.common.enums.Sex;

/**
 * 身分證字號檢查
 */
public class CheckUtils {

  /**
   * 檢查身分證字號(英文字母 + 1或2 + 8碼數字，含檢查碼)
   */
  public static boolean checkIdNo(String idNo) {
    // Null and empty strings return false before the validator runs, and null is passed as the
    // validation context.
    return idNo != null && !idNo.isEmpty() && new IdNo.Validator().isValid(idNo, null);
  }

  /**
   * 利用身分證字號第二碼判別性別
   */
  public static Sex checkSex(String idNo) {
    // Delegates entirely to Sex.getSexMapping and checks no format first.
    return Sex.getSexMapping(idNo);
  }
}
