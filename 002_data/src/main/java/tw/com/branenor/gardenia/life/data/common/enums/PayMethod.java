/*
 * Payment method codes: cash, credit card and account transfer.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum PayMethod implements Translatable {
  PS, // 現金
  CD, // 信用卡
  SS; // 轉帳

}
