/*
 * Underwriting decisions per insured: accept or decline, with no withdrawal, each with a Chinese
 * label.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum UWInsuredApprovalType implements Translatable {
  I("承保"), D("拒保");

  private String name;

  UWInsuredApprovalType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
