/*
 * Burn area grades, named only by the letters A to D.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 燒燙傷面積
 */
public enum ClmBurnsArea implements Translatable {
  A,
  B,
  C,
  D,
  ;
}
