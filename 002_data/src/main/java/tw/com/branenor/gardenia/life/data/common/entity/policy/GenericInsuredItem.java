/*
 * Mapped superclass that shares the columns for an item under an insured: code, currency, amount
 * and rate types, insured amount, several premium figures, commission and standard rates,
 * premium-counting settings, effective and expiry dates, insured day counts and underwriting
 * approval data. Subclasses must supply the owning insured through getInsured. Money fields start
 * at zero, currency at TWD and amountFlag at false, so a new item has non-null values until a
 * setter replaces them. Most numeric bounds are checked only under the PolItemNb1Save and
 * PolItemNb2Save validation groups.
 */
package tw.com.branenor.gardenia.life.data.common.entity.policy;

import static java.math.BigDecimal.ZERO;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import org.springframework.data.annotation.Transient;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.AmountType;
import tw.com.branenor.gardenia.life.data.common.enums.CalculateRecordMode;
import tw.com.branenor.gardenia.life.data.common.enums.ClsType;
import tw.com.branenor.gardenia.life.data.common.enums.Currency;
import tw.com.branenor.gardenia.life.data.common.enums.OddPremiumType;
import tw.com.branenor.gardenia.life.data.common.enums.PremiumCountRelation;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.common.enums.UWInsuredApprovalType;
import tw.com.branenor.gardenia.life.data.policy.policy.validation.PolItemValidation.PolItemNb1Save;
import tw.com.branenor.gardenia.life.data.policy.policy.validation.PolItemValidation.PolItemNb2Save;

@MappedSuperclass
public abstract class GenericInsuredItem extends GardeniaEntity {
	
	@JsonIgnore
	public abstract GenericInsured getInsured();

	@Column(name = "CODE", length = 20)
	protected String code;
	
	@Column(name = "BNF_GP_ID")
	protected Long bnfGroupId;

	/**
	 * Defaults to TWD and is stored by constant name in a ten-character column, so renaming a
	 * constant breaks existing rows.
	 */
	@Column(name = "CCY", length = 10)
	@Enumerated(EnumType.STRING)
	protected Currency currency = Currency.TWD;
	
	@Transient
	@Column(name = "LNAME", length = 100)
	protected String localName;
	
	/**
	 * Deprecated but still mapped to CLS_TP, so loads and saves keep reading and writing it.
	 */
	@Deprecated
	@Column(name = "CLS_TP", length = 10)
	@Enumerated(EnumType.STRING)
	protected ClsType clsType;
	
	/**
	 * Required only under PolItemNb1Save; a PolItemNb2Save check accepts null here.
	 */
	@NotNull(groups = PolItemNb1Save.class)
	@Column(name = "AMT_TP")
	@Enumerated(EnumType.STRING)
	protected AmountType amountType;
	
	@Column(name = "RT_CAL_TP")
	@Enumerated(EnumType.STRING)
	protected RateCalculateType rateCalculateType;
	
	/**
	 * Under either save group the amount must be zero or more, with at most seven integer and two
	 * fraction digits. So 9999999.99 passes, while 12345678.00 and 100.125 fail. Null passes both
	 * constraints, although the field starts at zero.
	 */
	@DecimalMin(value = "0.00", groups = {PolItemNb1Save.class, PolItemNb2Save.class})
	@Digits(integer = 7, fraction = 2, groups = {PolItemNb1Save.class, PolItemNb2Save.class})
	@Column(name = "INS_AMT", precision = 23, scale = 2)
	protected BigDecimal insAmount = ZERO;
	
	/**
	 * Carries no validation constraints, unlike premium and finalPremium, so no save group bounds
	 * its value.
	 */
	@Column(name = "PRD_PRM", precision = 23, scale = 2)
	protected BigDecimal periodPremium = ZERO;
	
	/**
	 * Has the same zero floor and seven-plus-two digit limit as insAmount, in both save groups.
	 */
	@DecimalMin(value = "0.00", groups = {PolItemNb1Save.class, PolItemNb2Save.class})
	@Digits(integer = 7, fraction = 2, groups = {PolItemNb1Save.class, PolItemNb2Save.class})
	@Column(name = "PRM", precision = 23, scale = 2)
	protected BigDecimal premium = ZERO;
	
	@DecimalMin(value = "0.00", groups = {PolItemNb1Save.class, PolItemNb2Save.class})
	@Digits(integer = 7, fraction = 2, groups = {PolItemNb1Save.class, PolItemNb2Save.class})
	@Column(name = "FNL_PRM", precision = 23, scale = 2)
	protected BigDecimal finalPremium = ZERO;
	
