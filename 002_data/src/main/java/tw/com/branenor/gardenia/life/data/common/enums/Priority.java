/*
 * Link level: main plan to rider, or rider to clause.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum Priority implements Translatable {
  PRIMARY, // 主險關聯附約
  SECONDARY // 附約關聯條款
}
