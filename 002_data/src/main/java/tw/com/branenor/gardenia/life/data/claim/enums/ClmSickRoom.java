/*
 * Ward types for a hospital stay: general, ICU, or burns.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 病房種類
 */
public enum ClmSickRoom implements Translatable {
  GENERAL,
  ICU,
  BURNS,
  ;
}
