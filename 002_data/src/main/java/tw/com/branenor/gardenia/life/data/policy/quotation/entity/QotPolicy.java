/*
 * Maps one row of table Q_POL to a quotation policy record for JPA, with Lombok generating
 * accessors, constructors and a builder. Bean Validation constraints are grouped under
 * QotPolicyInsertGroup and QotPolicyUpdateGroup, so they are checked only when a caller validates
 * against one of those groups. Transient fields carry extra values that are never stored. Three
 * lazily loaded child lists of plans and rate items are owned by the child side, which points back
 * through a qotPolicy field, and persistence operations cascade to them.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.entity;

import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.hibernate.validator.constraints.Email;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.ApplyChannel;
import tw.com.branenor.gardenia.life.data.common.enums.Currency;
import tw.com.branenor.gardenia.life.data.common.enums.OpStatus;
import tw.com.branenor.gardenia.life.data.common.enums.PayOption;
import tw.com.branenor.gardenia.life.data.common.enums.PeriodType;
import tw.com.branenor.gardenia.life.data.common.enums.TimeFlag;
import tw.com.branenor.gardenia.life.data.common.validation.UniformNumber;
import tw.com.branenor.gardenia.life.data.policy.quotation.validation.QotPolicyInsertGroup;
import tw.com.branenor.gardenia.life.data.policy.quotation.validation.QotPolicyUpdateGroup;

@Entity
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Table(name = "Q_POL")
public class QotPolicy extends GardeniaEntity {

	/******************************************************************************
	 * 
	 * DB Mappings
	 * 
	 *****************************************************************************/

	@Column(name = "QUO_NO", length = 20)
	protected String quotationNo;

	/**
	 * EnumType.STRING stores the constant's name, so the column holds text such as "TWD" rather
	 * than an ordinal. Renaming a constant breaks existing rows; reordering constants does not.
	 * Names longer than 10 characters would not fit the column.
	 */
	@Column(name = "CCY", length = 10)
	@Enumerated(EnumType.STRING)
	@Builder.Default
	protected Currency currency = Currency.TWD;

	@Column(name = "PRM", precision = 19, scale = 2)
	@Builder.Default
	protected BigDecimal premium = BigDecimal.ZERO;

	// 報價狀態
	@Column(name = "OP_ST", length = 10)
	@Enumerated(EnumType.STRING)
	protected OpStatus opStatus;

	/**
	 * JPA applies a column length only to string-valued columns, so length = 5 on Boolean fields
	 * like this one does not control how the value is stored. isRenew has no default and no
	 * constraint, so it may be persisted as null.
	 */
	@Column(name = "IS_RENEW", length = 5)
	protected Boolean isRenew;

	// 要保人
	@UniformNumber(groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "APP_IDNO", length = 20)
	protected String applicantIdno;

	@Size(max = 300, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@NotEmpty(groups = { QotPolicyInsertGroup.class })
	@Column(name = "APP_LNAME", length = 300)
	protected String applicantLocalName;

	// 代表人姓名
	@Size(max = 300, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "REP_LNAME", length = 300)
	protected String representativeLocalName;

	// 要保人電話
	@Size(max = 20, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Pattern(regexp = "^[\\d()#-]*$", message = "\u8acb\u52ff\u8f38\u51650-9\u3001()\u3001#\u6216-\u4ee5\u5916\u6587\u5b57", groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "APP_TEL", length = 20)
	protected String applicantTel;

	// 要保人分機
	@Size(max = 10, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Pattern(regexp = "^[\\d#-]*$", message = "\u8acb\u52ff\u8f38\u51650-9\u3001#\u6216-\u4ee5\u5916\u6587\u5b57", groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "APP_EXT", length = 10)
	protected String applicantExt;

	// 要保人傳真
	@Size(max = 20, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Pattern(regexp = "^[\\d()#-]*$", message = "\u8acb\u52ff\u8f38\u51650-9\u3001()\u3001#\u6216-\u4ee5\u5916\u6587\u5b57", groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "APP_FAX", length = 20)
	protected String applicantFax;

	// 要保人E-MAIL
	@Size(max = 50, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Email(groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "APP_EMAIL", length = 50)
	protected String applicantEmail;

	// 要保人郵遞區號
	@Size(max = 10, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "APP_ZCODE", length = 10)
	protected String applicantZipCode;

	// 要保人郵遞縣市
	@Size(max = 50, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "APP_ZCTY", length = 50)
	protected String applicantZipCounty;

	// 要保人郵遞區
	@Size(max = 10, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "APP_ZDIST", length = 10)
	protected String applicantZipDistrict;

	// 要保人地址
	@Size(max = 600, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "APP_ADDR", length = 600)
	protected String applicantAddress;

	// 要保人行業別
	@Size(max = 10, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "BI_TP", length = 10)
	protected String businessType;

	// 要保人行業別說明
	@Size(max = 150, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "BI_TP_DESR", length = 150)
	protected String businessTypeDescription;

	// 要保人資本額
	@DecimalMin(value = "0.00", groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Digits(integer = 7, fraction = 2, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "APP_CPL", precision = 23, scale = 2)
	@Builder.Default
	protected BigDecimal applicantCapital = BigDecimal.ZERO;

	// 前三年營收
	@Digits(integer = 7, fraction = 2, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "TR_YR_RVN", precision = 23, scale = 2)
	@Builder.Default
	protected BigDecimal threeYearRevenue = BigDecimal.ZERO;

	// 被保險人總人數
	@Range(min = 0, max = 999999, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "ISR_TTL_CT", length = 10)
	@Builder.Default
	protected Integer insuredTotalCount = 0;

	// 員工是否單純參加本保險
	@NotNull(groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "IS_EMP", length = 5)
	protected Boolean isEmployee;

	// 被保人是否為新增被保人
	@NotNull(groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "IS_NEW", length = 5)
	protected Boolean isNew;

	// 契約起保日
	@Column(name = "EFF_DT")
	@Builder.Default
	protected LocalDate effDate = LocalDate.now();

	// 契約到期日
	@Column(name = "EXP_DT")
	@Builder.Default
	protected LocalDate expDate = LocalDate.now().plusYears(1);

	// 直效行銷
	@Column(name = "IS_DR_SALE", length = 5)
	protected Boolean isDirectSales;

	// 利害關係人
	@Column(name = "IS_STH", length = 5)
	protected Boolean isStakeholder;

	// 計價頻率
	@Column(name = "PRD_TP", length = 1)
	@Enumerated(EnumType.STRING)
	@Builder.Default
	protected PeriodType periodType = PeriodType.Y;

	// 繳法
	@Column(name = "PAY_OPT", length = 1)
	@Enumerated(EnumType.STRING)
	@Builder.Default
	protected PayOption payOption = PayOption.A;

	// 業務員代號
	@Size(max = 20, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "AGT_CODE", length = 20)
	protected String agentCode;

	// 核保狀態
	@Column(name = "IS_APV", length = 5)
	protected Boolean isApproval;

	// 正本列印份數
	@Column(name = "POL_PT_ORI", length = 3)
	@Builder.Default
	protected Integer polPrintOrig = 0;

	// 影本列印份數
	@Column(name = "POL_PT_C", length = 3)
	@Builder.Default
	protected Integer polPrintCopy = 0;

	// 申請日期
	@Column(name = "AY_DT")
	protected LocalDate applyDate;

	// 業務助理
	@Size(max = 20, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "KIN_ACT", length = 20)
	protected String keyinAccount;

	// 專案代號
	@Size(max = 20, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "PJT_CODE", length = 20)
	protected String projectCode;

	// 契約狀態
	@Column(name = "CTC_ST", length = 10)
	@Enumerated(EnumType.STRING)
	@Builder.Default
	protected Status contractStatus = Status.ACTIVE;

	// 團體險判斷
	@Column(name = "IS_GP", length = 5)
	protected Boolean isGroup;

	// 團體險順向方案中文名稱
	@Size(max = 150, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "GP_NAME", length = 150)
	protected String groupName;

	// 是否為職災險
	@Column(name = "IS_OCCP", length = 5)
	protected Boolean isOccupationalInjury;

	// 職災險業務代號
	@Column(name = "OCCP_CODE", length = 3)
	protected String occupationalInjuryCode;

	// 職災版別
	@Column(name = "OCCP_VER", length = 5)
	@Builder.Default
	protected Integer occupationalInjuryVersion = 0;

	// 月薪
	@DecimalMin(value = "0.00", groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Digits(integer = 7, fraction = 2, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "SLR", precision = 19, scale = 2)
	@Builder.Default
	protected BigDecimal monthlySalary = BigDecimal.ZERO;

	// 平均月投保薪資
	@DecimalMin(value = "0.00", groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Digits(integer = 7, fraction = 2, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "ISC_SLR", precision = 19, scale = 2)
	@Builder.Default
	protected BigDecimal monthlyInsuranceSalary = BigDecimal.ZERO;

	// 平均月投保薪資差異
	@Digits(integer = 7, fraction = 2, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "ISC_SLR_DI", precision = 19, scale = 2)
	@Builder.Default
	protected BigDecimal monthlyInsuranceSalaryDiff = BigDecimal.ZERO;

	// 理賠金 ( 費率分子 )
	@Digits(integer = 7, fraction = 2, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "CLM_AMT", precision = 23, scale = 2)
	@Builder.Default
	protected BigDecimal claimAmount = BigDecimal.ZERO;

	// 費率的分母
	@Digits(integer = 6, fraction = 4, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "CLM_RT", precision = 10, scale = 4)
	@Builder.Default
	protected BigDecimal claimRate = BigDecimal.ZERO;

	// 是否投保重大疾病
	@Column(name = "IS_CRI_I", length = 5)
	protected Boolean isCriticalIllness;

	// 重大疾病說明
	@Column(name = "CRI_I_DESR", length = 300)
	protected String criticalIllnessDescription;

	// 時差
	@Column(name = "TM_FG", length = 10)
	@Enumerated(EnumType.STRING)
	protected TimeFlag timeFlag;

	// 要保人負擔員工健保比例
	@Column(name = "BD_EMP_RT", precision = 5, scale = 2)
	protected BigDecimal applicantBurdenEmployeeRate;

	// 要保人負擔眷屬健保比例
	@Column(name = "BD_FML_RT", precision = 5, scale = 2)
	protected BigDecimal applicantBurdenFamilyRate;

	// 方案代號
	@Column(name = "PL_CODE", length = 10)
	protected String planCode;

	// 版更
	@Column(name = "VER", length = 5)
	@Builder.Default
	private Integer version = 1;

	/**
	 * The builder defaults give a new quotation version 1, isFinal false and isLast true. Objects
	 * made with the no-args constructor or the all-args constructor get whatever those
	 * constructors assign rather than going through the builder. The three fields are private and
	 * reached through the Lombok accessors.
	 */
	@Column(name = "IS_FNL", length = 5)
	@Builder.Default
	private Boolean isFinal = false;

	/**
	 * Nothing in this class changes isLast when another version is saved. Any code that keeps it
	 * consistent across versions of the same quotation must set it explicitly.
	 */
	@Column(name = "IS_LAST", length = 5)
	@Builder.Default
	private Boolean isLast = true;

	// 報價有效期限
	@Column(name = "EPR_DT")
	private LocalDate expireDate;

	// 申請管道
	@Column(name = "AY_CNL", length = 30)
	@Enumerated(EnumType.STRING)
	private ApplyChannel applyChannel;

	// 申請公司
	@Column(name = "AY_OFFICE", length = 30)
	private String applyOffice;

	// 申請業務員
	@Column(name = "AY_AGT", length = 30)
	private String applyAgent;

	// 與平均費率折扣率
	@Column(name = "DCT_RT", precision = 9, scale = 6)
	private BigDecimal discountRate;

	// 平均費率
	@Column(name = "AVG_RT", precision = 6, scale = 2)
	private BigDecimal averageRate;

	/******************************************************************************
	 * 
	 * Non DB Mappings
	 * 
	 *****************************************************************************/

	@Transient
	private Map<Integer, Long> versions;

	@Transient
	private LocalDateTime expTimeBegin;

	/**
	 * This is a transient LocalDateTime, while the applyDate pair below holds LocalDate values.
	 * Comparing it against a LocalDate column such as expDate needs a conversion by whoever uses
	 * it.
	 */
	@Transient
	private LocalDateTime expTimeEnd;

	/**
	 * This is a transient date that is not persisted, kept apart from the mapped applyDate column.
	 */
	@Transient
	private LocalDate applyDateBegin;

	/**
	 * This is a transient field; values set here are lost once the entity is reloaded from the
	 * database.
	 */
	@Transient
	private LocalDate applyDateEnd;

	/**
	 * itemCodes holds all its codes in one String rather than a list. Any caller that needs
	 * separate codes must split it in its own code, and nothing here fixes a separator.
	 */
	@Transient
	private String itemCodes;

	/******************************************************************************
	 * 
	 * Child Mappings
	 * 
	 *****************************************************************************/

	@JsonManagedReference("qotPlan_associations")
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "qotPolicy")
	private List<QotPlan> qotPlans;

	@JsonManagedReference("qotRateItem_associations")
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "qotPolicy")
	private List<QotRateItem> qotRateItems;

	/**
	 * As with the other two lists, FetchType.LAZY defers loading until first access. Reading the
	 * list, including through JSON serialization, after the persistence context has closed can
	 * fail.
	 */
	@JsonManagedReference("qotRateItemCal_associations")
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "qotPolicy")
	private List<QotRateItemCal> qotRateItemCals;

}
