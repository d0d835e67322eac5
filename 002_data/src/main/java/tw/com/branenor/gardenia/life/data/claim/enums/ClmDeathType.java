/*
 * Seven causes of death a claim can record, from natural disease to other.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 死亡原因
 */
public enum ClmDeathType implements Translatable {
  DISEASE_NATURAL,
  ACCIDENT,
  SUICIDE,
  KILLED,
  UNKNOWN,
  UNCHECKED,
  OTHER,
  ;
}
