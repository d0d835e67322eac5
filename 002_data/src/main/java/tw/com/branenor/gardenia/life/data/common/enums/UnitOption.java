/*
 * Enum of five single-letter unit options, made translatable through the shared Translatable
 * contract.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 單位選項 enumeration
 */

public enum UnitOption implements Translatable {
  A,B,C,D,E;

}
