/*
 * Maps one hospital stay record in table C_HSPT: the institution code, day counts by ward type,
 * approved days, certificate date, fracture code and level, and emergency transfer count. It owns
 * two child lists: ClmHospitalDetail rows linked by C_HSPT_ID, and ClmOtherDetail rows linked by
 * MP_ID but filtered to those whose TP is OUTPATIENT_DATE. Both lists load lazily, and saves,
 * deletes and removals from either list carry through to the child rows.
 */
package tw.com.branenor.gardenia.life.data.claim.common.entity;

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
import javax.persistence.Table;
import javax.validation.constraints.Size;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Where;

import tw.com.branenor.gardenia.life.data.claim.common.validation.ClmLifeInsuranceValidation;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmFactureLevel;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

/**
 * The size limits on code and fractureCode match their column lengths and are enforced only under
 * the LifeInsuranceSave validation group; null values pass them.
 */
@Entity
@Table(name = "C_HSPT")
public class ClmHospital extends GardeniaEntity {

  /** 醫療院所代碼 */
  @Size(max = 10, groups = ClmLifeInsuranceValidation.LifeInsuranceSave.class)
  @Column(name = "CODE", length = 10)
  private String code;

  /** 一般病房日數 GN_DY */
  @Column(name = "GNL_D")
  private Integer generalDay;

  /** 加護病房日數 CC_DY */
  @Column(name = "ICU_DAY")
  private Integer icuDay;

  /** 灼傷病房日數 BU_DY */
  @Column(name = "BURNS_DAY")
  private Integer burnsDay;

  /** 核准天數 */
  @Column(name = "APV_DD")
  private Integer approveDay;

  /**
   * 診斷證明書日期（含診所）。[MED_DCMID]DCMDAT->LATEST THAN CURRDATE
   */
  @Column(name = "MC_CERT_DT")
  private LocalDate medicalCertificateDate;

  /** 骨折類別代碼 FrctLv03 */
  @Size(max = 10, groups = ClmLifeInsuranceValidation.LifeInsuranceSave.class)
  @Column(name = "FCT_CODE", length = 10)
  private String fractureCode;

  /** 骨折級數 FCTLV04 */
  @Column(name = "FCT_LV")
  @Enumerated(EnumType.STRING)
  private ClmFactureLevel fctLv;

  /** 緊急轉診次數 */
  @Column(name = "EMG_TRA_TS", precision = 5, scale = 0)
  private BigDecimal emergencyTransferTimes;
  
	/** 住院明細 */
	@OneToMany(cascade=CascadeType.ALL, fetch = FetchType.LAZY, orphanRemoval = true) 
	@JoinColumn(name="C_HSPT_ID")
	private List<ClmHospitalDetail> clmHospitalDetails;
	
	/** 門診日期明細 */
	@OneToMany(cascade=CascadeType.ALL, fetch = FetchType.LAZY, orphanRemoval = true) 
	@JoinColumn(name="MP_ID", referencedColumnName = "ID")
	@Where(clause="TP = 'OUTPATIENT_DATE'")
	@ForeignKey(name="none")
	private List<ClmOtherDetail> clmOtherDetails;
	
	public String getCode() {
  	return code;
  }

	public Integer getGeneralDay() {
  	return generalDay;
  }
	
	public Integer getIcuDay() {
  	return icuDay;
  }
	
	public Integer getBurnsDay() {
  	return burnsDay;
  }
	
	/**
	 * Approved days are stored on their own and are not derived here from the three ward day
	 * counts.
	 */
	public Integer getApproveDay() {
  	return approveDay;
  }
	
	public LocalDate getMedicalCertificateDate() {
  	return medicalCertificateDate;
  }
	
	public String getFractureCode() {
  	return fractureCode;
  }
	
	public ClmFactureLevel getFctLv() {
  	return fctLv;
  }
	
	/**
	 * Precision 5 and scale 0 allow whole numbers up to 99999.
	 */
	public BigDecimal getEmergencyTransferTimes() {
  	return emergencyTransferTimes;
  }
	
	/**
	 * Loaded lazily, so reading it after the session closes fails; removing an entry deletes that
	 * ward-stay row on flush.
	 */
	public List<ClmHospitalDetail> getClmHospitalDetails() {
  	return clmHospitalDetails;
  }
	
	/**
	 * Because of the TP filter, a ClmOtherDetail saved through this list must carry TP
	 * OUTPATIENT_DATE or it will not appear here when the hospital is reloaded; rows with other TP
	 * values under the same MP_ID are never loaded by this list, so its orphan removal never
	 * touches them.
	 */
	public List<ClmOtherDetail> getClmOtherDetails() {
  	return clmOtherDetails;
  }

	public void setCode(String code) {
  	this.code = code;
  }

	public void setGeneralDay(Integer generalDay) {
  	this.generalDay = generalDay;
  }
	
	public void setIcuDay(Integer icuDay) {
  	this.icuDay = icuDay;
  }
	
	public void setBurnsDay(Integer burnsDay) {
  	this.burnsDay = burnsDay;
  }
	
	public void setApproveDay(Integer approveDay) {
  	this.approveDay = approveDay;
  }
	
	public void setMedicalCertificateDate(LocalDate medicalCertificateDate) {
  	this.medicalCertificateDate = medicalCertificateDate;
  }
	
	public void setFractureCode(String fractureCode) {
  	this.fractureCode = fractureCode;
  }
	
	public void setFctLv(ClmFactureLevel fctLv) {
  	this.fctLv = fctLv;
  }

	public void setEmergencyTransferTimes(BigDecimal emergencyTransferTimes) {
  	this.emergencyTransferTimes = emergencyTransferTimes;
  }

	public void setClmHospitalDetails(List<ClmHospitalDetail> clmHospitalDetails) {
  	this.clmHospitalDetails = clmHospitalDetails;
  }

	public void setClmOtherDetails(List<ClmOtherDetail> clmOtherDetails) {
  	this.clmOtherDetails = clmOtherDetails;
  }
	
	
}
