/*
 * Maps one rider item of an insurance product to table PD_IT, whose code column must be unique.
 * Besides scalar settings (class, sort order, amount types, validity dates, currency, rate
 * calculation and amount options), it holds eligibility for each insured role as a flag plus a
 * lower and an upper age for self, spouse, child and parent. It is the parent of two lazily loaded
 * child collections, PdtItemBnf and PdtItemDependent, and each child's pdtItem field owns the
 * IT_ID key. Cascade ALL sends persist, merge and remove on an item on to its children. The
 * Jackson managed/back reference pairs let an item serialize its children while each child omits
 * its link back, so the JSON output does not loop.
 */
package tw.com.branenor.gardenia.life.data.product.entity;

import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.time.LocalDate;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import tw.com.branenor.gardenia.life.data.common.converter.AmountTypeListConverter;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;
import tw.com.branenor.gardenia.life.data.common.enums.AmountType;
import tw.com.branenor.gardenia.life.data.common.enums.ClsType;
import tw.com.branenor.gardenia.life.data.common.enums.Currency;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredType;
import tw.com.branenor.gardenia.life.data.common.enums.ItemType;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;

/**
 * 保險產品-功能項目(附約)
 */
@Entity
@Table(name = "PD_IT", uniqueConstraints = @UniqueConstraint(columnNames = "code"))
public class PdtItem extends GardeniaCodeEntity {


  /**
   * 附約分類
   * See also {@link ClsType}
   */
  @Column(name = "CLS_TP", length = 10)
  @Enumerated(EnumType.STRING)
  private ClsType clsType;

  /**
   * 排序
   */
  @Column(name = "SORT_NO")
  private Integer sortNo;

  /**
   * 屬性(可有多項)
   * See also {@link AmountType}
   */
  @Convert(converter = AmountTypeListConverter.class)
  @Column(name = "AMT_TP", length = 20)
  private List<AmountType> amountTypes;

  /**
   * 項目類別
   * See also {@link tw.com.branenor.gardenia.life.data.common.enums.ItemType}
   */
  @Column(name = "IT_TP")
  @Enumerated(EnumType.STRING)
  private ItemType itemType;


  /**
   * 有效日, 加保日期在生效日起至截止日之間
   */
  @Column(name = "EFF_DT")
  private LocalDate effDate;

  /**
   * 截止日, 加保日期在生效日起至截止日之間
   */
  @Column(name = "EXP_DT")
  private LocalDate expDate;

  /**
   * 幣別, 預設 TWD
   * See also {@link Currency}
   */
  @Column(name = "CCY")
  @Enumerated(EnumType.STRING)
  private Currency currency = Currency.TWD;

  // ================== which insured can join ===============

  @Column(name = "IS_ISR_SF")
  private Boolean isInsuredSelf;

  /**
   * Lower age bound for the insured self. It is an Integer, so an unset bound is stored as null
   * rather than zero. The spouse, child and parent fields below follow the same flag, lower bound,
   * upper bound pattern.
   */
  @Column(name = "AGE_SF_LR")
  private Integer ageSelfLower;

  @Column(name = "AGE_SF_UP")
  private Integer ageSelfUpper;

  /**
   * A Boolean wrapper, so a row can hold true, false or null, and code that unboxes it must handle
   * null first.
   */
  @Column(name = "IS_ISR_SS")
  private Boolean isInsuredSpouse;

  @Column(name = "AGE_SS_LR")
  private Integer ageSpouseLower;

  @Column(name = "AGE_SS_UP")
  private Integer ageSpouseUpper;

  /**
   * Child eligibility flag, with the same three-state null handling as the other role flags.
   */
  @Column(name = "IS_ISR_CID")
  private Boolean isInsuredChild;

  @Column(name = "AGE_CID_LR")
  private Integer ageChildLower;

  @Column(name = "AGE_CID_UP")
  private Integer ageChildUpper;

  /**
   * Parent eligibility flag; its age bounds are the two fields that follow it.
   */
  @Column(name = "IS_ISR_PRT")
  private Boolean isInsuredParent;

  @Column(name = "AGE_PRT_LR")
  private Integer ageParentLower;

  @Column(name = "AGE_PRT_UP")
  private Integer ageParentUpper;

  /**
   * 被保人類型, See also {@link InsuredType}
   */
  @Column(name = "ISR_TP", length = 10)
  @Enumerated(EnumType.STRING)
  private InsuredType insuredType;

