/*
 * Declares the columns that several policy entities share, as a JPA mapped superclass with no
 * table of its own, so each concrete subclass maps these fields into its own table and Lombok
 * generates their accessors. Most Bean Validation constraints belong to the PolicySave group and
 * are checked only when validation runs with that group, while the agent, sales and finance ratio
 * limits have no group and fall in the default one. Field initialisers give a new policy TWD
 * currency, today's apply date, zero premiums and an active contract status. The item, plan and
 * insured lists are left abstract, so each subclass chooses their concrete element type and
 * mapping.
 */
package tw.com.branenor.gardenia.life.data.common.entity.policy;

import static java.lang.Boolean.FALSE;
import static javax.persistence.EnumType.STRING;
import static tw.com.branenor.gardenia.life.data.common.enums.Currency.TWD;
import static tw.com.branenor.gardenia.life.data.common.enums.PremiumShareProportion.A;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Email;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.commons.validation.constraints.AssertThat;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.BeneficiaryType;
import tw.com.branenor.gardenia.life.data.common.enums.Currency;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredModifyType;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;
import tw.com.branenor.gardenia.life.data.common.enums.OddPremiumType;
import tw.com.branenor.gardenia.life.data.common.enums.PayMethod;
import tw.com.branenor.gardenia.life.data.common.enums.PayOddOption;
import tw.com.branenor.gardenia.life.data.common.enums.PayOption;
import tw.com.branenor.gardenia.life.data.common.enums.PremiumShareProportion;
import tw.com.branenor.gardenia.life.data.common.enums.UWApprovalType;
import tw.com.branenor.gardenia.life.data.common.validation.UniformNumber;
import tw.com.branenor.gardenia.life.data.policy.policy.validation.PolPolicyValidation.PolicySave;

/**
 * 保單共用欄位
 */
@MappedSuperclass
@Getter
@Setter
public abstract class GenericPolicy extends GardeniaEntity {

	/** 投保模式 */
	@Column(name = "MOD", length = 3)
	@Enumerated(STRING)
	protected InsuredModule module;

	/**
	 * 保單號碼
	 * */
	@Column(name = "POL_NO", length = 50)
	protected String policyNo;

	/**
	 * 要保人客戶代碼
	 * */
	@Column(name = "AP_CTM_CDE")
	protected String applicantCustomerCode;

	/**
	 * 要保人身分證號或統編
	 * */
	@UniformNumber(groups = PolicySave.class)
	@Size(max = 20, groups = PolicySave.class)
	@Column(name = "AP_IDNO", length = 20)
	protected String applicantIdno;

	/**
	 * 要保人身分證號或統編未填的註記
	 * */
	@Column(name = "AP_IDNO_EP")
	protected Boolean applicantIdnoEmpty = FALSE;

	/**
	 * 要保人姓名
	 * */
	@Size(max = 300, groups = PolicySave.class)
	@Column(name = "AP_LNAME", length = 300)
	protected String applicantLocalName;

	/**
	 * 法人代表姓名
	 * */
	@Size(max = 300, groups = PolicySave.class)
	@Column(name = "REP_LNAME", length = 300)
	protected String representativeLocalName;

	/**
	 * 負責人姓名
	 * */
	@Size(max = 300, groups = PolicySave.class)
	@Column(name = "UT_LNAME", length = 300)
	private String undertakerLocalName;

	/**
	 * 要保人郵遞區號
	 * */
	@Size(max = 10, groups = PolicySave.class)
	@Column(name = "AP_ZCODE", length = 10)
	protected String applicantZipCode;

	/**
	 * 要保人縣市
	 * */
	@Size(max = 50, groups = PolicySave.class)
	@Column(name = "AP_ZCTY", length = 50)
	protected String applicantZipCounty;

	/**
	 * 要保人鄉鎮區
	 * */
	@Size(max = 10, groups = PolicySave.class)
	@Column(name = "AP_ZDIST", length = 10)
	protected String applicantZipDistrict;

