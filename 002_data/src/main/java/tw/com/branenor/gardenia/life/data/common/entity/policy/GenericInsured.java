/*
 * Defines the shared JPA column mapping and Bean Validation rules for an insured person on a
 * policy: identity, contact details, job, salary, disability, premium amounts, payment
 * authorisation and credit-card data. Concrete entity subclasses inherit every field as a column
 * in their own table and must supply the item and beneficiary lists through the abstract
 * accessors. The accessors are plain reads and writes with no logic between fields, so values such
 * as age or the premium totals are never derived from one another here. Constraints tagged with
 * the PolInsuredSave group take effect only when a validator is run with that group.
 */
package tw.com.branenor.gardenia.life.data.common.entity.policy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Email;
import org.hibernate.validator.constraints.Range;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.commons.enums.YesNo;
import tw.com.branenor.commons.validation.constraints.Mobile;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.BeneficiaryType;
import tw.com.branenor.gardenia.life.data.common.enums.CreditCardType;
import tw.com.branenor.gardenia.life.data.common.enums.CustomerType;
import tw.com.branenor.gardenia.life.data.common.enums.DisabilityLevel;
import tw.com.branenor.gardenia.life.data.common.enums.Marriage;
import tw.com.branenor.gardenia.life.data.common.enums.PayMethod;
import tw.com.branenor.gardenia.life.data.common.enums.PolStatus;
import tw.com.branenor.gardenia.life.data.common.enums.Relation;
import tw.com.branenor.gardenia.life.data.common.enums.Sex;
import tw.com.branenor.gardenia.life.data.common.enums.UWInsuredApprovalType;
import tw.com.branenor.gardenia.life.data.policy.policy.validation.PolInsuredValidation.PolInsuredSave;

/**
 * As a mapped superclass this type gets no table of its own, and its fields become columns of each
 * subclass entity's table. Enum fields marked EnumType.STRING store the constant's name, so
 * renaming a constant leaves existing rows unreadable, and a name must fit the column length. For
 * example, CTM_TP has length 1, so CustomerType constants stored there need one-character names.
 * Several fields start non-null: the premium amounts and monthlyInsuranceSalary are
 * BigDecimal.ZERO, and applyDate is the date on which the object is constructed.
 */
@MappedSuperclass
public abstract class GenericInsured extends GardeniaEntity {

  /** 受照會人身分別 */
  @NotNull(groups = PolInsuredSave.class)
  @Column(name = "CTM_TP", length = 1)
  @Enumerated(EnumType.STRING)
  protected CustomerType customerType;

  /** 受照會人順序 */
  @Column(name = "ODR_SEQ", length = 15)
  protected Integer orderSeq;

  /** 受照會人身分證號碼 */
  @Size(max = 30, groups = PolInsuredSave.class)
  @Column(name = "IDNO", length = 30)
  protected String idNo;

  /** 原始批改序號(延續的保單編號) */
  @Column(name = "ORI_ET", length = 8)
  protected Integer originalEndst;

  /** 受照會人狀態 */
  @Column(name = "ST", length = 10)
  @Enumerated(EnumType.STRING)
  protected Status status;

  /** 受照會人性別 */
  @Column(name = "SEX", length = 10)
  @Enumerated(EnumType.STRING)
  protected Sex sex;

  /** 受照會人出生日期 */
  @Column(name = "BIRTHDAY")
  protected LocalDate birthday;

  /** 年齡 */
  @Column(name = "AGE", length = 3)
  protected Integer age;

  /** 受照會人當地語言姓名 */
  @Column(name = "LNAME", length = 100)
  protected String localName;

  /** POL_INSURED主約與POL_ITEM_INSURED附約之被保人關係 */
  @Column(name = "RLT", length = 3)
  @Enumerated(EnumType.STRING)
  protected Relation relationship;

  /** 員工編號 */
  @Size(max = 30, groups = PolInsuredSave.class)
  @Column(name = "EMP_ID", length = 30)
  protected String employeeId;

  /** 員工當地語言姓名 */
  @Size(max = 100, groups = PolInsuredSave.class)
  @Column(name = "EMP_LNAME", length = 100)
  protected String employeeLocalName;

