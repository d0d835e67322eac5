/*
 * Claim case sub-statuses; DEFAULT is allowed under every ClmStatus, A to D only under some.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 案件子狀態
 */
public enum ClmSubStatus implements Translatable {

  DEFAULT,

  /**
   * 訊息待確認
   */
  A,

  /**
   * 訊息已回覆
   */
  B,

  /**
   * 單證未回
   */
  C,

  /**
   * 單證已回
   */
  D,
  ;
}