	/** 要保人地址 */
	@Size(max = 600, groups = PolicySave.class)
	@Column(name = "AP_ADDR", length = 600)
	protected String applicantAddress;

	/** 要保人電話 */
	@Size(max = 20, groups = PolicySave.class)
	@Pattern(regexp = "^[\\d()#-]*$", message = "請勿輸入0-9、()、#或-以外文字", groups = PolicySave.class)
	@Column(name = "AP_TEL", length = 20)
	protected String applicantTel;

	/** 要保人傳真 */
	@Size(max = 20, groups = PolicySave.class)
	@Pattern(regexp = "^[\\d()#-]*$", message = "請勿輸入0-9、()、#或-以外文字", groups = PolicySave.class)
	@Column(name = "AP_FAX", length = 20)
	protected String applicantFax;

	/** 要保人email */
	@Size(max = 50, groups = PolicySave.class)
	@Email(groups = PolicySave.class)
	@Column(name = "AP_EMAIL", length = 50)
	protected String applicantEmail;

	/** 幣別 */
	@Column(name = "CCY", length = 10)
	@Enumerated(STRING)
	protected Currency currency = TWD;

	/** 要保書填寫的要保日期 */
	@Column(name = "APP_DT")
	protected LocalDate applicationDate;

	/** 要保日期，不可大於當日 */
	@AssertThat(value = "forName('java.time.LocalDate').now().plusDays(1L).isAfter(this)", message = "不可大於當日", groups = PolicySave.class)
	@Column(name = "APPLY_DT")
	protected LocalDate applyDate = LocalDate.now();

	/** 保單生效日 */
	@Column(name = "EFF_DT")
	protected LocalDate effDate;

	/** 保單終止日 */
	@Column(name = "EXP_DT")
	protected LocalDate expDate;

	/** 業績日期 */
	@Size(max = 7, groups = PolicySave.class)
	@Column(name = "AC_DT", length = 7)
	protected String achievementDate;

	/** 繳別 */
	@Column(name = "PAY_MTH", length = 10)
	@Enumerated(STRING)
	protected PayMethod payMethod;

	/** 繳費選項 */
	@Column(name = "PAY_OPT", length = 1)
	@Enumerated(STRING)
	protected PayOption payOption;

	/** 職業類別代碼 */
	@Size(max = 3, groups = PolicySave.class)
	@Column(name = "OCCP_CODE", length = 3)
	protected String occupationalInjuryCode;

	/** 職業類別版本 */
	@Column(name = "OCCP_VER", length = 5)
	protected Integer occupationalInjuryVersion = 0;

	/** 佣金率 */
	@DecimalMin(value = "0", groups = PolicySave.class)
	@Digits(integer = 3, fraction = 1, groups = PolicySave.class)
	@Column(name = "COMM_RT", precision = 4, scale = 1)
	protected BigDecimal commissionRate = BigDecimal.ZERO;

	/** 紅利分配率 */
	@DecimalMin(value = "0", groups = PolicySave.class)
	@Digits(integer = 3, fraction = 1, groups = PolicySave.class)
	@Column(name = "DIV", precision = 4, scale = 1)
	protected BigDecimal dividend;

	/** 附加成本率 */
	@DecimalMin(value = "0", groups = PolicySave.class)
	@Digits(integer = 3, fraction = 1, groups = PolicySave.class)
	@Column(name = "ADD_CS_RT", precision = 4, scale = 1)
	protected BigDecimal additionalCostRate;

	/** 匯款日期 */
	@Column(name = "RMT_DT", length = 7)
	protected LocalDate remittanceDate;

	/** 支付日期 */
	@Column(name = "PAY_DT", length = 7)
	protected LocalDate payDaye;

	/** 支付後續日期 */
	@Column(name = "PAY_AF_DT", length = 7)
	protected LocalDate payAfterDate;

	/**
	 * 員工負擔保費比例
	 * */
	@Max(value = 100, groups = PolicySave.class)
	@Column(name = "EMP_BD_PRM")
	protected Integer employeeBurdenPremium = 0;