  /** 國籍類別 */
  @NotNull(groups = PolInsuredSave.class)
  @Column(name = "NAT_TP", length = 10)
  protected String nationType;

  /** 身高 */
  @Range(max = 999, groups = PolInsuredSave.class)
  @Column(name = "HEIGHT", length = 3)
  protected Integer height;

  /** 體重 */
  @Range(max = 999, groups = PolInsuredSave.class)
  @Column(name = "WEIGHT", length = 3)
  protected Integer weight;

  /** 職業描述 */
  @Deprecated
  @Size(max = 300, groups = PolInsuredSave.class)
  @Column(name = "JOB_DESCRIPTION", length = 300)
  protected String jobDescription;

  /** 職業類別 */
  @Column(name = "JOB_CLA", length = 10)
  protected String jobClass;

  /** 職業等級 */
  @Size(max = 1, groups = PolInsuredSave.class)
  @Column(name = "JOB_LV", length = 1)
  protected String jobLevel;

  /** 職業頭銜 */
  @Size(max = 200, groups = PolInsuredSave.class)
  @Column(name = "JOB_TIT", length = 200)
  protected String jobTitle;

  /** 險種的計畫代碼 ID */
  @Column(name = "PLAN_ID")
  protected Long policyPlanId;

  /** 計畫代碼 */
  @Column(name = "PLAN_CODE", length = 5)
  protected String planCode;

  /** 保單聯絡人電話 */
  @Size(max = 20, groups = PolInsuredSave.class)
  @Pattern(regexp = "^[\\d()#-]*$", message = "請勿輸入0-9、()、#或-以外文字", groups = PolInsuredSave.class)
  @Column(name = "TEL", length = 20)
  protected String tel;

  /** 保單聯絡人住家電話 */
  @Size(max = 20, groups = PolInsuredSave.class)
  @Pattern(regexp = "^[\\d()#-]*$", message = "請勿輸入0-9、()、#或-以外文字", groups = PolInsuredSave.class)
  @Column(name = "HOME_TEL", length = 20)
  protected String homeTel;

  /** 保單聯絡人手機號碼 */
  @Size(max = 20, groups = PolInsuredSave.class)
  @Mobile(groups = PolInsuredSave.class)
  @Column(name = "MBL", length = 20)
  protected String mobile;

  /** 保單聯絡人郵遞區號 */
  @Size(max = 10, groups = PolInsuredSave.class)
  @Column(name = "ZCODE", length = 10)
  protected String zipCode;

  /** 保單聯絡人郵遞區號(縣市) */
  @Size(max = 10, groups = PolInsuredSave.class)
  @Column(name = "ZCTY", length = 10)
  protected String zipCounty;

  /** 保單聯絡人郵遞區號(區域) */
  @Size(max = 10, groups = PolInsuredSave.class)
  @Column(name = "ZDIST", length = 10)
  protected String zipDistrict;

  /** 保單聯絡人地址 */
  @Size(max = 200, groups = PolInsuredSave.class)
  @Column(name = "ADDR", length = 200)
  protected String address;

  /** 保單聯絡人電子信箱 */
  @Email(groups = PolInsuredSave.class)
  @Column(name = "EMAIL", length = 50)
  protected String email;

  /** 保單聯絡人是否已受告知 */
  @Column(name = "IS_HL_IFM", length = 1)
  @Enumerated(EnumType.STRING)
  protected YesNo isHealInformed;

  /** 繳費方式 */
  @Column(name = "PAY_MTH", length = 20)
  @Enumerated(EnumType.STRING)
  protected PayMethod payMethod;

  /** 繳費日期 */
  @Column(name = "PAY_DT")
  protected LocalDate payDate;

  /** 備註 */
  @Column(name = "RMK", length = 1000)
  protected String remark;

  /** 生效日 (yyyy/mm/dd) */
  @Column(name = "EFF_DT")
  protected LocalDate effDate;

  /** 受照會人狀態 = (L有效、M停效、N停效結案) */
  @Column(name = "ISR_ST", length = 1)
  @Enumerated(EnumType.STRING)
  protected PolStatus insuredStatus;

