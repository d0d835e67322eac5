package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * getName returns the label. name() returns the letter.
 */
public enum PolStatus implements Translatable {
  P("核保中"),
  O("可製單"),
  I("發單"),
  S("承保");

  private String name;

  PolStatus(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
