/*
 * Period units D, M and Y, with no data attached.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum PeriodType implements Translatable {
  D, M, Y
}
