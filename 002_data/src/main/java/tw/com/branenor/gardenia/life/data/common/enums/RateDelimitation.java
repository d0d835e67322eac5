/*
 * Two condition flags for new-contract and reinstatement flows, with no data attached.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

public enum RateDelimitation {
  
  /**
   * 於新契約尚需帶條件流程
   */
  A(),

  /**
   * 於復效尚需帶條件流程
   */
  B();
  
}
