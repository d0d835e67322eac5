/*
 * Burn location categories: body, face and head, and eye or other.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 燒燙傷範圍
 */
public enum ClmBurnsRange implements Translatable {
  BODY,
  FACE_HEAD,
  EYE_OTHER,
}
