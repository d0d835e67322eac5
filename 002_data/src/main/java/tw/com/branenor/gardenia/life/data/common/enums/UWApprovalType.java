/*
 * Underwriting decisions for a case: accept, decline or withdraw, each with a Chinese label.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum UWApprovalType implements Translatable {
  I("承保"), D("拒保"), W("撤件");

  private String name;

  UWApprovalType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
