/*
 * Relations counted for premiums: child and parent only, named the same as Relation's R02 and R03.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum PremiumCountRelation implements Translatable {

  R02("子女"), R03("父母");

  private String name;

  PremiumCountRelation(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