  /** 婚姻狀態 */
  @Column(name = "MRG", length = 7)
  @Enumerated(EnumType.STRING)
  protected Marriage marriage;

  /** 員工所屬部門 */
  @Column(name = "DEP", length = 20)
  protected String department;

  /** 員工到職日 yyyy/mm/dd */
  @Column(name = "HIR_DT")
  protected LocalDate hiredDate;

  /** 薪資 (含: 伙食、交通、加班以及所有的車馬費, 不含紅利) */
  @NotNull(groups = PolInsuredSave.class)
  @Column(name = "SLR")
  protected BigDecimal salary;

  /** 月投保薪資 */
  @NotNull(groups = PolInsuredSave.class)
  @Min(value = 0, groups = PolInsuredSave.class)
  @Column(name = "MT_ISC_SLR", precision = 19, scale = 0)
  protected BigDecimal monthlyInsuranceSalary = BigDecimal.ZERO;

  /** 職務薪 */
  @Deprecated
  @Column(name = "OCCP_SLR")
  protected BigDecimal occupationalSalary;

  /** 合計薪資 */
  @Deprecated
  @Column(name = "TTL_SLR")
  protected BigDecimal totalSalary;

  /** 受益人型別 主約、附約、繳費不同 */
  @NotNull(groups = PolInsuredSave.class)
  @Column(name = "BEN_TP")
  @Enumerated(EnumType.STRING)
  protected BeneficiaryType beneficiaryType;

  /** 系統自動核保否決/人工審視判定 */
  @Column(name = "AT_APV_TP", length = 10)
  @Enumerated(EnumType.STRING)
  protected UWInsuredApprovalType autoApprovalType;

  /** 是否取得殘障手冊 */
  @Column(name = "IS_GT_DABM")
  protected Boolean isGetDisabilityManual;

  /** 殘等 */
  @Column(name = "DAB_LVL", length = 1)
  @Enumerated(EnumType.STRING)
  protected DisabilityLevel disabilityLevel;

  /** 身心障礙者類型 */
  @Column(name = "DAB_TP", length = 3)
  protected String disabilityType;

  /** 期繳保費 */
  @Column(name = "PRD_PRM")
  protected BigDecimal periodPremium = BigDecimal.ZERO;

  /** 保費合計 */
  @Column(name = "TTL_PRM")
  protected BigDecimal totalPremium = BigDecimal.ZERO;

  /** 受照會人實繳保費 期繳保費 (乘以年繳次數) or 主約線躉繳 */
  @Column(name = "ISR_PRM")
  protected BigDecimal insuredPremium = BigDecimal.ZERO;

  /** 受照會人暫收保費 躉繳被保人 跟 主約以外的線 (暫收保費就為被保人保費) */
  @Column(name = "ISR_TY_PRM")
  protected BigDecimal insuredTemporaryPremium = BigDecimal.ZERO;

  /** 受照會人溢繳保費 (+退費補差額) */
  @Column(name = "ISR_OF_PRM")
  protected BigDecimal insuredOverflowPremium = BigDecimal.ZERO;

  /** 要保人實繳保費 要保人所有保單(按險種分) 實繳金額 */
  @Column(name = "AP_PRM")
  protected BigDecimal applicantPremium = BigDecimal.ZERO;

  /** 授權書編號 */
  @Column(name = "AUFM_NO", length = 20)
  protected String authFormNo;

  /** 授權書寄出時間 yyyy/mm/dd */
  @Column(name = "AUFM_AY_DT")
  protected LocalDate authFormApplyDate;

  /** 信用卡類別 */
  @Column(name = "CDC_TP", length = 10)
  @Enumerated(EnumType.STRING)
  protected CreditCardType creditCardType;

  /** 信用卡號碼 */
  @Column(name = "CDC_NO", length = 16)
  protected String creditCardNo;

  /** 信用卡有效時間 (到期日) (mmyyyy) */
  @Column(name = "CDC_VLD_DT", length = 6)
  protected String creditCardValidDate;

  /** 信用卡末稱號碼 (3碼) */
  @Column(name = "CDC_SML_NO", length = 3)
  protected String creditCardSmallNo;

