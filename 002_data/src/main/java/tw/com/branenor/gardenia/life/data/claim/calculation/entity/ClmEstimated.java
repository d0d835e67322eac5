/*
 * JPA entity for table C_ETMT, holding one estimated claim amount that belongs to a single
 * ClmPaidSeq record. Many estimates can share a parent and are told apart by estimatedSeq.
 * ClmEstimatedDao looks them up by parent, or by parent plus that number, and returns lists, since
 * no uniqueness is declared. The back reference named clmEstimated_associations pairs with
 * ClmPaidSeq's managed list. When Jackson writes a parent, its estimates appear in the output but
 * each estimate's parent field is skipped, which stops the cycle.
 */
package tw.com.branenor.gardenia.life.data.claim.calculation.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import tw.com.branenor.gardenia.life.data.claim.enums.ClmItemStatus;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmItemMapping;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.Currency;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItemBnf;

/**
 * Entity for <b>理賠預估額明細檔</b><br/>
 * C_ETMT
 */
@Entity
@Table(name = "C_ETMT")
public class ClmEstimated extends GardeniaEntity {

  /**
   * 理賠給付檔<br/>
   * C_PD_SEQID
   */
  @JsonBackReference(value = "clmEstimated_associations")
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "C_PD_SEQID", nullable = false)
  private ClmPaidSeq clmPaidSeq;

  /**
   * 預估檔流水號<br/>
   * ETMT_SEQ
   */
  @Column(name = "ETMT_SEQ", nullable = false, precision = 15)
  private Integer estimatedSeq;

  /**
   * 預估日期<br/>
   * ETMT_DT
   */
  @Column(name = "ETMT_DT", nullable = false)
  private LocalDate estimatedDate;

  /**
   * 被保人險種理賠及給付<br/>
   * P_I_IT_BID
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "P_I_IT_BID", nullable = false)
  private PolInsuredItemBnf polInsuredItemBnf;

  /**
   * 事理賠項對應檔<br/>
   * S_C_IT_MID
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "S_C_IT_MID", nullable = false)
  private SetClmItemMapping setClmItemMapping;

  /**
   * 項目狀態<br/>
   * C_IT_ST
   */
  @Enumerated(EnumType.STRING)
  @Column(name = "C_IT_ST", length = 3)
  private ClmItemStatus clmItemStatus;

  /**
   * 幣別<br/>
   * CCY
   */
  @Enumerated(EnumType.STRING)
  @Column(name = "CCY", length = 10)
  private Currency currency;

  /**
   * 預估金額<br/>
   * ETMT_AMT
   */
  @Column(name = "ETMT_AMT", precision = 15, scale = 4)
  private BigDecimal estimatedAmount;

  /**
   * Jackson omits this field because of the back reference, so a deserialized estimate gets its
   * parent only from the enclosing ClmPaidSeq list.
   */
  public ClmPaidSeq getClmPaidSeq() {
    return clmPaidSeq;
  }

  /**
   * The number the DAO methods findBy…AndEstimatedSeq match against within one parent.
   */
  public Integer getEstimatedSeq() {
    return estimatedSeq;
  }

  public LocalDate getEstimatedDate() {
    return estimatedDate;
  }

  public PolInsuredItemBnf getPolInsuredItemBnf() {
    return polInsuredItemBnf;
  }

  public SetClmItemMapping getSetClmItemMapping() {
    return setClmItemMapping;
  }

  public ClmItemStatus getClmItemStatus() {
    return clmItemStatus;
  }

  public Currency getCurrency() {
    return currency;
  }

  public BigDecimal getEstimatedAmount() {
    return estimatedAmount;
  }

  /**
   * This side owns C_PD_SEQID, because the parent's list is mappedBy clmPaidSeq. Adding an
   * estimate to that list without calling this method leaves the foreign key null, so the save
   * fails on the not-null column.
   */
  public void setClmPaidSeq(ClmPaidSeq clmPaidSeq) {
    this.clmPaidSeq = clmPaidSeq;
  }

  /**
   * Nothing here generates the number; the caller must assign it before saving, since ETMT_SEQ is
   * not null.
   */
  public void setEstimatedSeq(Integer estimatedSeq) {
    this.estimatedSeq = estimatedSeq;
  }

  /**
   * Required date column ETMT_DT; it holds only the date and no time of day.
   */
  public void setEstimatedDate(LocalDate estimatedDate) {
    this.estimatedDate = estimatedDate;
  }

  /**
   * Required link: a null value breaks the not-null column P_I_IT_BID on save.
   */
  public void setPolInsuredItemBnf(PolInsuredItemBnf polInsuredItemBnf) {
    this.polInsuredItemBnf = polInsuredItemBnf;
  }

  public void setSetClmItemMapping(SetClmItemMapping setClmItemMapping) {
    this.setClmItemMapping = setClmItemMapping;
  }

  /**
   * The status is stored by constant name in a three-character column, the same as in the
   * calculation result.
   */
  public void setClmItemStatus(ClmItemStatus clmItemStatus) {
    this.clmItemStatus = clmItemStatus;
  }

  public void setCurrency(Currency currency) {
    this.currency = currency;
  }

  /**
   * Four decimal places are kept, for example 50 is stored as 50.0000.
   */
  public void setEstimatedAmount(BigDecimal estimatedAmount) {
    this.estimatedAmount = estimatedAmount;
  }
}
