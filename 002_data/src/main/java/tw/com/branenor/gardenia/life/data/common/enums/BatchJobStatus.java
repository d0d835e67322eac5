/*
 * Batch job outcome states, each carrying a Chinese display label returned by getName rather than
 * the constant name.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum BatchJobStatus implements Translatable {
  SUCCESS("執行成功"),
  PROCESS("執行中"),
  FAIL("執行失敗");

  private String name;

  BatchJobStatus(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