	/**
	 * 眷屬負擔保費比例
	 * */
	@Max(value = 100, groups = PolicySave.class)
	@Column(name = "DEP_BD_PRM")
	protected Integer dependentBurdenPremium = 0;

	/** 保費分攤比例 */
	@Enumerated(STRING)
	@Column(name = "PRM_SHA_RT", length = 1)
	protected PremiumShareProportion premiumShareProportion = A;

	/** 本保單計算的保費 */
	@DecimalMin(value = "0", groups = PolicySave.class)
	@Digits(integer = 19, fraction = 2, groups = PolicySave.class)
	@Column(name = "PRM", precision = 19, scale = 2)
	protected BigDecimal premium = BigDecimal.ZERO;

	/** 要保人繳交的保費 */
	@Column(name = "AP_PRM")
	protected BigDecimal applicantPremium = BigDecimal.ZERO;

	/** 暫收保費 */
	@Column(name = "TY_PRM")
	protected BigDecimal temporaryPremium = BigDecimal.ZERO;

	/** 溢繳保費 */
	@Column(name = "OF_PRM")
	protected BigDecimal overflowPremium = BigDecimal.ZERO;

	/** 團體或個人險的註記 */
	@Column(name = "IS_GP")
	protected Boolean isGroup = FALSE;

	/**
	 * 團體代碼
	 * */
	@Column(name = "GP_CODE", length = 150)
	protected String groupCode;

	/**
	 * 團體名稱
	 * */
	@Column(name = "GP_NAME", length = 150)
	protected String groupName;

	/** 通路代號 */
	@NotNull(groups = PolicySave.class)
	@Column(name = "CNL_CODE")
	protected String channelCode;

	/** 零頭保費類型 */
	@Column(name = "ODD_PRM_TP")
	@Enumerated(STRING)
	protected OddPremiumType oddPremiumType;

	/**
	 * 業務員1編號(註冊字號)
	 * */
	@Column(name = "AGT1_REGNO", length = 20)
	protected String agent1Regno;

	/**
	 * 業務員1身分證號
	 * */
	@Column(name = "AGT1_IDNO", length = 20)
	protected String agent1Idno;

	/**
	 * 業務員2編號(註冊字號)
	 * */
	@Column(name = "AGT2_REGNO", length = 20)
	protected String agent2Regno;

	/**
	 * 業務員2身分證號
	 * */
	@Column(name = "AGT2_IDNO", length = 20)
	protected String agent2Idno;

	/** 業務員1津貼比率 */
	@DecimalMin("0")
	@Digits(integer = 3, fraction = 0)
	@Column(name = "AGT1_AW_RT", precision = 3, scale = 0)
	protected BigDecimal agent1Allowance1Ratio;

	/** 業務員2津貼比率 */
	@DecimalMin("0")
	@Digits(integer = 3, fraction = 0)
	@Column(name = "AGT2_AW_RT", precision = 3, scale = 0)
	protected BigDecimal agent2Allowance2Ratio;

	/** 銷售業務員編號(註冊字號) */
	@Column(name = "SALE_REGNO", length = 20)
	protected String salesRegno;

	/** 銷售業務員身分證號 */
	@Column(name = "SALE_IDNO", length = 20)
	protected String salesIdno;

	/** 銷售業務員比率 */
	@DecimalMin("0")
	@Digits(integer = 3, fraction = 0)
	@Column(name = "SALE_RT", precision = 3, scale = 0)
	protected BigDecimal salesRatio;

	/** 招攬來源代碼1 */
	@Column(name = "SLC1_CODE")
	protected String solicitation1Code;

	/**
	 * 招攬來源代碼2
	 * */
	@Column(name = "SLC2_CODE")
	protected String solicitation2Code;

	/**
	 * 分公司代號
	 */
	@Column(name = "BRN")
	protected String branchCode;

