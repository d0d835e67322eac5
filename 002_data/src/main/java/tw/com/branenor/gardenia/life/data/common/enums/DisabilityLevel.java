/*
 * Disability grades A through D, with no labels or codes attached.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum DisabilityLevel implements Translatable {
  A, B, C, D
}
