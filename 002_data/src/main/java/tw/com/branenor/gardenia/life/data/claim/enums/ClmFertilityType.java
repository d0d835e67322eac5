/*
 * Pregnancy outcomes for a fertility claim: delivery, ectopic pregnancy, or induced abortion.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 生育種類
 */
public enum ClmFertilityType implements Translatable {
  /**
   * 生產
   */
  CHILDBIRTH,
  /**
   * 子宮外孕
   */
  ECCYESIS,
  /**
   * 人工流產
   */
  ABORTION,
  ;
}