	/** 簽署人 */
	@Column(name = "SIGN")
	protected String signatory;

	/** 是否附被保險人同意書的註記 */
	@Column(name = "AT_ISR_CST")
	protected Boolean hasAttachInsuredConsent;

	/** 金融業務比率 */
	@DecimalMin("0")
	@Digits(integer = 3, fraction = 0)
	@Column(name = "FIN_RT", precision = 3, scale = 0)
	protected BigDecimal financeRatio;

	/** 是否為轉介保單的註記 */
	@Column(name = "IS_RFR")
	protected Boolean isReferral;

	/** 是否為專案保單的註記 */
	@Column(name = "IS_PJT")
	protected Boolean isProject;

	/**
	 * 專案代號
	 */
	@Deprecated
	@Column(name = "PJT_CODE", length = 20)
	protected String projectCode;

	/** 契約狀態 */
	@Column(name = "CTC_ST", length = 10)
	@Enumerated(STRING)
	protected Status contractStatus = Status.ACTIVE;

	/** 受益人類型 */
	@Column(name = "BEN_TP")
	@Enumerated(STRING)
	protected BeneficiaryType beneficiaryType;
	
	/** 承保核准類型 */
	@Column(name = "UW_APV_TP", length = 10)
	@Enumerated(STRING)
	protected UWApprovalType uwApprovalType;
	
	/** 承保版本 */
	@Column(name = "UW_VER")
	protected Integer uwVersion = 0;
	
	/** 零頭結算類型 */
	@Column(name = "ODD_STM_TP", length = 1)
	@Enumerated(STRING)
	protected PayOddOption oddSettlementType;
	
	/** 被保險人異動類型 */
	@Column(name = "ISR_MOD_TP", length = 1)
	@Enumerated(STRING)
	protected InsuredModifyType insuredModifyType;

	/**
	 * 保單生效年份，格式為YYYY
	 */
	@Column(name = "EFF_YEAR", length = 4)
	protected String effYear;

	/**
	 * 保單是否以責任險給付
	 */
	@Column(name = "IS_LIA_STL")
	protected Boolean isLiaSettle = false;
	
	/**
	 * 險種檔
	 */
	public abstract List<? extends GenericItem> getItems();

	/**
	 * Items are written through a wildcard list type, so the compiler does not check which
	 * GenericItem subclass the elements belong to. A subclass that stores a list of one particular
	 * item type has to convert or cast the argument itself, and a list holding a different item
	 * subclass is only caught when an element is later read as the narrower type. The getter above
	 * also returns a wildcard list. Callers can read its elements as GenericItem but cannot add
	 * anything except null through that reference, so new items have to be added through the
	 * subclass's own typed list.
	 */
	public abstract void setItems(List<? extends GenericItem> items);

	/**
	 * 計劃檔
	 */
	public abstract List<? extends GenericPlan> getPlans();

	/**
	 * Plans follow the same wildcard contract as items. Any list whose elements extend GenericPlan
	 * compiles as an argument here, so element-type checking is the implementing subclass's job.
	 * Code that works only with this base type can read and replace the whole plan list but cannot
	 * add single plans to it, because the element type behind the wildcard is unknown. Whether the
	 * subclass keeps the passed list itself or copies its elements depends on the subclass.
	 */
	public abstract void setPlans(List<? extends GenericPlan> plans);
	
	/**
	 * 被保險人檔
	 */
	public abstract List<? extends GenericInsured> getInsureds();

	/**
	 * Insureds complete the third abstract get/set pair, with the same wildcard rules as items and
	 * plans. Because all three pairs are abstract, every concrete policy entity must implement all
	 * six methods before it can be instantiated. That lets code holding only a GenericPolicy reach
	 * the items, plans and insureds together with the shared columns above, such as premium,
	 * currency and dates. For example, a caller can walk getInsureds() next to the policy's
	 * premium and effective date without knowing which concrete policy class it has.
	 */
	public abstract void setInsureds(List<? extends GenericInsured> insureds);

}