  /** 授權人身分別 */
  @Column(name = "AU_CTM_TP", length = 1)
  @Enumerated(EnumType.STRING)
  protected CustomerType authCustomerType;

  /** 授權人身分證號碼 */
  @Column(name = "AU_IDNO", length = 20)
  protected String authIdno;

  /** 授權人姓名 */
  @Column(name = "AU_LNAME", length = 100)
  protected String authLname;

  /** 團體保險詳細資料ID(僅團體保險時使用) */
  @Column(name = "GP_DL_ID")
  protected Long corporateGroupDetailId;

  /** 客戶代碼 */
  @Column(name = "CTM_CDE")
  protected String customerCode;

  /** 紙本申請書申請日 (預設日期為當天) */
  @Column(name = "APPLY_DT")
  protected LocalDate applyDate = LocalDate.now();

  /** 電標申請書申請日 */
  @Column(name = "APP_DT")
  protected LocalDate applicationDate;

  /** 商責保單資料傳送狀-是否已呼叫理賠商責 */
  @Column(name = "LIA_ST", length = 1)
  protected String liaStatus;

  /** 商責保單資料傳送狀-是否已呼叫出單通知 */
  @Column(name = "LIA_IFM_ST", length = 1)
  protected String liaInformStatus;

  /**
   * The subclass decides the concrete item type and where the list comes from. The wildcard return
   * type lets callers read elements as GenericInsuredItem but not add anything other than null.
   * JsonIgnore keeps the list out of Jackson's JSON output for this property.
   */
  @JsonIgnore
  public abstract List<? extends GenericInsuredItem> getItems();

  /**
   * Only a getter is declared for beneficiaries, so code working with the base type can read bens
   * but cannot replace them. Any setter is up to the subclass.
   */
  @JsonIgnore
  public abstract List<? extends GenericInsuredBen> getBens();

  /**
   * This accepts a list of any GenericInsuredItem subtype, and the subclass implementation decides
   * how that list maps onto its own, more specific item collection. Like the getter, it is
   * excluded from Jackson binding.
   */
  @JsonIgnore
  public abstract void setItems(List<? extends GenericInsuredItem> items);

  // ------------------------------------------------------------------------------------------
  // |
  // | Generate Getter Methods
  // |
  // ------------------------------------------------------------------------------------------
  public CustomerType getCustomerType() {
    // Each getter in this block returns the field exactly as stored. A field never set comes back
    // null unless the declaration gives it a default value.
    return customerType;
  }

  public Integer getOrderSeq() {
    // JPA applies the Column length only to string-valued columns, so length 15 on this Integer
    // does not limit orderSeq's value.
    return orderSeq;
  }

  public String getIdNo() {
    return idNo;
  }

  public Integer getOriginalEndst() {
    return originalEndst;
  }

  public Status getStatus() {
    return status;
  }

  public Sex getSex() {
    return sex;
  }

  public LocalDate getBirthday() {
    // Birthday and age are separate columns. Nothing here computes age from birthday, so setting
    // one leaves the other unchanged.
    return birthday;
  }

  public Integer getAge() {
    return age;
  }

  public String getLocalName() {
    return localName;
  }

  public Relation getRelationship() {
    return relationship;
  }

  public String getEmployeeId() {
    return employeeId;
  }

  public String getEmployeeLocalName() {
    return employeeLocalName;
  }

  public String getNationType() {
    return nationType;
  }

  public Integer getHeight() {
    // Height and weight carry only a Range with max 999, checked under PolInsuredSave. Range's
    // default minimum is 0, so 999 passes and 1000 or -1 fails.
    return height;
  }

  public Integer getWeight() {
    return weight;
  }

  @Deprecated
  public String getJobDescription() {
    // The deprecated jobDescription is still mapped to JOB_DESCRIPTION, so it is loaded and saved
    // like any other column.
    return jobDescription;
  }

  public String getJobClass() {
    return jobClass;
  }

  public String getJobLevel() {
    // Size max 1 matches the column length of 1. A value such as "AB" fails PolInsuredSave
    // validation before it reaches the database.
    return jobLevel;
  }

  public String getJobTitle() {
    return jobTitle;
  }

  public Long getPolicyPlanId() {
    return policyPlanId;
  }

