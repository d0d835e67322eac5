/*
 * Holds one row's sequence number and error message, with getters, setters and a Lombok toString;
 * rowSeq is 0 and errorMessage is null until set.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.entity;

import lombok.ToString;

@ToString
public class PolInsuredUploadDetailForm {

  private int rowSeq;
  private String errorMessage;

  public void setRowSeq(int rowSeq) {
    this.rowSeq = rowSeq;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public int getRowSeq() {
    return rowSeq;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