	/**
	 * These two premium columns declare no precision, scale or validation, so their column type
	 * follows the persistence provider's default for BigDecimal.
	 */
	@Column(name = "ISR_PRM")
	protected BigDecimal insuredPremium = ZERO;
	
	@Column(name = "AP_PRM")
	protected BigDecimal applicantPremium = ZERO;
	
	/**
	 * Starts at zero; only values of zero or more pass either save group.
	 */
	@DecimalMin(value = "0.00", groups = {PolItemNb1Save.class, PolItemNb2Save.class})
	@Digits(integer = 7, fraction = 2, groups = {PolItemNb1Save.class, PolItemNb2Save.class})
	@Column(name = "COMM_RT", precision = 5, scale = 2)
	protected BigDecimal commissionRate = ZERO;
	
	/**
	 * A rate with up to three integer and six fraction digits, matching the column's precision 9
	 * and scale 6. Under either save group 1.234567 passes and 1.2345678 fails.
	 */
	@DecimalMin(value = "0.00", groups = {PolItemNb1Save.class, PolItemNb2Save.class})
	@Digits(integer = 3, fraction = 6, groups = {PolItemNb1Save.class, PolItemNb2Save.class})
	@Column(name = "STD_RT", precision = 9, scale = 6)
	protected BigDecimal standardRate = ZERO;
	
	/**
	 * Deprecated, yet still required in both save groups, so an item without this value fails both
	 * PolItemNb1Save and PolItemNb2Save validation.
	 */
	@Deprecated
	@NotNull(groups = {PolItemNb1Save.class, PolItemNb2Save.class})
	@Column(name = "ODD_PRM_TP")
	@Enumerated(EnumType.STRING)
	protected OddPremiumType oddPremiumType;
	
	/**
	 * A nullable Boolean, so unset is distinct from false. The premiumCountRelation column below
	 * is independent, and no rule here ties the two together.
	 */
	@Column(name = "PRM_CT_FML")
	protected Boolean premiumCountByFamliy;

	@Column(name = "PRM_CT_RLT")
	@Enumerated(EnumType.STRING)
	protected PremiumCountRelation premiumCountRelation;

	/**
	 * The two dates are stored independently; this class does no ordering check between them.
	 */
	@Column(name = "EFF_DT")
	protected LocalDate effDate;

	@Column(name = "EXP_DT")
	protected LocalDate expDate;

	/**
	 * The current and original day counts are separate columns, so changing insuredDay leaves
	 * originalInsuredDay as it was.
	 */
	@Column(name = "ISR_DD", length = 4)
	protected Integer insuredDay;

	@Column(name = "ORI_ISR_DD", length = 4)
	protected Integer originalInsuredDay;

	@Column(name = "CAL_REC_MD", length = 10)
	@Enumerated(EnumType.STRING)
	protected CalculateRecordMode calculateRecordMode;

	/**
	 * Automatic and underwriter approval share the UWInsuredApprovalType enum but are stored in
	 * separate columns, each by constant name in ten characters.
	 */
	@Column(name = "AT_APV_TP", length = 10)
	@Enumerated(EnumType.STRING)
	protected UWInsuredApprovalType autoApprovalType;

	@Column(name = "UW_APV_TP", length = 10)
	@Enumerated(EnumType.STRING)
	protected UWInsuredApprovalType uwApprovalType;

	/**
	 * This and the remark below are free text limited only by column lengths of 20 and 500
	 * characters; no validation group checks them.
	 */
	@Column(name = "UW_ACT", length = 20)
	protected String uwAccount;

	@Column(name = "UW_APV_RMK", length = 500)
	protected String uwApprovalRemark;

	/**
	 * Defaults to false, but the setter accepts null, so a reader cannot count on a non-null
	 * value.
	 */
	@Column(name = "AMT_FLAG")
	protected Boolean amountFlag = false;

	/**
	 * The accessors read and write fields directly with no null checks or defaults, so setting
	 * null overwrites a zero or TWD starting value.
	 */
	public String getCode() {
		return code;
	}

	public Long getBnfGroupId() {
		return bnfGroupId;
	}

	public Currency getCurrency() {
		return currency;
	}

	public String getLocalName() {
		return localName;
	}

	@Deprecated
	public ClsType getClsType() {
		return clsType;
	}

	public AmountType getAmountType() {
		return amountType;
	}

	public RateCalculateType getRateCalculateType() {
		return rateCalculateType;
	}

	public BigDecimal getInsAmount() {
		return insAmount;
	}

	public BigDecimal getPeriodPremium() {
		return periodPremium;
	}

