/*
 * JPA entity for C_LF_ISC holding one life-insurance claim's medical, burn, treatment, death and
 * transport details, linked one-to-one to a ClmRegistration. It owns five child lists (hospitals,
 * operations, actual expenses, deformities and other details). Saving or deleting it cascades to
 * each list, and a row dropped from a list is deleted. String and area fields carry
 * bean-validation limits that apply only when the ClmLifeInsuranceValidation.LifeInsuranceSave
 * group is validated. The setters only assign; they check nothing.
 */
package tw.com.branenor.gardenia.life.data.claim.common.entity;

import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Size;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Where;

import tw.com.branenor.commons.enums.YesNo;
import tw.com.branenor.gardenia.life.data.claim.common.validation.ClmLifeInsuranceValidation;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmBurnsArea;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmBurnsRange;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmDeathPlace;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmDeathType;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmFertilityType;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

/**
 * JsonIdentityInfo writes each instance once with an integer jsonId and later refers to it by that
 * id. This keeps Jackson from looping between this entity and ClmRegistration, which point at each
 * other.
 */
@Entity
@Table(name = "C_LF_ISC")
@JsonIdentityInfo(generator = ObjectIdGenerators.IntSequenceGenerator.class, property = "jsonId")
public class ClmLifeInsurance extends GardeniaEntity {

	/**
	 * 生理狀況 -- 生育 類型
	 */
	@Column(name = "FTLT_TP", length = 10)
	@Enumerated(EnumType.STRING)
	private ClmFertilityType fertilityType;

	/**
	 * 生理狀況 -- 生育 日期
	 */
	@Column(name = "FTLT_DT")
	private LocalDate fertilityDate;

	/**
	 * 特殊推度 -- 日期
	 */
	@Column(name = "SP_DS_DT")
	private LocalDate spDsDate;

	/**
	 * 特殊推度 -- 項目
	 */
	@Size(max = 50, groups = ClmLifeInsuranceValidation.LifeInsuranceSave.class)
	@Column(name = "SP_DS_IT", length = 50)
	private String spDsItem;

	/**
	 * 百分比 -- 烧燙傷範圍
	 */
	@Column(name = "BRS_RANGE", length = 10)
	@Enumerated(EnumType.STRING)
	private ClmBurnsRange range;

	/**
	 * 百分比 -- 度數
	 */
	@Column(name = "BRS_DEGREE", length = 1)
	@Enumerated(EnumType.STRING)
	private ClmBurnsArea degree;

	/**
	 * 百分比 -- 面積
	 */
	@DecimalMax(value = "100.0", groups = ClmLifeInsuranceValidation.LifeInsuranceSave.class)
	@DecimalMin(value = "0.0", groups = ClmLifeInsuranceValidation.LifeInsuranceSave.class)
	@Digits(integer = 3, fraction = 1, groups = ClmLifeInsuranceValidation.LifeInsuranceSave.class)
	@Column(name = "BRS_AREA", precision = 4, scale = 1)
	private BigDecimal area;

	/**
	 * 百分比 -- 面積
	 */
	@DecimalMax(value = "100.0", groups = ClmLifeInsuranceValidation.LifeInsuranceSave.class)
	@DecimalMin(value = "0.0", groups = ClmLifeInsuranceValidation.LifeInsuranceSave.class)
	@Digits(integer = 3, fraction = 1, groups = ClmLifeInsuranceValidation.LifeInsuranceSave.class)
	@Column(name = "BRS_AREA2", precision = 4, scale = 1)
	private BigDecimal area2;

	/**
	 * 開始化學治療日期
	 */
	@Column(name = "CCR_DT")
	private LocalDate ccrDate;

	/**
	 * 化學治療完成日期
	 */
	@Column(name = "CCR_OP_DT")
	private LocalDate ccrOpDate;

	/**
	 * 骨髓移植日期
	 */
	@Column(name = "HSCT_DT")
	private LocalDate hsctDate;

	/**
	 * 移植完成日期
	 */
	@Column(name = "PTSS_DT")
	private LocalDate ptssDate;

	@Column(name = "BR_R_DT")
	private LocalDate brRightDate;

	@Column(name = "BR_L_DT")
	private LocalDate brLeftDate;

	/**
	 * 死亡日期
	 */
	@Column(name = "DET_DT")
	private LocalDate deathDate;

	/**
	 * 檢驗書發生日期
	 */
	@Column(name = "DET_DOC_DT")
	private LocalDate deathDocDate;

	/**
	 * 死亡地點
	 */
	@Column(name = "DET_PLC", length = 20)
	@Enumerated(EnumType.STRING)
	private ClmDeathPlace deathPlace;

	/**
	 * 死亡類型
	 */
	@Column(name = "DET_TP", length = 20)
	@Enumerated(EnumType.STRING)
	private ClmDeathType deathType;

	/**
	 * 公共輸運合格證號
	 */
	@Size(max = 10, groups = ClmLifeInsuranceValidation.LifeInsuranceSave.class)
	@Column(name = "PUB_PTR_CD", length = 10)
	private String pubPtrCd;