  public String getPlanCode() {
    return planCode;
  }

  public String getTel() {
    // The Pattern on tel accepts only digits, parentheses, '#' and '-'. For example,
    // "(02)1234-5678#12" passes, while "+886 2 1234" fails because of '+' and the spaces. The star
    // also lets an empty string through, and a null is left to the other constraints, none of
    // which is NotNull.
    return tel;
  }

  public String getHomeTel() {
    return homeTel;
  }

  public String getMobile() {
    // Mobile is checked by the project's own Mobile constraint, plus Size 20, and both run only
    // under PolInsuredSave.
    return mobile;
  }

  public String getZipCode() {
    return zipCode;
  }

  public String getZipCounty() {
    return zipCounty;
  }

  public String getZipDistrict() {
    return zipDistrict;
  }

  public String getAddress() {
    return address;
  }

  public String getEmail() {
    // Email carries a format check only. No Size constraint is declared for it here.
    return email;
  }

  public YesNo getIsHealInformed() {
    return isHealInformed;
  }

  public PayMethod getPayMethod() {
    return payMethod;
  }

  public LocalDate getPayDate() {
    return payDate;
  }

  public String getRemark() {
    return remark;
  }

  public LocalDate getEffDate() {
    return effDate;
  }

  public PolStatus getInsuredStatus() {
    // insuredStatus (ISR_ST, PolStatus) and status (ST, Status) are independent columns of
    // different enum types, and no code here keeps them in step.
    return insuredStatus;
  }

  public Marriage getMarriage() {
    return marriage;
  }

  public String getDepartment() {
    return department;
  }

  public LocalDate getHiredDate() {
    return hiredDate;
  }

  public BigDecimal getSalary() {
    // Salary is NotNull under PolInsuredSave but has no default, so a fresh instance fails that
    // validation until setSalary is called.
    return salary;
  }

  public BigDecimal getMonthlyInsuranceSalary() {
    // This starts at BigDecimal.ZERO, which satisfies both NotNull and Min 0 on a new instance.
    // Precision 19 and scale 0 describe a whole-number column when the schema is generated from
    // this mapping.
    return monthlyInsuranceSalary;
  }

  @Deprecated
  public BigDecimal getOccupationalSalary() {
    return occupationalSalary;
  }

  @Deprecated
  public BigDecimal getTotalSalary() {
    return totalSalary;
  }

  public BeneficiaryType getBeneficiaryType() {
    return beneficiaryType;
  }

  public UWInsuredApprovalType getAutoApprovalType() {
    return autoApprovalType;
  }

  public Boolean getIsGetDisabilityManual() {
    // The Boolean wrapper has three states, so callers must handle null as well as true and false.
    return isGetDisabilityManual;
  }

  public DisabilityLevel getDisabilityLevel() {
    return disabilityLevel;
  }

  public String getDisabilityType() {
    return disabilityType;
  }

  public BigDecimal getPeriodPremium() {
    // The premium fields from here through applicantPremium all default to BigDecimal.ZERO, so an
    // unset premium reads as 0, not null. No code here computes totalPremium or insuredPremium
    // from the other amounts, so callers must keep them consistent.
    return periodPremium;
  }

  public BigDecimal getTotalPremium() {
    return totalPremium;
  }

  public BigDecimal getInsuredPremium() {
    return insuredPremium;
  }

  public BigDecimal getInsuredTemporaryPremium() {
    return insuredTemporaryPremium;
  }

  public BigDecimal getInsuredOverflowPremium() {
    return insuredOverflowPremium;
  }

  public BigDecimal getApplicantPremium() {
    return applicantPremium;
  }

  public String getAuthFormNo() {
    return authFormNo;
  }

  public LocalDate getAuthFormApplyDate() {
    return authFormApplyDate;
  }

  public CreditCardType getCreditCardType() {
    return creditCardType;
  }

  public String getCreditCardNo() {
    // The card number is a plain String capped by the 16-character column. No validation
    // constraint is declared on it or on the other card fields.
    return creditCardNo;
  }

  public String getCreditCardValidDate() {
    // The expiry is kept as a six-character String, in the mmyyyy form its field comment gives,
    // and is never parsed into a date here.
    return creditCardValidDate;
  }