  // ================== rate calculate type ===============
  /**
   * 費率計算方式, See also {@link RateCalculateType}
   */
  @Column(name = "RT_CAL_TP")
  @Enumerated(EnumType.STRING)
  private RateCalculateType rateCalculateType;

  /**
   * AMTUN code
   */
  @Column(name = "AMTUN", length = 10)
  private String amountUnit;

  /**
   * AMTUN_VAL
   */
  @Column(name = "AMTUN_VAL", length = 10)
  private Integer amountUnitValue;

  /**
   * AMT_RT_OPT
   */
  @Column(name = "AMT_RT_OPT", length = 10)
  private String amountRateOption;

  /**
   * AMT_RT_VAL
   */
  @Column(name = "AMT_RT_VAL", length = 10)
  private Integer amountRateOptionValue;


  // =============== inverse relation to PdtItemBnf ===============
  /**
   * 受益人列表
   */
  @JsonManagedReference("pdtItem_associations")
  @OneToMany(cascade = CascadeType.ALL,
      fetch = FetchType.LAZY,
      mappedBy = "pdtItem")
  private List<PdtItemBnf> pdtItemBnfs;


  // =============== inverse relation to PdtItemDependent ===============
  /**
   * 依賴項目列表 (PD_IT_DPD)
   */
  @JsonManagedReference("pdtItemDependent_associations")
  @OneToMany(cascade = CascadeType.ALL,
      fetch = FetchType.LAZY,
      mappedBy = "pdtItem")
  private List<PdtItemDependent> pdtItemDependents;

  /**
   * Plain setter. The enum is stored by its name in CLS_TP, so constant names must fit within ten
   * characters, and renaming a constant leaves existing rows unreadable.
   */
  public void setClsType(ClsType clsType) {
    this.clsType = clsType;
  }

  public ClsType getClsType() {
    return clsType;
  }

  /**
   * sortNo drives the order of the three sorted PdtItemDao lookups, and where null values fall in
   * that order is left to the database.
   */
  public Integer getSortNo() {
    return sortNo;
  }

  /**
   * Returns the list held by the entity itself, not a copy. AmountTypeListConverter writes its
   * contents to the single AMT_TP column, whose text is limited to 20 characters.
   */
  public List<AmountType> getAmountTypes() {
    return amountTypes;
  }

  public ItemType getItemType() {
    return itemType;
  }

  public LocalDate getEffDate() {
    return effDate;
  }

  public LocalDate getExpDate() {
    return expDate;
  }

  /**
   * New instances start at Currency.TWD from the field initializer, and setCurrency or a loaded
   * row can replace that value, including with null.
   */
  public Currency getCurrency() {
    return currency;
  }

  /**
   * The getIsX name makes bean-based tools such as Jackson see the property as isInsuredSelf, and
   * the spouse, child and parent flags are named the same way.
   */
  public Boolean getIsInsuredSelf() {
    return isInsuredSelf;
  }

  public Integer getAgeSelfLower() {
    return ageSelfLower;
  }

  public Integer getAgeSelfUpper() {
    return ageSelfUpper;
  }

  public Boolean getIsInsuredSpouse() {
    return isInsuredSpouse;
  }

  public Integer getAgeSpouseLower() {
    return ageSpouseLower;
  }

  public Integer getAgeSpouseUpper() {
    return ageSpouseUpper;
  }

  public Boolean getIsInsuredChild() {
    return isInsuredChild;
  }

  public Integer getAgeChildLower() {
    return ageChildLower;
  }

  public Integer getAgeChildUpper() {
    return ageChildUpper;
  }

  public Boolean getIsInsuredParent() {
    return isInsuredParent;
  }

  public Integer getAgeParentLower() {
    return ageParentLower;
  }

  public Integer getAgeParentUpper() {
    return ageParentUpper;
  }

  /**
   * This is the value PdtItemDao.findByInsuredTypeOrderBySortNoAsc filters on.
   */
  public InsuredType getInsuredType() {
    return insuredType;
  }

  /**
   * This is the value PdtItemDao.findByRateCalculateType filters on.
   */
  public RateCalculateType getRateCalculateType() {
    return rateCalculateType;
  }

  public String getAmountUnit() {
    return amountUnit;
  }

  public Integer getAmountUnitValue() {
    return amountUnitValue;
  }

