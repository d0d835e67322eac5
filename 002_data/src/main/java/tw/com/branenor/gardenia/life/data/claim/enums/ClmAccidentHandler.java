package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 處理方式
 */
public enum ClmAccidentHandler implements Translatable {
  /** 無 */
  NONE,
  /** 警察到場 */
  POLICE_ONSITE,
  /** 警察備案 */
  POLICE_REMARK,
  /** 其他 */
  OTHERS
}
