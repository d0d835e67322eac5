/*
 * Share tiers A, B and C; the comments pair them with 100%, 75% and 60%.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum PremiumShareProportion implements Translatable {
  A, // 0 : 100%
  B, // 1 : 75%
  C // 2 : 60%
}
