/*
 * Insurance class codes for life, accident and health, each with a Chinese name; rate entities
 * store the constant name.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum ClsType implements Translatable {
  TL("壽險"), PA("傷害險"), HT("健康險");

  private String name;

  ClsType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
