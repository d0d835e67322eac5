/*
 * Six causes a claim application can give, such as disease or accident.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 申請原因
 */
public enum ClmCauseType implements Translatable {
  DISEASE,
  CANCER,
  ACCIDENT,
  SUICIDE,
  SERIOUS,
  CHILDBIRTH,
}