  public String getCreditCardSmallNo() {
    return creditCardSmallNo;
  }

  public CustomerType getAuthCustomerType() {
    return authCustomerType;
  }

  public String getAuthIdno() {
    return authIdno;
  }

  public String getAuthLname() {
    return authLname;
  }

  public Long getCorporateGroupDetailId() {
    return corporateGroupDetailId;
  }

  public String getCustomerCode() {
    return customerCode;
  }

  public LocalDate getApplyDate() {
    // The initializer sets applyDate to LocalDate.now() at construction. When JPA loads a row it
    // constructs the object first and then overwrites the field, so a stored null replaces the
    // default.
    return applyDate;
  }

  public LocalDate getApplicationDate() {
    return applicationDate;
  }

  public String getLiaStatus() {
    // Both LIA status columns are free one-character strings, not enums, so any value up to the
    // column length can be stored.
    return liaStatus;
  }

  public String getLiaInformStatus() {
    return liaInformStatus;
  }

  // ------------------------------------------------------------------------------------------
  // |
  // | Generate Setter Methods
  // |
  // ------------------------------------------------------------------------------------------
  public void setCustomerType(CustomerType customerType) {
    // Setters assign without checks. The validation annotations take effect only when a validator
    // runs with the PolInsuredSave group, typically before saving.
    this.customerType = customerType;
  }

  public void setOrderSeq(Integer orderSeq) {
    this.orderSeq = orderSeq;
  }

  public void setIdNo(String idNo) {
    this.idNo = idNo;
  }