	public BigDecimal getPremium() {
		return premium;
	}

	public BigDecimal getFinalPremium() {
		return finalPremium;
	}

	public BigDecimal getInsuredPremium() {
		return insuredPremium;
	}

	public BigDecimal getApplicantPremium() {
		return applicantPremium;
	}

	public BigDecimal getCommissionRate() {
		return commissionRate;
	}

	public BigDecimal getStandardRate() {
		return standardRate;
	}

	@Deprecated
	public OddPremiumType getOddPremiumType() {
		return oddPremiumType;
	}

	public Boolean getPremiumCountByFamliy() {
		return premiumCountByFamliy;
	}

	public PremiumCountRelation getPremiumCountRelation() {
		return premiumCountRelation;
	}

	public LocalDate getEffDate() {
		return effDate;
	}

	public LocalDate getExpDate() {
		return expDate;
	}

	public Integer getInsuredDay() {
		return insuredDay;
	}

	public Integer getOriginalInsuredDay() {
		return originalInsuredDay;
	}

	public CalculateRecordMode getCalculateRecordMode() {
		return calculateRecordMode;
	}

	public UWInsuredApprovalType getAutoApprovalType() {
		return autoApprovalType;
	}

	public UWInsuredApprovalType getUwApprovalType() {
		return uwApprovalType;
	}

	public String getUwAccount() {
		return uwAccount;
	}

	public String getUwApprovalRemark() {
		return uwApprovalRemark;
	}

	public Boolean getAmountFlag() {
		return amountFlag;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setBnfGroupId(Long bnfGroupId) {
		this.bnfGroupId = bnfGroupId;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	@Deprecated
	public void setClsType(ClsType clsType) {
		this.clsType = clsType;
	}

	public void setAmountType(AmountType amountType) {
		this.amountType = amountType;
	}

	public void setRateCalculateType(RateCalculateType rateCalculateType) {
		this.rateCalculateType = rateCalculateType;
	}

	/**
	 * Setters skip validation; the bounds above apply only when a validator runs with a save
	 * group.
	 */
	public void setInsAmount(BigDecimal insAmount) {
		this.insAmount = insAmount;
	}

	public void setPeriodPremium(BigDecimal periodPremium) {
		this.periodPremium = periodPremium;
	}

	public void setPremium(BigDecimal premium) {
		this.premium = premium;
	}

	public void setFinalPremium(BigDecimal finalPremium) {
		this.finalPremium = finalPremium;
	}

	public void setInsuredPremium(BigDecimal insuredPremium) {
		this.insuredPremium = insuredPremium;
	}

	public void setApplicantPremium(BigDecimal applicantPremium) {
		this.applicantPremium = applicantPremium;
	}

	public void setCommissionRate(BigDecimal commissionRate) {
		this.commissionRate = commissionRate;
	}

	public void setStandardRate(BigDecimal standardRate) {
		this.standardRate = standardRate;
	}

	@Deprecated
	public void setOddPremiumType(OddPremiumType oddPremiumType) {
		this.oddPremiumType = oddPremiumType;
	}

	public void setPremiumCountByFamliy(Boolean premiumCountByFamliy) {
		this.premiumCountByFamliy = premiumCountByFamliy;
	}

	public void setPremiumCountRelation(PremiumCountRelation premiumCountRelation) {
		this.premiumCountRelation = premiumCountRelation;
	}

	public void setEffDate(LocalDate effDate) {
		this.effDate = effDate;
	}

	public void setExpDate(LocalDate expDate) {
		this.expDate = expDate;
	}

	public void setInsuredDay(Integer insuredDay) {
		this.insuredDay = insuredDay;
	}

	public void setOriginalInsuredDay(Integer originalInsuredDay) {
		this.originalInsuredDay = originalInsuredDay;
	}

	public void setCalculateRecordMode(CalculateRecordMode calculateRecordMode) {
		this.calculateRecordMode = calculateRecordMode;
	}

	public void setAutoApprovalType(UWInsuredApprovalType autoApprovalType) {
		this.autoApprovalType = autoApprovalType;
	}

	public void setUwApprovalType(UWInsuredApprovalType uwApprovalType) {
		this.uwApprovalType = uwApprovalType;
	}

	public void setUwAccount(String uwAccount) {
		this.uwAccount = uwAccount;
	}

	public void setUwApprovalRemark(String uwApprovalRemark) {
		this.uwApprovalRemark = uwApprovalRemark;
	}

	public void setAmountFlag(Boolean amountFlag) {
		this.amountFlag = amountFlag;
	}
	
}
