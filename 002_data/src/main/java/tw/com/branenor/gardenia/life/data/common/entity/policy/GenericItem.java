/*
 * Declares the persisted fields shared by item entities: coverage amount, premium and rate
 * figures, enum-coded types, dates and salary values, each with a plain getter and setter. Bean
 * Validation constraints are bound only to named groups from PolItemValidation, so they run only
 * when a validator is asked for those groups, and each group checks a different set of fields.
 * Several money fields start at BigDecimal.ZERO while the other rate and salary fields start null.
 * The benefit-group collection is left abstract so each concrete entity supplies its own mapping
 * and element type.
 */
package tw.com.branenor.gardenia.life.data.common.entity.policy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

import tw.com.branenor.gardenia.life.data.common.converter.PremiumCountRelationListConverter;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.AmountType;
import tw.com.branenor.gardenia.life.data.common.enums.ClsType;
import tw.com.branenor.gardenia.life.data.common.enums.OddPremiumType;
import tw.com.branenor.gardenia.life.data.common.enums.PremiumCountRelation;
import tw.com.branenor.gardenia.life.data.common.enums.PremiumShareProportion;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.common.enums.RateDelimitation;
import tw.com.branenor.gardenia.life.data.policy.policy.validation.PolItemValidation;

/**
 * 保單方案險種主檔
 */
@MappedSuperclass
public abstract class GenericItem extends GardeniaEntity {

  /**
   * CODE has no validation in any group; the 20-character length describes the column and is not
   * enforced by the setter.
   */
  @Column(name = "CODE", length = 20)
  protected String code;

  /**
   * Transient fields are neither read from nor written to the table, so on an entity loaded from
   * the database rateCalculateType and localName stay null until other code sets them, and values
   * set here are gone after a reload.
   */
  @Transient
  protected RateCalculateType rateCalculateType;

  @Transient
  protected String localName;

  /**
   * With EnumType.STRING the constant's name is stored, so renaming a ClsType constant leaves
   * existing rows unreadable, and a constant name longer than the 10-character column does not
   * fit.
   */
  @Column(name = "CLS_TP", length = 10)
  @Enumerated(EnumType.STRING)
  protected ClsType clsType;

  /**
   * amountType must be non-null only under PolItemNb1Save; under PolItemNb2Save or the default
   * group a null passes.
   */
  @NotNull(groups = PolItemValidation.PolItemNb1Save.class)
  @Column(name = "AMT_TP")
  @Enumerated(EnumType.STRING)
  protected AmountType amountType;