  public void setOriginalEndst(Integer originalEndst) {
    this.originalEndst = originalEndst;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  public void setSex(Sex sex) {
    this.sex = sex;
  }

  public void setBirthday(LocalDate birthday) {
    this.birthday = birthday;
  }

  public void setAge(Integer age) {
    this.age = age;
  }

  public void setLocalName(String localName) {
    this.localName = localName;
  }

  public void setRelationship(Relation relationship) {
    this.relationship = relationship;
  }

  public void setEmployeeId(String employeeId) {
    this.employeeId = employeeId;
  }

  public void setEmployeeLocalName(String employeeLocalName) {
    this.employeeLocalName = employeeLocalName;
  }

  public void setNationType(String nationType) {
    this.nationType = nationType;
  }

  public void setHeight(Integer height) {
    this.height = height;
  }

  public void setWeight(Integer weight) {
    this.weight = weight;
  }

  @Deprecated
  public void setJobDescription(String jobDescription) {
    this.jobDescription = jobDescription;
  }

  public void setJobClass(String jobClass) {
    this.jobClass = jobClass;
  }

  public void setJobLevel(String jobLevel) {
    this.jobLevel = jobLevel;
  }

  public void setJobTitle(String jobTitle) {
    this.jobTitle = jobTitle;
  }

  public void setPolicyPlanId(Long policyPlanId) {
    this.policyPlanId = policyPlanId;
  }

  public void setPlanCode(String planCode) {
    this.planCode = planCode;
  }

  /**
   * Any string can be assigned here. The phone Pattern rejects characters other than digits,
   * parentheses, '#' and '-' only at validation time, so an invalid value set here stays in memory
   * until validated.
   */
  public void setTel(String tel) {
    this.tel = tel;
  }

  public void setHomeTel(String homeTel) {
    this.homeTel = homeTel;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }

  public void setZipCounty(String zipCounty) {
    this.zipCounty = zipCounty;
  }

  public void setZipDistrict(String zipDistrict) {
    this.zipDistrict = zipDistrict;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setIsHealInformed(YesNo isHealInformed) {
    this.isHealInformed = isHealInformed;
  }

  public void setPayMethod(PayMethod payMethod) {
    this.payMethod = payMethod;
  }

  public void setPayDate(LocalDate payDate) {
    this.payDate = payDate;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setEffDate(LocalDate effDate) {
    this.effDate = effDate;
  }

  public void setInsuredStatus(PolStatus insuredStatus) {
    this.insuredStatus = insuredStatus;
  }

  public void setMarriage(Marriage marriage) {
    this.marriage = marriage;
  }

  public void setDepartment(String department) {
    this.department = department;
  }

  public void setHiredDate(LocalDate hiredDate) {
    this.hiredDate = hiredDate;
  }

  public void setSalary(BigDecimal salary) {
    this.salary = salary;
  }

  public void setMonthlyInsuranceSalary(BigDecimal monthlyInsuranceSalary) {
    // Passing null replaces the ZERO default and would then fail the NotNull check under
    // PolInsuredSave. A negative amount would fail the Min 0 check.
    this.monthlyInsuranceSalary = monthlyInsuranceSalary;
  }

  @Deprecated
  public void setOccupationalSalary(BigDecimal occupationalSalary) {
    this.occupationalSalary = occupationalSalary;
  }

  @Deprecated
  public void setTotalSalary(BigDecimal totalSalary) {
    this.totalSalary = totalSalary;
  }

  public void setBeneficiaryType(BeneficiaryType beneficiaryType) {
    this.beneficiaryType = beneficiaryType;
  }

  public void setAutoApprovalType(UWInsuredApprovalType autoApprovalType) {
    this.autoApprovalType = autoApprovalType;
  }

  public void setIsGetDisabilityManual(Boolean isGetDisabilityManual) {
    this.isGetDisabilityManual = isGetDisabilityManual;
  }

  public void setDisabilityLevel(DisabilityLevel disabilityLevel) {
    this.disabilityLevel = disabilityLevel;
  }

  public void setDisabilityType(String disabilityType) {
    this.disabilityType = disabilityType;
  }

  public void setPeriodPremium(BigDecimal periodPremium) {
    // Setting a premium to null removes the ZERO default, so code that adds these amounts without
    // a null check would fail.
    this.periodPremium = periodPremium;
  }

  public void setTotalPremium(BigDecimal totalPremium) {
    this.totalPremium = totalPremium;
  }

  public void setInsuredPremium(BigDecimal insuredPremium) {
    this.insuredPremium = insuredPremium;
  }

  public void setInsuredTemporaryPremium(BigDecimal insuredTemporaryPremium) {
    this.insuredTemporaryPremium = insuredTemporaryPremium;
  }

  public void setInsuredOverflowPremium(BigDecimal insuredOverflowPremium) {
    this.insuredOverflowPremium = insuredOverflowPremium;
  }

  public void setApplicantPremium(BigDecimal applicantPremium) {
    this.applicantPremium = applicantPremium;
  }

  public void setAuthFormNo(String authFormNo) {
    this.authFormNo = authFormNo;
  }

  public void setAuthFormApplyDate(LocalDate authFormApplyDate) {
    this.authFormApplyDate = authFormApplyDate;
  }

  public void setCreditCardType(CreditCardType creditCardType) {
    this.creditCardType = creditCardType;
  }

  public void setCreditCardNo(String creditCardNo) {
    this.creditCardNo = creditCardNo;
  }

  public void setCreditCardValidDate(String creditCardValidDate) {
    this.creditCardValidDate = creditCardValidDate;
  }

  public void setCreditCardSmallNo(String creditCardSmallNo) {
    this.creditCardSmallNo = creditCardSmallNo;
  }

  public void setAuthCustomerType(CustomerType authCustomerType) {
    this.authCustomerType = authCustomerType;
  }

  public void setAuthIdno(String authIdno) {
    this.authIdno = authIdno;
  }

  public void setAuthLname(String authLname) {
    this.authLname = authLname;
  }

  public void setCorporateGroupDetailId(Long corporateGroupDetailId) {
    this.corporateGroupDetailId = corporateGroupDetailId;
  }

  public void setCustomerCode(String customerCode) {
    this.customerCode = customerCode;
  }

  public void setApplyDate(LocalDate applyDate) {
    // Calling this replaces the construction-day default with whatever date is passed, including
    // null.
    this.applyDate = applyDate;
  }

  public void setApplicationDate(LocalDate applicationDate) {
    this.applicationDate = applicationDate;
  }

  public void setLiaStatus(String liaStatus) {
    this.liaStatus = liaStatus;
  }

  public void setLiaInformStatus(String liaInformStatus) {
    this.liaInformStatus = liaInformStatus;
  }
}
