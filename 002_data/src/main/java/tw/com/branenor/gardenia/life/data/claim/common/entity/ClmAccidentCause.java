/*
 * Maps one row of table C_ADT_CS, tying a case number to an accident-cause code, a cause type, a
 * priority and a diagnosis date. The cause code is a reference to an As400ClmAccidentCause entity
 * through the SC_AD_CSCD column, while the other fields are plain columns. Accident causes (type
 * A) and disease claim marks (type O) share this one table and are told apart by causeType.
 */
package tw.com.branenor.gardenia.life.data.claim.common.entity;

import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.Priority;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmAccidentCause;

@Entity
@Table(name = "C_ADT_CS")
public class ClmAccidentCause extends GardeniaEntity {

  /**
   * 事故紀錄ID
   */
  @Column(name = "CASE_NO", length = 20)
  private String caseNo;

  /**
   * 事故原因代碼
   * 
   * <p>
   * {@link As400ClmAccidentCause}
   */
  @OneToOne
  @JoinColumn(name = "SC_AD_CSCD")
  private As400ClmAccidentCause accidentCause;

  /**
   * 類別 A-出險事故原因 O-罹患疾病理賠註記
   */
  @Column(name = "CS_TP", nullable = false)
  private String causeType;

  /**
   * 優先度 MASTER=1, SUB=2
   */
  @Column(name = "PRIORITY", length = 10, nullable = false)
  @Enumerated(EnumType.STRING)
  private Priority priority;

  /**
   * 確診日期
   */
  @Column(name = "CANCER_DT")
  private LocalDate cancerDate;

  public String getCaseNo() {
    return caseNo;
  }

  public As400ClmAccidentCause getAccidentCause() {
    return accidentCause;
  }

  public String getCauseType() {
    return causeType;
  }

  public Priority getPriority() {
    return priority;
  }

  public LocalDate getCancerDate() {
    return cancerDate;
  }

  public void setCaseNo(String caseNo) {
    this.caseNo = caseNo;
  }

  public void setAccidentCause(As400ClmAccidentCause accidentCause) {
    this.accidentCause = accidentCause;
  }

  /**
   * causeType is mapped as not nullable, so it must be set before the entity is persisted.
   */
  public void setCauseType(String causeType) {
    this.causeType = causeType;
  }

  /**
   * priority is also not nullable and is stored by enum constant name in a 10-character column, so
   * renaming a Priority constant breaks stored rows while reordering the constants does not.
   */
  public void setPriority(Priority priority) {
    this.priority = priority;
  }

  public void setCancerDate(LocalDate cancerDate) {
    this.cancerDate = cancerDate;
  }

}
