/*
 * Declares the columns shared by the life, injury and health rate-item calculation entities. As a
 * mapped superclass it has no table of its own, and each concrete subclass maps these fields into
 * its own table. Enum fields are stored by constant name, so renaming a ClsType, InsuredType, Sex
 * or JobRateAgeRange constant changes what is written and stops existing rows from loading. The
 * validation rules run only when a caller validates with the named quotation groups, not with the
 * default group. The count and amount fields start at zero rather than null.
 */
package tw.com.branenor.gardenia.life.data.common.entity.policy;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.ClsType;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredType;
import tw.com.branenor.gardenia.life.data.common.enums.JobRateAgeRange;
import tw.com.branenor.gardenia.life.data.common.enums.Sex;
import tw.com.branenor.gardenia.life.data.policy.quotation.validation.QotPolicyHealthRateItemCalUpdateGroup;
import tw.com.branenor.gardenia.life.data.policy.quotation.validation.QotPolicyInjuryRateItemCalUpdateGroup;
import tw.com.branenor.gardenia.life.data.policy.quotation.validation.QotPolicyInsertGroup;
import tw.com.branenor.gardenia.life.data.policy.quotation.validation.QotPolicyLifeRateItemCalUpdateGroup;
import tw.com.branenor.gardenia.life.data.policy.quotation.validation.QotPolicyUpdateGroup;

/**
 * 生命/傷害/健康險費率公式的自動計算
 */
@MappedSuperclass
public abstract class GenericRateItemCal extends GardeniaEntity {

  /**
   * Free code of up to 20 characters; no validation constraint limits it before the database
   * column does.
   */
  @Column(name = "CODE", length = 20)
  protected String code;

  /**
   * 險種別
   */
  @Column(name = "CLS_TP", length = 10)
  @Enumerated(EnumType.STRING)
  protected ClsType clsType;

  /**
   * 被保人身份別
   */
  @Column(name = "ISR_TP", length = 10)
  @Enumerated(EnumType.STRING)
  protected InsuredType insuredType;

  /**
   * 被保人數
   */
  @Range(min = 0L, max = 20000L, groups = {QotPolicyLifeRateItemCalUpdateGroup.class, QotPolicyHealthRateItemCalUpdateGroup.class, QotPolicyInjuryRateItemCalUpdateGroup.class})
  @Digits(integer = 7, fraction = 0, groups = {QotPolicyLifeRateItemCalUpdateGroup.class, QotPolicyHealthRateItemCalUpdateGroup.class, QotPolicyInjuryRateItemCalUpdateGroup.class})
  @NotNull(groups = {QotPolicyLifeRateItemCalUpdateGroup.class, QotPolicyHealthRateItemCalUpdateGroup.class, QotPolicyInjuryRateItemCalUpdateGroup.class})
  @Column(name = "ISR_CT")
  protected Integer insuredCount = 0;

  /**
   * 性別
   */
  @Column(name = "SEX")
  @Enumerated(EnumType.STRING)
  protected Sex sex;

  /**
   * 年齡
   */
  @Digits(integer = 7, fraction = 0, groups = {QotPolicyLifeRateItemCalUpdateGroup.class, QotPolicyHealthRateItemCalUpdateGroup.class})
  @NotNull(groups = {QotPolicyLifeRateItemCalUpdateGroup.class, QotPolicyHealthRateItemCalUpdateGroup.class})
  @Range(min = 0L, max = 200L, groups = {QotPolicyLifeRateItemCalUpdateGroup.class, QotPolicyHealthRateItemCalUpdateGroup.class})
  @Column(name = "AGE", length = 3)
  protected Integer age;

  /**
   * 保額
   */
  @Digits(integer = 7, fraction = 2, groups = {QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class})
  @Column(name = "INS_AMT", precision = 23, scale = 2)
  protected BigDecimal insAmount = BigDecimal.ZERO;

  /**
   * 年齡區間
   */
  @Column(name = "AGE_RG_TP", length = 20)
  @Enumerated(EnumType.STRING)
  protected JobRateAgeRange ageRangeType;

  /**
   * 職業代碼第一級
   */
  @Column(name = "JOB_LV1_CT", length = 7)
  protected Integer jobLevel1Count = 0;

