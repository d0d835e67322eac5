/*
 * Holds a total count, an error count and a list of PolInsuredUploadDetailForm entries. The counts
 * are set independently, so nothing here ties errorCount to the list size.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.entity;

import java.util.List;

import lombok.ToString;

@ToString
public class PolInsuredUploadHeaderForm {
  private int totalCount;
  private int errorCount;
  /**
   * Package-private and null until set; the getter returns this same list, not a copy.
   */
  List<PolInsuredUploadDetailForm> polInsuredUploadDetailForms;

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }

  public void setErrorCount(int errorCount) {
    this.errorCount = errorCount;
  }

  public void setPolInsuredUploadDetailForms(
      List<PolInsuredUploadDetailForm> polInsuredUploadDetailForms) {
    this.polInsuredUploadDetailForms = polInsuredUploadDetailForms;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public int getErrorCount() {
    return errorCount;
  }

  public List<PolInsuredUploadDetailForm> getPolInsuredUploadDetailForms() {
    return polInsuredUploadDetailForms;
  }
}
