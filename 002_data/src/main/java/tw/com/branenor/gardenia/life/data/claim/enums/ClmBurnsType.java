/*
 * Two burn classifications: major burns and specific burns.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 燒燙傷種類
 */
public enum ClmBurnsType implements Translatable {
  MAJOR,
  SPECIFIC,
  ;
}