	/**
	 * 檢察官
	 */
	@Size(max = 50, groups = ClmLifeInsuranceValidation.LifeInsuranceSave.class)
	@Column(name = "PROSECUTOR", length = 50)
	private String prosecutor;

	/**
	 * 法醫師
	 */
	@Size(max = 50, groups = ClmLifeInsuranceValidation.LifeInsuranceSave.class)
	@Column(name = "FORENSIC", length = 50)
	private String forensic;

	/**
	 * 運輸方式
	 */
	@Column(name = "TRANSPORT", length = 1)
	private String transport;

	/**
	 * 公共輸運工具
	 */
	@Column(name = "PUB_TRANS", length = 1)
	@Enumerated(EnumType.STRING)
	private YesNo pubTrans;

	/**
	 * 乘客
	 */
	@Column(name = "PASSENGER", length = 1)
	@Enumerated(EnumType.STRING)
	private YesNo passenger;

	/**
	 * This side owns the C_RGST_ID foreign key; ClmRegistration maps the same link with mappedBy.
	 * Lazy, so the registration loads on first access.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "C_RGST_ID")
	private ClmRegistration clmRegistration;

	/**
	 * One-way one-to-many: the hospital rows carry C_LF_ISCID pointing back here. Hibernate writes
	 * that column when this entity flushes. Cascade ALL plus orphanRemoval means a hospital taken
	 * out of this list is deleted, not just unlinked.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, orphanRemoval = true)
	@JoinColumn(name = "C_LF_ISCID")
	private List<ClmHospital> clmHospitals;

	/**
	 * Same ownership as clmHospitals, applied to ClmOperation rows in C_OPRT.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, orphanRemoval = true)
	@JoinColumn(name = "C_LF_ISCID")
	private List<ClmOperation> clmOperations;

	/**
	 * Same ownership as clmHospitals, applied to ClmActualExpense rows.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, orphanRemoval = true)
	@JoinColumn(name = "C_LF_ISCID")
	private List<ClmActualExpense> clmActualExpenses;

	/**
	 * Same ownership as clmHospitals, applied to ClmDeformity rows.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, orphanRemoval = true)
	@JoinColumn(name = "C_LF_ISCID")
	private List<ClmDeformity> clmDeformitys;

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, orphanRemoval = true)
	@JoinColumn(name = "MP_ID", referencedColumnName = "ID")
	@Where(clause = "TP IN ('RADIATION_DATE','CHEMISTRY_DATE','OCCUP_INJURY_PAYROLL','OCCUP_INJURY_DATE')")
	@ForeignKey(name = "none")
	private List<ClmOtherDetail> clmOtherDetails;

	/**
	 * Prints only the scalar columns. It leaves out the lazy registration and the child lists, so
	 * calling it never touches them and cannot start lazy loading.
	 */
	@Override
	public String toString() {
		return "ClmLifeInsurance [fertilityType=" + fertilityType + ", fertilityDate=" + fertilityDate + ", spDsDate="
				+ spDsDate + ", spDsItem=" + spDsItem + ", range=" + range + ", degree=" + degree + ", area=" + area
				+ ", area2=" + area2 + ", ccrDate=" + ccrDate + ", ccrOpDate=" + ccrOpDate + ", hsctDate=" + hsctDate
				+ ", ptssDate=" + ptssDate + ", brRightDate=" + brRightDate + ", brLeftDate=" + brLeftDate
				+ ", deathDate=" + deathDate + ", deathDocDate=" + deathDocDate + ", deathPlace=" + deathPlace
				+ ", deathType=" + deathType + ", pubPtrCd=" + pubPtrCd + ", prosecutor=" + prosecutor + ", forensic="
				+ forensic + ", transport=" + transport + ", pubTrans=" + pubTrans + ", passenger=" + passenger + "]";
	}

	public ClmFertilityType getFertilityType() {
		return this.fertilityType;
	}

	public LocalDate getFertilityDate() {
		return this.fertilityDate;
	}

	public LocalDate getSpDsDate() {
		return this.spDsDate;
	}

	public String getSpDsItem() {
		return this.spDsItem;
	}

	public ClmBurnsRange getRange() {
		return this.range;
	}

	/**
	 * Stored by constant name in a one-character column, so only names that fit in one character
	 * can be saved.
	 */
	public ClmBurnsArea getDegree() {
		return this.degree;
	}

	public BigDecimal getArea() {
		return this.area;
	}

	public BigDecimal getArea2() {
		return this.area2;
	}

	public LocalDate getCcrDate() {
		return this.ccrDate;
	}

	public LocalDate getCcrOpDate() {
		return this.ccrOpDate;
	}

	public LocalDate getHsctDate() {
		return this.hsctDate;
	}

	public LocalDate getPtssDate() {
		return this.ptssDate;
	}

	public LocalDate getBrRightDate() {
		return this.brRightDate;
	}

	public LocalDate getBrLeftDate() {
		return this.brLeftDate;
	}

	public LocalDate getDeathDate() {
		return this.deathDate;
	}

	public LocalDate getDeathDocDate() {
		return this.deathDocDate;
	}

	public ClmDeathPlace getDeathPlace() {
		return this.deathPlace;
	}