  /**
   * Under both save groups Digits caps the value at 9,999,999.99, well below what the 23,2 column
   * holds, so 12,000,000.00 fails validation although the column could store it. Starting at
   * BigDecimal.ZERO lets a new item pass DecimalMin without being set.
   */
  @DecimalMin(value = "0.00", groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Digits(integer = 7, fraction = 2, groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Column(name = "INS_AMT", precision = 23, scale = 2)
  protected BigDecimal insAmount = BigDecimal.ZERO;

  @DecimalMin(value = "0.00", groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Digits(integer = 7, fraction = 2, groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Column(name = "MIN_PRM", precision = 23, scale = 2)
  protected BigDecimal minPrem = BigDecimal.ZERO;

  @DecimalMin(value = "0.00", groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Digits(integer = 7, fraction = 2, groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Column(name = "MAX_PRE", precision = 23, scale = 2)
  protected BigDecimal maxPrem = BigDecimal.ZERO;

  /**
   * premium, insAmount, minPrem and maxPrem are each validated on their own; no constraint in this
   * class relates premium to minPrem or maxPrem.
   */
  @DecimalMin(value = "0.00", groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Digits(integer = 7, fraction = 2, groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Column(name = "PRM", precision = 23, scale = 2)
  protected BigDecimal premium = BigDecimal.ZERO;

  /**
   * periodPremium has no constraint in any group, so negative values pass validation; only the
   * 23,2 column limits it.
   */
  @Column(name = "PRD_PRM", precision = 23, scale = 2)
  protected BigDecimal periodPremium = BigDecimal.ZERO;

  /**
   * COMM_RT is a 5,2 column, so the stored value has two decimals and at most three integer
   * digits, the largest being 999.99.
   */
  @DecimalMin(value = "0.00", groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Digits(integer = 7, fraction = 2, groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Column(name = "COMM_RT", precision = 5, scale = 2)
  protected BigDecimal commissionRate = BigDecimal.ZERO;

  @Column(name = "RT_DLM")
  @Enumerated(EnumType.STRING)
  protected RateDelimitation rateDelimitation;

  /**
   * The 3,6 digit limit matches the 9,6 column: 1.234567 passes, while 1.2345678 fails because it
   * has seven fraction digits.
   */
  @DecimalMin(value = "0.00", groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Digits(integer = 3, fraction = 6, groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Column(name = "STD_RT", precision = 9, scale = 6)
  protected BigDecimal standardRate = BigDecimal.ZERO;

  /**
   * insuredRate, companionRate, childRate and parentRate have no default and no NotNull, and
   * DecimalMin and Digits accept null, so a null rate passes; they are checked only under
   * PolItemNb1Save.
   */
  @DecimalMin(value = "0.00", groups = {PolItemValidation.PolItemNb1Save.class})
  @Digits(integer = 7, fraction = 2, groups = {PolItemValidation.PolItemNb1Save.class})
  @Column(name = "ISR_RT")
  protected BigDecimal insuredRate;

  @DecimalMin(value = "0.00", groups = {PolItemValidation.PolItemNb1Save.class})
  @Digits(integer = 7, fraction = 2, groups = {PolItemValidation.PolItemNb1Save.class})
  @Column(name = "CPN_RT")
  protected BigDecimal companionRate;

  @DecimalMin(value = "0.00", groups = {PolItemValidation.PolItemNb1Save.class})
  @Digits(integer = 7, fraction = 2, groups = {PolItemValidation.PolItemNb1Save.class})
  @Column(name = "CID_RT")
  protected BigDecimal childRate;

  @DecimalMin(value = "0.00", groups = {PolItemValidation.PolItemNb1Save.class})
  @Digits(integer = 7, fraction = 2, groups = {PolItemValidation.PolItemNb1Save.class})
  @Column(name = "PRT_RT")
  protected BigDecimal parentRate;

  /**
   * oddPremiumType and premiumShareProportion are required under both save groups and stored by
   * constant name, so their constants must not be renamed once rows exist.
   */
  @NotNull(groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Column(name = "ODD_PRM_TP")
  @Enumerated(EnumType.STRING)
  protected OddPremiumType oddPremiumType;

  @NotNull(groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Column(name = "PRM_SHA_RT")
  @Enumerated(EnumType.STRING)
  protected PremiumShareProportion premiumShareProportion;

  /**
   * Range limits the value to 0 through 100 inclusive, so 60 passes and 101 fails; the seven-digit
   * Digits check is looser than that range. NotNull is needed because Range alone accepts null.
   */
  @Range(min = 0, max = 100, groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Digits(integer = 7, fraction = 0, groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @NotNull(groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Column(name = "EMP_BD_PRM")
  protected Integer employeeBurdenPremium;

  /**
   * dependentBurdenPremium carries the same three checks as employeeBurdenPremium and is validated
   * independently of it; no constraint ties the two values together.
   */
  @Range(min = 0, max = 100, groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Digits(integer = 7, fraction = 0, groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @NotNull(groups = {PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class})
  @Column(name = "DEP_BD_PRM")
  protected Integer dependentBurdenPremium;

  /**
   * A Boolean wrapper can also be null, and a null column reads back as null, so unboxing it in a
   * condition throws unless null is handled first.
   */
  @Column(name = "PRM_CT_FML")
  protected Boolean premiumCountByFamily;

  /**
   * The whole list is turned into and read back from the single PRM_CT_TP column by
   * PremiumCountRelationListConverter, so there is no separate table, and changing the converter's
   * format affects how every stored row is read.
   */
  @Convert(converter = PremiumCountRelationListConverter.class)
  @Column(name = "PRM_CT_TP")
  protected List<PremiumCountRelation> premiumCountType;

  /**
   * Both 5,2 columns hold values up to 999.99 and have no validation in any group.
   */
  @Column(name = "LE_OCCP_RT", precision = 5, scale = 2)
  protected BigDecimal leOccupationalInjuryRate;

  @Column(name = "GT_OCCP_RT", precision = 5, scale = 2)
  protected BigDecimal gtOccupationalInjuryRate;

  /**
   * insuranceSalary and salary are checked only under PolItemNb3Save: Range rejects negatives and
   * Digits requires a whole number of at most twelve digits, so 35000.50 fails on its fraction.
   * Null passes because neither field has NotNull.
   */
  @Range(min = 0, groups = PolItemValidation.PolItemNb3Save.class)
  @Digits(integer = 12, fraction = 0, groups = PolItemValidation.PolItemNb3Save.class)
  @Column(name = "ISC_SLR", precision = 23, scale = 0)
  protected BigDecimal insuranceSalary;

  @Range(min = 0, groups = PolItemValidation.PolItemNb3Save.class)
  @Digits(integer = 12, fraction = 0, groups = PolItemValidation.PolItemNb3Save.class)
  @Column(name = "SLR", precision = 23, scale = 0)
  protected BigDecimal salary;

  /**
   * No constraint relates effDate and expDate, so an expDate earlier than effDate is accepted.
   */
  @Column(name = "EFF_DT")
  protected LocalDate effDate;

  @Column(name = "EXP_DT")
  protected LocalDate expDate;

  @Column(name = "FML_CD")
  protected String formulaCode;

  /**
   * mainItemId is a plain numeric column, not a JPA association, so loading the entity fetches no
   * related row and keeping the id consistent is left to the code that sets it.
   */
  @Column(name = "MN_IT_ID")
  protected Long mainItemId;

  /**
   * The wildcard element type lets each subclass map its own GenericItemBnfGroup subtype;
   * JsonIgnore keeps the groups out of Jackson serialization and deserialization for this
   * property.
   */
  @JsonIgnore
  public abstract List<? extends GenericItemBnfGroup> getGroups();

  /**
   * With a List<? extends GenericItemBnfGroup> parameter, an implementation cannot add elements to
   * the given list without a cast and usually narrows it to its own subtype.
   */
  @JsonIgnore
  public abstract void setGroups(List<? extends GenericItemBnfGroup> groups);

  public String getCode() {
    return code;
  }

  public RateCalculateType getRateCalculateType() {
    return rateCalculateType;
  }

  public String getLocalName() {
    return localName;
  }

  public ClsType getClsType() {
    return clsType;
  }

  public AmountType getAmountType() {
    return amountType;
  }

  public BigDecimal getInsAmount() {
    return insAmount;
  }

  public BigDecimal getMinPrem() {
    return minPrem;
  }

  public BigDecimal getMaxPrem() {
    return maxPrem;
  }

  public BigDecimal getPremium() {
    return premium;
  }

  public BigDecimal getPeriodPremium() {
    return periodPremium;
  }

  public BigDecimal getCommissionRate() {
    return commissionRate;
  }

  public RateDelimitation getRateDelimitation() {
    return rateDelimitation;
  }

  public BigDecimal getStandardRate() {
    return standardRate;
  }

  public BigDecimal getInsuredRate() {
    return insuredRate;
  }

  public BigDecimal getCompanionRate() {
    return companionRate;
  }

  public BigDecimal getChildRate() {
    return childRate;
  }

  public BigDecimal getParentRate() {
    return parentRate;
  }

  public OddPremiumType getOddPremiumType() {
    return oddPremiumType;
  }

  public PremiumShareProportion getPremiumShareProportion() {
    return premiumShareProportion;
  }

  public Integer getEmployeeBurdenPremium() {
    return employeeBurdenPremium;
  }

  public Integer getDependentBurdenPremium() {
    return dependentBurdenPremium;
  }

  public Boolean getPremiumCountByFamily() {
    return premiumCountByFamily;
  }

  /**
   * The stored list itself is returned, so changes a caller makes to it alter this entity's field
   * directly.
   */
  public List<PremiumCountRelation> getPremiumCountType() {
    return premiumCountType;
  }

  public BigDecimal getLeOccupationalInjuryRate() {
    return leOccupationalInjuryRate;
  }

  public BigDecimal getGtOccupationalInjuryRate() {
    return gtOccupationalInjuryRate;
  }

  public BigDecimal getInsuranceSalary() {
    return insuranceSalary;
  }

  public BigDecimal getSalary() {
    return salary;
  }

  public LocalDate getEffDate() {
    return effDate;
  }

  public LocalDate getExpDate() {
    return expDate;
  }

  public String getFormulaCode() {
    return formulaCode;
  }

  public Long getMainItemId() {
    return mainItemId;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setRateCalculateType(RateCalculateType rateCalculateType) {
    this.rateCalculateType = rateCalculateType;
  }

  public void setLocalName(String localName) {
    this.localName = localName;
  }

  public void setClsType(ClsType clsType) {
    this.clsType = clsType;
  }

  public void setAmountType(AmountType amountType) {
    this.amountType = amountType;
  }

  /**
   * Setters run no validation; an out-of-range amount is caught only when validation for the
   * matching group is invoked, and setting null replaces the zero default with a value DecimalMin
   * accepts.
   */
  public void setInsAmount(BigDecimal insAmount) {
    this.insAmount = insAmount;
  }

  public void setMinPrem(BigDecimal minPrem) {
    this.minPrem = minPrem;
  }

  public void setMaxPrem(BigDecimal maxPrem) {
    this.maxPrem = maxPrem;
  }

  public void setPremium(BigDecimal premium) {
    this.premium = premium;
  }

  public void setPeriodPremium(BigDecimal periodPremium) {
    this.periodPremium = periodPremium;
  }

  public void setCommissionRate(BigDecimal commissionRate) {
    this.commissionRate = commissionRate;
  }

  public void setRateDelimitation(RateDelimitation rateDelimitation) {
    this.rateDelimitation = rateDelimitation;
  }

  public void setStandardRate(BigDecimal standardRate) {
    this.standardRate = standardRate;
  }

  public void setInsuredRate(BigDecimal insuredRate) {
    this.insuredRate = insuredRate;
  }

  public void setCompanionRate(BigDecimal companionRate) {
    this.companionRate = companionRate;
  }

  public void setChildRate(BigDecimal childRate) {
    this.childRate = childRate;
  }

  public void setParentRate(BigDecimal parentRate) {
    this.parentRate = parentRate;
  }

  public void setOddPremiumType(OddPremiumType oddPremiumType) {
    this.oddPremiumType = oddPremiumType;
  }

  public void setPremiumShareProportion(PremiumShareProportion premiumShareProportion) {
    this.premiumShareProportion = premiumShareProportion;
  }

  public void setEmployeeBurdenPremium(Integer employeeBurdenPremium) {
    this.employeeBurdenPremium = employeeBurdenPremium;
  }

  public void setDependentBurdenPremium(Integer dependentBurdenPremium) {
    this.dependentBurdenPremium = dependentBurdenPremium;
  }

  public void setPremiumCountByFamily(Boolean premiumCountByFamily) {
    this.premiumCountByFamily = premiumCountByFamily;
  }

  /**
   * The caller's list reference is kept as is, so later changes the caller makes to that list show
   * up in this entity.
   */
  public void setPremiumCountType(List<PremiumCountRelation> premiumCountType) {
    this.premiumCountType = premiumCountType;
  }

  public void setLeOccupationalInjuryRate(BigDecimal leOccupationalInjuryRate) {
    this.leOccupationalInjuryRate = leOccupationalInjuryRate;
  }

  public void setGtOccupationalInjuryRate(BigDecimal gtOccupationalInjuryRate) {
    this.gtOccupationalInjuryRate = gtOccupationalInjuryRate;
  }

  public void setInsuranceSalary(BigDecimal insuranceSalary) {
    this.insuranceSalary = insuranceSalary;
  }

  public void setSalary(BigDecimal salary) {
    this.salary = salary;
  }

  public void setEffDate(LocalDate effDate) {
    this.effDate = effDate;
  }

  public void setExpDate(LocalDate expDate) {
    this.expDate = expDate;
  }

  public void setFormulaCode(String formulaCode) {
    this.formulaCode = formulaCode;
  }

  /**
   * Any id or null is stored without a lookup; nothing here confirms that a row with that id
   * exists.
   */
  public void setMainItemId(Long mainItemId) {
    this.mainItemId = mainItemId;
  }
}