  /**
   * 職業代碼第二級
   */
  @Column(name = "JOB_LV2_CT", length = 7)
  protected Integer jobLevel2Count = 0;

  /**
   * 職業代碼第三級
   */
  @Column(name = "JOB_LV3_CT", length = 7)
  protected Integer jobLevel3Count = 0;

  /**
   * 職業代碼第四級
   */
  @Column(name = "JOB_LV4_CT", length = 7)
  protected Integer jobLevel4Count = 0;

  /**
   * 職業代碼第五級
   */
  @Column(name = "JOB_LV5_CT", length = 7)
  protected Integer jobLevel5Count = 0;

  /**
   * 職業代碼第六級
   */
  @Column(name = "JOB_LV6_CT", length = 7)
  protected Integer jobLevel6Count = 0;

  public String getCode() {
    return code;
  }

  public ClsType getClsType() {
    return clsType;
  }

  public InsuredType getInsuredType() {
    return insuredType;
  }

  /**
   * Under any of the three rate-item calculation update groups, the count must be non-null and
   * between 0 and 20000; the 7-digit rule adds nothing beyond that range. It starts at 0, so a new
   * entity passes unless a caller sets null.
   */
  public Integer getInsuredCount() {
    return insuredCount;
  }

  public Sex getSex() {
    return sex;
  }

  /**
   * Age is required and kept within 0 to 200 only for the life and health update groups. The
   * injury group does not check it, so an injury row may carry a null age, and unlike the counts
   * it has no default.
   */
  public Integer getAge() {
    return age;
  }

  /**
   * Checked only under the quotation insert and update groups, with at most 7 integer and 2
   * fraction digits: 1234567.89 passes, while 12345678 or 1.234 fails. The column itself allows 23
   * digits at scale 2, and null is not rejected.
   */
  public BigDecimal getInsAmount() {
    return insAmount;
  }

  /**
   * Chooses which age band of job-level rates applies; it is stored by constant name.
   */
  public JobRateAgeRange getAgeRangeType() {
    return ageRangeType;
  }

  /**
   * All six job-level counts default to 0 and carry no validation, so their setters can store null
   * or negative values.
   */
  public Integer getJobLevel1Count() {
    return jobLevel1Count;
  }

  public Integer getJobLevel2Count() {
    return jobLevel2Count;
  }

  public Integer getJobLevel3Count() {
    return jobLevel3Count;
  }

  public Integer getJobLevel4Count() {
    return jobLevel4Count;
  }

  public Integer getJobLevel5Count() {
    return jobLevel5Count;
  }

  public Integer getJobLevel6Count() {
    return jobLevel6Count;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setClsType(ClsType clsType) {
    this.clsType = clsType;
  }

  public void setInsuredType(InsuredType insuredType) {
    this.insuredType = insuredType;
  }

  /**
   * A null passed here is accepted, but it fails the NotNull rule once the entity is validated
   * under a rate-item calculation update group.
   */
  public void setInsuredCount(Integer insuredCount) {
    this.insuredCount = insuredCount;
  }

  public void setSex(Sex sex) {
    this.sex = sex;
  }

  public void setAge(Integer age) {
    this.age = age;
  }

  /**
   * Replaces the zero default; no validation rule rejects a null stored here.
   */
  public void setInsAmount(BigDecimal insAmount) {
    this.insAmount = insAmount;
  }

  public void setAgeRangeType(JobRateAgeRange ageRangeType) {
    this.ageRangeType = ageRangeType;
  }

  public void setJobLevel1Count(Integer jobLevel1Count) {
    this.jobLevel1Count = jobLevel1Count;
  }

  public void setJobLevel2Count(Integer jobLevel2Count) {
    this.jobLevel2Count = jobLevel2Count;
  }

  public void setJobLevel3Count(Integer jobLevel3Count) {
    this.jobLevel3Count = jobLevel3Count;
  }

  public void setJobLevel4Count(Integer jobLevel4Count) {
    this.jobLevel4Count = jobLevel4Count;
  }

  public void setJobLevel5Count(Integer jobLevel5Count) {
    this.jobLevel5Count = jobLevel5Count;
  }

  public void setJobLevel6Count(Integer jobLevel6Count) {
    this.jobLevel6Count = jobLevel6Count;
  }

}
