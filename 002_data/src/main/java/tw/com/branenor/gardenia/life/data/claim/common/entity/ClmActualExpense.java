/*
 * Maps one medical receipt in table C_AL_EXP: its sequence, receipt type, original flag, hospital
 * code, date range, self-paid flag and two totals, plus the expense line items that belong to it.
 * The line items are ClmActualExpenseDetail rows linked through the C_AL_EXPID column on the
 * detail table, with no back reference from the detail side. Saving or deleting a receipt carries
 * through to its line items because the link cascades all operations.
 */
package tw.com.branenor.gardenia.life.data.claim.common.entity;

import java.time.LocalDate;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import tw.com.branenor.commons.enums.YesNo;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmReceiptType;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

/**
 * Both YesNo columns have length 1 and store the enum's constant name, so only single-character
 * constant names fit; receiptType stores its constant name in up to 12 characters.
 */
@Entity
@Table(name = "C_AL_EXP")
public class ClmActualExpense extends GardeniaEntity {

  /**
   * 流水號
   */
  @Column(name = "SEQ")
  private Integer seq;

  /**
   * 就醫收據類型
   * <p>
   * {@link ClmReceiptType}
   */
  @Column(name = "RECP_TP", length = 12)
  @Enumerated(EnumType.STRING)
  private ClmReceiptType receiptType;

  /**
   * 收據是否為正本 Y-正本 N-非正本
   */
  @Column(name = "RECP_ORIG", length = 1)
  @Enumerated(EnumType.STRING)
  private YesNo receiptOrig;

  /**
   * 醫療機構代碼
   */
  @Column(name = "HSPT_CODE")
  private String hospitalCode;

  /**
   * 收據起始日
   */
  @Column(name = "RECP_FROM")
  private LocalDate receiptFrom;

  /**
   * 收據終止日
   */
  @Column(name = "RECP_TO")
  private LocalDate receiptTo;

  /**
   * 是否為自費 Y-自費 N-非自費
   */
  @Column(name = "OWN_COST", length = 1)
  @Enumerated(EnumType.STRING)
  private YesNo ownCost;

  /**
   * 就醫收據總額
   */
  @Column(name = "RECP_AMT", precision = 15, scale = 0)
  private Integer receiptAmount;

  /**
   * 實支項目總額
   */
  @Column(name = "RECP_N_AMT", precision = 15, scale = 0)
  private Integer receiptNetAmount;

  /**
   * 理賠實支內容
   * <p>
   * {@link ClmActualExpenseDetail}
   */
  @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
  @JoinColumn(name = "C_AL_EXPID")
  private List<ClmActualExpenseDetail> clmActualExpenseDetails;

  public Integer getSeq() {
    return seq;
  }

  public ClmReceiptType getReceiptType() {
    return receiptType;
  }

  public YesNo getReceiptOrig() {
    return receiptOrig;
  }

  public String getHospitalCode() {
    return hospitalCode;
  }

  public LocalDate getReceiptFrom() {
    return receiptFrom;
  }

  public LocalDate getReceiptTo() {
    return receiptTo;
  }

  public YesNo getOwnCost() {
    return ownCost;
  }

  /**
   * The column mapping has scale 0, so the receipt total is kept as a whole amount.
   */
  public Integer getReceiptAmount() {
    return receiptAmount;
  }

  /**
   * Nothing in this class sums the line items into this value; it is stored as its own column and
   * set directly.
   */
  public Integer getReceiptNetAmount() {
    return receiptNetAmount;
  }

  /**
   * Returns the live managed list; because of orphanRemoval, taking an item out of it deletes that
   * detail row when the session flushes, and adding one inserts it through the cascade.
   */
  public List<ClmActualExpenseDetail> getClmActualExpenseDetails() {
    return clmActualExpenseDetails;
  }

  public void setSeq(Integer seq) {
    this.seq = seq;
  }

  public void setReceiptType(ClmReceiptType receiptType) {
    this.receiptType = receiptType;
  }

  public void setReceiptOrig(YesNo receiptOrig) {
    this.receiptOrig = receiptOrig;
  }

  public void setHospitalCode(String hospitalCode) {
    this.hospitalCode = hospitalCode;
  }

  public void setReceiptFrom(LocalDate receiptFrom) {
    this.receiptFrom = receiptFrom;
  }

  public void setReceiptTo(LocalDate receiptTo) {
    this.receiptTo = receiptTo;
  }

  public void setOwnCost(YesNo ownCost) {
    this.ownCost = ownCost;
  }

  public void setReceiptAmount(Integer receiptAmount) {
    this.receiptAmount = receiptAmount;
  }

  public void setReceiptNetAmount(Integer receiptNetAmount) {
    this.receiptNetAmount = receiptNetAmount;
  }

  public void setClmActualExpenseDetails(List<ClmActualExpenseDetail> clmActualExpenseDetails) {
    this.clmActualExpenseDetails = clmActualExpenseDetails;
  }

}