  public String getAmountRateOption() {
    return amountRateOption;
  }

  public Integer getAmountRateOptionValue() {
    return amountRateOptionValue;
  }

  /**
   * Returns the lazily loaded collection as it is held. Its elements are the rows whose pdtItem
   * field refers to this item, because that field owns IT_ID, and reading them needs an open
   * persistence context.
   */
  public List<PdtItemBnf> getPdtItemBnfs() {
    return pdtItemBnfs;
  }

  /**
   * Lazily loaded like getPdtItemBnfs, and filled from PdtItemDependent rows whose pdtItem refers
   * to this item.
   */
  public List<PdtItemDependent> getPdtItemDependents() {
    return pdtItemDependents;
  }

  public void setSortNo(Integer sortNo) {
    this.sortNo = sortNo;
  }

  /**
   * Stores the caller's list without copying it, so later changes to that list show up here and in
   * the AMT_TP value written on flush.
   */
  public void setAmountTypes(List<AmountType> amountTypes) {
    this.amountTypes = amountTypes;
  }

  public void setItemType(ItemType itemType) {
    this.itemType = itemType;
  }

  public void setEffDate(LocalDate effDate) {
    this.effDate = effDate;
  }

  public void setExpDate(LocalDate expDate) {
    this.expDate = expDate;
  }

  /**
   * Replaces the TWD default, and passing null stores null in CCY.
   */
  public void setCurrency(Currency currency) {
    this.currency = currency;
  }

  public void setIsInsuredSelf(Boolean isInsuredSelf) {
    this.isInsuredSelf = isInsuredSelf;
  }

  public void setAgeSelfLower(Integer ageSelfLower) {
    this.ageSelfLower = ageSelfLower;
  }

  public void setAgeSelfUpper(Integer ageSelfUpper) {
    this.ageSelfUpper = ageSelfUpper;
  }

  public void setIsInsuredSpouse(Boolean isInsuredSpouse) {
    this.isInsuredSpouse = isInsuredSpouse;
  }

  public void setAgeSpouseLower(Integer ageSpouseLower) {
    this.ageSpouseLower = ageSpouseLower;
  }

  public void setAgeSpouseUpper(Integer ageSpouseUpper) {
    this.ageSpouseUpper = ageSpouseUpper;
  }

  public void setIsInsuredChild(Boolean isInsuredChild) {
    this.isInsuredChild = isInsuredChild;
  }

  public void setAgeChildLower(Integer ageChildLower) {
    this.ageChildLower = ageChildLower;
  }

  public void setAgeChildUpper(Integer ageChildUpper) {
    this.ageChildUpper = ageChildUpper;
  }

  public void setIsInsuredParent(Boolean isInsuredParent) {
    this.isInsuredParent = isInsuredParent;
  }

  public void setAgeParentLower(Integer ageParentLower) {
    this.ageParentLower = ageParentLower;
  }

  public void setAgeParentUpper(Integer ageParentUpper) {
    this.ageParentUpper = ageParentUpper;
  }

  public void setInsuredType(InsuredType insuredType) {
    this.insuredType = insuredType;
  }

  public void setRateCalculateType(RateCalculateType rateCalculateType) {
    this.rateCalculateType = rateCalculateType;
  }

  public void setAmountUnit(String amountUnit) {
    this.amountUnit = amountUnit;
  }

  public void setAmountUnitValue(Integer amountUnitValue) {
    this.amountUnitValue = amountUnitValue;
  }

  public void setAmountRateOption(String amountRateOption) {
    this.amountRateOption = amountRateOption;
  }

  public void setAmountRateOptionValue(Integer amountRateOptionValue) {
    this.amountRateOptionValue = amountRateOptionValue;
  }

  /**
   * Replaces only the collection reference. Because mappedBy puts ownership on PdtItemBnf.pdtItem,
   * each added child also needs setPdtItem(this) for IT_ID to be written. Cascade ALL carries
   * persist and merge on to the new children.
   */
  public void setPdtItemBnfs(List<PdtItemBnf> pdtItemBnfs) {
    this.pdtItemBnfs = pdtItemBnfs;
  }

  /**
   * Same ownership rule as setPdtItemBnfs: IT_ID is written from each dependent's own pdtItem
   * field, not from this list.
   */
  public void setPdtItemDependents(List<PdtItemDependent> pdtItemDependents) {
    this.pdtItemDependents = pdtItemDependents;
  }
}
