/*
 * Maps one rate row of a beneficiary to table PD_IT_B_RT. The row is described by criteria such as
 * sex, age, job level, occupational injury code, insured salary and commission rate, together with
 * a default rate, validity dates and a version. Unlike the item and beneficiary tables, this table
 * declares no unique constraint on code, and PdtItemBnfRateDao returns lists for each code. Its
 * pdtItemBnf field owns the B_ID key to the parent beneficiary and is skipped in the JSON.
 */
package tw.com.branenor.gardenia.life.data.product.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;
import tw.com.branenor.gardenia.life.data.common.enums.Sex;

/**
 * 保險產品-功能項目(附約)-受益人費率
 */
@Entity
@Table(name = "PD_IT_B_RT")
public class PdtItemBnfRate extends GardeniaCodeEntity {

  /**
   * 性別
   * See also {@link tw.com.branenor.gardenia.life.data.common.enums.Sex}
   */
  @Column(name = "SEX", length = 6)
  @Enumerated(EnumType.STRING)
  private Sex sex;

  /**
   * 年齡
   */
  @Column(name = "AGE", length = 3)
  private Integer age;

  /**
   * 職業等級
   */
  @Column(name = "JOB_LV", length = 2)
  private String jobLevel;

  /**
   * 職業災害代號
   */
  @Column(name = "OCCP_CDE", length = 2)
  protected String occupationalInjuryCode;

  /**
   * 月投保薪資
   */
  @Column(name = "ISC_SLR", length = 10)
  private BigDecimal insuranceSalary;

  /**
   * Numeric(5,2) allows at most three integer digits and two decimals, for example 12.50. New
   * instances start at BigDecimal.ZERO rather than null, so a rate saved without calling the
   * setter is stored as 0.00.
   */
  @Column(name = "COMM_RT", precision = 5, scale = 2)
  protected BigDecimal commissionRate = BigDecimal.ZERO;

  /**
   * Numeric(10,3) allows up to seven integer digits and three decimals, for example 1234567.125.
   */
  @Column(name = "DF_RT", precision = 10, scale = 3)
  private BigDecimal defaultRate;

  /**
   * Start of validity for this rate row. Nothing here ties it to expDate or to the parent item's
   * dates.
   */
  @Column(name = "EFF_DT")
  private LocalDate effDate;

  @Column(name = "EXP_DT")
  private LocalDate expDate;

  /**
   * Integer version number of the rate row. It is a plain mapped column, separate from any
   * locking.
   */
  @Column(name = "VER", length = 2)
  private Integer version;

  // =============== relation to PdtItemBnf ===============
  @JsonBackReference("pdtItemBnfRate_associations")
  @ManyToOne
  @JoinColumn(name = "B_ID")
  private PdtItemBnf pdtItemBnf;

  // ========== getter ==========

  public Sex getSex() {
    return sex;
  }

  public Integer getAge() {
    return age;
  }

  public String getJobLevel() {
    return jobLevel;
  }

  public String getOccupationalInjuryCode() {
    return occupationalInjuryCode;
  }

  public BigDecimal getInsuranceSalary() {
    return insuranceSalary;
  }

  /**
   * Returns zero for new instances unless the value is replaced, and setCommissionRate(null)
   * removes that default.
   */
  public BigDecimal getCommissionRate() {
    return commissionRate;
  }

  public BigDecimal getDefaultRate() {
    return defaultRate;
  }

  public LocalDate getEffDate() {
    return effDate;
  }

  public LocalDate getExpDate() {
    return expDate;
  }

  public Integer getVersion() {
    return version;
  }

  public PdtItemBnf getPdtItemBnf() {
    return pdtItemBnf;
  }

  // ========== setter ==========

  public void setSex(Sex sex) {
    this.sex = sex;
  }

  public void setAge(Integer age) {
    this.age = age;
  }

  public void setJobLevel(String jobLevel) {
    this.jobLevel = jobLevel;
  }

  public void setOccupationalInjuryCode(String occupationalInjuryCode) {
    this.occupationalInjuryCode = occupationalInjuryCode;
  }

  public void setInsuranceSalary(BigDecimal insuranceSalary) {
    this.insuranceSalary = insuranceSalary;
  }

  public void setCommissionRate(BigDecimal commissionRate) {
    this.commissionRate = commissionRate;
  }

  public void setDefaultRate(BigDecimal defaultRate) {
    this.defaultRate = defaultRate;
  }

  public void setEffDate(LocalDate effDate) {
    this.effDate = effDate;
  }

  public void setExpDate(LocalDate expDate) {
    this.expDate = expDate;
  }

  public void setVersion(Integer version) {
    this.version = version;
  }

  public void setPdtItemBnf(PdtItemBnf pdtItemBnf) {
    // Owning side of B_ID. Call this when adding a rate to a beneficiary's list, because the list
    // alone does not write the key.
    this.pdtItemBnf = pdtItemBnf;
  }
}
