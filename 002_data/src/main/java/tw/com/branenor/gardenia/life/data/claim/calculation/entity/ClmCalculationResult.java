/*
 * JPA entity for table C_CAL_RST, holding one calculated claim item. It links a registration, an
 * insured item benefit and a claim item mapping; the last two join columns are declared not null,
 * and C_RGST_ID is not. It also stores a system-judgement flag, an item status, a currency, a
 * calculated amount and an approved amount. Enums are saved by constant name, and amounts are
 * BigDecimal columns of precision 15 and scale 4. JsonIdentityInfo gives each instance an integer
 * jsonId when Jackson serializes it, so repeated references become that number instead of a second
 * full copy.
 */
package tw.com.branenor.gardenia.life.data.claim.calculation.entity;

import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import tw.com.branenor.commons.enums.YesNo;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmItemStatus;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmItemMapping;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.Currency;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItemBnf;

/**
 * Entity for <b>理賠試算結果檔</b><br/>
 * C_CAL_RST
 *
 */
@Entity
@Table(name = "C_CAL_RST")
@JsonIdentityInfo(generator = ObjectIdGenerators.IntSequenceGenerator.class, property = "jsonId")
public class ClmCalculationResult extends GardeniaEntity {

  /**
   * 受理案件<br/>
   * C_RGST_ID
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "C_RGST_ID")
  private ClmRegistration clmRegistration;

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
   * 系統判斷<br/>
   * IS_SYS_RST
   */
  @Enumerated(EnumType.STRING)
  @Column(name = "IS_SYS_RST", length = 3)
  private YesNo isSystemResult;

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
   * 試算金額<br/>
   * CAL_AMT
   */
  @Column(name = "CAL_AMT", precision = 15, scale = 4)
  private BigDecimal calculatioAmount;

  /**
   * 核定金額<br/>
   * APV_AMT
   */
  @Column(name = "APV_AMT", precision = 15, scale = 4)
  private BigDecimal approvalAmount;

  /**
   * The association is lazy, so this can return a proxy that loads the row only on first access
   * while the persistence context is still open. Unlike the other two joins, it may be null.
   */
  public ClmRegistration getClmRegistration() {
    return clmRegistration;
  }

  public PolInsuredItemBnf getPolInsuredItemBnf() {
    return polInsuredItemBnf;
  }

  public SetClmItemMapping getSetClmItemMapping() {
    return setClmItemMapping;
  }

  /**
   * Returns the stored constant of the IS_SYS_RST flag; a null value means the column was left
   * empty.
   */
  public YesNo getIsSystemResult() {
    return isSystemResult;
  }

  public ClmItemStatus getClmItemStatus() {
    return clmItemStatus;
  }

  public Currency getCurrency() {
    return currency;
  }

  /**
   * Jackson derives the JSON key from this getter, so the key is spelled calculatioAmount exactly
   * as the field is.
   */
  public BigDecimal getCalculatioAmount() {
    return calculatioAmount;
  }

  public BigDecimal getApprovalAmount() {
    return approvalAmount;
  }

  /**
   * The join is nullable, so passing null leaves C_RGST_ID empty rather than failing on save.
   */
  public void setClmRegistration(ClmRegistration clmRegistration) {
    this.clmRegistration = clmRegistration;
  }

  /**
   * Required link: saving with null breaks the not-null column P_I_IT_BID.
   */
  public void setPolInsuredItemBnf(PolInsuredItemBnf polInsuredItemBnf) {
    this.polInsuredItemBnf = polInsuredItemBnf;
  }

  public void setSetClmItemMapping(SetClmItemMapping setClmItemMapping) {
    this.setClmItemMapping = setClmItemMapping;
  }

  /**
   * The constant name is written as text into a column limited to three characters.
   */
  public void setIsSystemResult(YesNo isSystemResult) {
    this.isSystemResult = isSystemResult;
  }

  public void setClmItemStatus(ClmItemStatus clmItemStatus) {
    this.clmItemStatus = clmItemStatus;
  }

  public void setCurrency(Currency currency) {
    this.currency = currency;
  }

  /**
   * The column keeps four decimals, for example 1234.5 is stored as 1234.5000. At precision 15, at
   * most 11 digits remain before the decimal point.
   */
  public void setCalculatioAmount(BigDecimal calculatioAmount) {
    this.calculatioAmount = calculatioAmount;
  }

  /**
   * Stored in its own column, separate from the calculated amount.
   */
  public void setApprovalAmount(BigDecimal approvalAmount) {
    this.approvalAmount = approvalAmount;
  }
}
