/*
 * Direction of an actual-expense payment adjustment: add or subtract.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 實支給付
 */
public enum ClmActualExpenseType implements Translatable {
  /** 增加 */
  ADD,

  /** 減少 */
  MINUS,
  ;
}
