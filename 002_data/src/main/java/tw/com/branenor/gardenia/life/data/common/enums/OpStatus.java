package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * CMQ and CMP share the same comment but are separate states.
 */
public enum OpStatus implements Translatable {
  DRF, // DRF:可報價
  OP1, // OP1:可繳費
  APG, // APG:保文已發
  CMQ, // CMQ:交易成功
  OP2, // OP2:可選核
  APQ, // APQ:已選定待照會
  APV, // APV:已選定待放行
  CMP, // CMP:交易成功
  AC3;// AC3 : 交易取消
}
