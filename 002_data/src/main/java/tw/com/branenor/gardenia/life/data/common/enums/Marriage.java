/*
 * Marital status with Chinese labels; getMarriageMapping turns a label back into a constant.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum Marriage implements Translatable {
  SINGLE("單身"),
  MARRIED("已婚");

  private String name;

  Marriage(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  /**
   * 利用婚姻狀態名稱對應{@link Marriage}
   *
   * @param name 婚姻狀態名稱
   * @return 對應的婚姻狀態，查無則為 null
   */
  public static Marriage getMarriageMapping(String name) {
    for (Marriage marriage : Marriage.values()) {
      // Only an exact label matches: "已婚" gives MARRIED, while null or any other text falls
      // through to null.
      if (marriage.getName().equals(name)) {
        return marriage;
      }
    }
    return null;
  }
}