	public ClmDeathType getDeathType() {
		return this.deathType;
	}

	public String getPubPtrCd() {
		return this.pubPtrCd;
	}

	public String getProsecutor() {
		return this.prosecutor;
	}

	public String getForensic() {
		return this.forensic;
	}

	public String getTransport() {
		return this.transport;
	}

	/**
	 * Stored by YesNo constant name in a one-character column.
	 */
	public YesNo getPubTrans() {
		return this.pubTrans;
	}

	public YesNo getPassenger() {
		return this.passenger;
	}

	/**
	 * A lazy proxy; reading its fields outside an open persistence context fails in Hibernate.
	 */
	public ClmRegistration getClmRegistration() {
		return this.clmRegistration;
	}

	public List<ClmHospital> getClmHospitals() {
		return this.clmHospitals;
	}

	public List<ClmOperation> getClmOperations() {
		return this.clmOperations;
	}

	public List<ClmActualExpense> getClmActualExpenses() {
		return this.clmActualExpenses;
	}

	public List<ClmDeformity> getClmDeformitys() {
		return this.clmDeformitys;
	}

	/**
	 * Holds only details whose TP is RADIATION_DATE, CHEMISTRY_DATE, OCCUP_INJURY_PAYROLL or
	 * OCCUP_INJURY_DATE.
	 */
	public List<ClmOtherDetail> getClmOtherDetails() {
		return this.clmOtherDetails;
	}

	public void setFertilityType(ClmFertilityType fertilityType) {
		this.fertilityType = fertilityType;
	}

	public void setFertilityDate(LocalDate fertilityDate) {
		this.fertilityDate = fertilityDate;
	}

	public void setSpDsDate(LocalDate spDsDate) {
		this.spDsDate = spDsDate;
	}

	public void setSpDsItem(String spDsItem) {
		this.spDsItem = spDsItem;
	}

	public void setRange(ClmBurnsRange range) {
		this.range = range;
	}

	public void setDegree(ClmBurnsArea degree) {
		this.degree = degree;
	}

	public void setArea(BigDecimal area) {
		this.area = area;
	}

	public void setArea2(BigDecimal area2) {
		this.area2 = area2;
	}

	public void setCcrDate(LocalDate ccrDate) {
		this.ccrDate = ccrDate;
	}

	public void setCcrOpDate(LocalDate ccrOpDate) {
		this.ccrOpDate = ccrOpDate;
	}

	public void setHsctDate(LocalDate hsctDate) {
		this.hsctDate = hsctDate;
	}

	public void setPtssDate(LocalDate ptssDate) {
		this.ptssDate = ptssDate;
	}

	public void setBrRightDate(LocalDate brRightDate) {
		this.brRightDate = brRightDate;
	}

	public void setBrLeftDate(LocalDate brLeftDate) {
		this.brLeftDate = brLeftDate;
	}

	public void setDeathDate(LocalDate deathDate) {
		this.deathDate = deathDate;
	}

	public void setDeathDocDate(LocalDate deathDocDate) {
		this.deathDocDate = deathDocDate;
	}

	public void setDeathPlace(ClmDeathPlace deathPlace) {
		this.deathPlace = deathPlace;
	}

	public void setDeathType(ClmDeathType deathType) {
		this.deathType = deathType;
	}

	public void setPubPtrCd(String pubPtrCd) {
		this.pubPtrCd = pubPtrCd;
	}

	public void setProsecutor(String prosecutor) {
		this.prosecutor = prosecutor;
	}

	public void setForensic(String forensic) {
		this.forensic = forensic;
	}

	public void setTransport(String transport) {
		this.transport = transport;
	}

	public void setPubTrans(YesNo pubTrans) {
		this.pubTrans = pubTrans;
	}

	public void setPassenger(YesNo passenger) {
		this.passenger = passenger;
	}

	/**
	 * Because this side owns C_RGST_ID, the link is stored only when this setter is called.
	 * Setting ClmRegistration.clmLifeInsurance alone writes nothing.
	 */
	public void setClmRegistration(ClmRegistration clmRegistration) {
		this.clmRegistration = clmRegistration;
	}

	/**
	 * Hibernate tracks an orphan-removal collection by reference. On a loaded instance, clearing
	 * and refilling the returned list keeps that tracking; swapping in a new list can make the
	 * flush fail.
	 */
	public void setClmHospitals(List<ClmHospital> clmHospitals) {
		this.clmHospitals = clmHospitals;
	}

	public void setClmOperations(List<ClmOperation> clmOperations) {
		this.clmOperations = clmOperations;
	}

	public void setClmActualExpenses(List<ClmActualExpense> clmActualExpenses) {
		this.clmActualExpenses = clmActualExpenses;
	}

	public void setClmDeformitys(List<ClmDeformity> clmDeformitys) {
		this.clmDeformitys = clmDeformitys;
	}

	/**
	 * Details added here need one of the four filtered TP values to be read back through this
	 * list.
	 */
	public void setClmOtherDetails(List<ClmOtherDetail> clmOtherDetails) {
		this.clmOtherDetails = clmOtherDetails;
	}
	
}
