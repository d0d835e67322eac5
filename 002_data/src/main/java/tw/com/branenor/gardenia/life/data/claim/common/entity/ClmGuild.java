/*
 * Maps one group-insurance policy record in table C_GD that belongs to a claim registration,
 * holding the insurer, policy and item types, policy status with its effective date, coverage
 * dates, three amounts and the policy number. Many of these rows can point to one ClmRegistration
 * through the C_RGST_ID column, and ClmGuildDao declares deleteByClmRegistration to remove rows by
 * that link. Every enum field here is stored by constant name in a 10-character column.
 */
package tw.com.branenor.gardenia.life.data.claim.common.entity;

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

import tw.com.branenor.gardenia.life.data.claim.enums.GuildInsitem;
import tw.com.branenor.gardenia.life.data.claim.enums.GuildInsitemType;
import tw.com.branenor.gardenia.life.data.claim.enums.GuildPolicyStatus;
import tw.com.branenor.gardenia.life.data.claim.enums.GuildPolicyType;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

@Entity
@Table(name = "C_GD")
public class ClmGuild extends GardeniaEntity {

  /**
   * {@link ClmRegistration}
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "C_RGST_ID")
  private ClmRegistration clmRegistration;

  /**
   * 投保公司 CM_INSITEM->CM
   */
  @Column(name = "CM", length = 50)
  private String company;

  /**
   * 團險保單類型
   * <P>
   * {@link GuildPolicyType}
   */
  @Column(name = "C_POL_TP", length = 10)
  @Enumerated(EnumType.STRING)
  private GuildPolicyType policyType;

  /**
   * 團險險種類型 GRP_INSITEM->IT_TP
   * <P>
   * {@link GuildInsitemType}
   */
  @Column(name = "IT_TP", length = 10)
  @Enumerated(EnumType.STRING)
  private GuildInsitemType insitemType;

  /**
   * 團險險種 GRP_INSITEM->IT
   * <p>
   * {@link GuildInsitem}
   */
  @Column(name = "IT", length = 10)
  @Enumerated(EnumType.STRING)
  private GuildInsitem insitem;

  /**
   * 保單狀態
   * <p>
   * {@link GuildPolicyStatus}
   */
  @Column(name = "POL_ST", length = 10)
  @Enumerated(EnumType.STRING)
  private GuildPolicyStatus policyStatus;

  /**
   * 保單狀態生效日
   */
  @Column(name = "P_ST_EFFDT")
  private LocalDate policyStatusEffDate;

  /**
   * 保單生效日 POL_PSN->EFFDT_1
   */
  @Column(name = "EFF_DT")
  private LocalDate effDate;

  /**
   * 保單終止日期。
   */
  @Column(name = "EXP_DT")
  private LocalDate expDate;

  /**
   * 死亡、重度殘廢保額
   */
  @Column(name = "DEATH", precision = 10, scale = 2)
  private BigDecimal death;

  /**
   * 達日額
   */
  @Column(name = "DAILY", precision = 10, scale = 2)
  private BigDecimal daily;

  /**
   * 醫療日額
   */
  @Column(name = "MEDICAL", precision = 10, scale = 2)
  private BigDecimal medical;

  /**
   * 保單號碼。[POL_ISD]ANUM
   */
  @Column(name = "POL_NO", length = 50)
  private String policyNo;

  /**
   * The registration is fetched lazily: this returns a proxy until it is touched, and touching it
   * after the persistence session closes fails with a lazy-initialization error.
   */
  public ClmRegistration getClmRegistration() {
    return clmRegistration;
  }

  public String getCompany() {
    return company;
  }

  public GuildPolicyType getPolicyType() {
    return policyType;
  }

  public GuildInsitemType getInsitemType() {
    return insitemType;
  }

  public GuildInsitem getInsitem() {
    return insitem;
  }

  public GuildPolicyStatus getPolicyStatus() {
    return policyStatus;
  }

  /**
   * Date from which the current policyStatus applies, kept apart from the policy's own effective
   * date.
   */
  public LocalDate getPolicyStatusEffDate() {
    return policyStatusEffDate;
  }

  /**
   * effDate and expDate bound the coverage; this class enforces no ordering between them.
   */
  public LocalDate getEffDate() {
    return effDate;
  }

  public LocalDate getExpDate() {
    return expDate;
  }

  /**
   * Death and severe-disability sum; precision 10 and scale 2 leave at most 8 digits before the
   * point, so 12345678.90 fits while 123456789.00 does not.
   */
  public BigDecimal getDeath() {
    return death;
  }

  /**
   * Same precision 10, scale 2 limit as the death amount.
   */
  public BigDecimal getDaily() {
    return daily;
  }

  /**
   * Same precision 10, scale 2 limit as the death amount.
   */
  public BigDecimal getMedical() {
    return medical;
  }

  public String getPolicyNo() {
    return policyNo;
  }

  /**
   * Setting this decides which registration owns the row; passing null leaves C_RGST_ID empty.
   */
  public void setClmRegistration(ClmRegistration clmRegistration) {
    this.clmRegistration = clmRegistration;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  /**
   * The enum constant name is written to C_POL_TP, so a name longer than 10 characters does not
   * fit the column.
   */
  public void setPolicyType(GuildPolicyType policyType) {
    this.policyType = policyType;
  }

  public void setInsitemType(GuildInsitemType insitemType) {
    this.insitemType = insitemType;
  }

  public void setInsitem(GuildInsitem insitem) {
    this.insitem = insitem;
  }

  public void setPolicyStatus(GuildPolicyStatus policyStatus) {
    this.policyStatus = policyStatus;
  }

  public void setPolicyStatusEffDate(LocalDate policyStatusEffDate) {
    this.policyStatusEffDate = policyStatusEffDate;
  }

  public void setEffDate(LocalDate effDate) {
    this.effDate = effDate;
  }

  public void setExpDate(LocalDate expDate) {
    this.expDate = expDate;
  }

  public void setDeath(BigDecimal death) {
    this.death = death;
  }

  public void setDaily(BigDecimal daily) {
    this.daily = daily;
  }

  public void setMedical(BigDecimal medical) {
    this.medical = medical;
  }

  public void setPolicyNo(String policyNo) {
    this.policyNo = policyNo;
  }

}
