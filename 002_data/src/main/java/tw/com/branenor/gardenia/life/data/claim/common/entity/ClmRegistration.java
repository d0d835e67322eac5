/*
 * JPA entity for C_RGST, the claim registration at the root of a claim. It cascades saves and
 * deletes to its accident causes, life-insurance detail, policies, document-check details, remarks
 * and calculation results. Accident causes are matched by case number; policies and calculation
 * results by the C_RGST_ID column. Other details and remarks share tables with other owners and
 * are split off by @Where filters. The accessors only assign or return.
 */
package tw.com.branenor.gardenia.life.data.claim.common.entity;

import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Where;

import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmCalculationResult;
import tw.com.branenor.gardenia.life.data.claim.common.GenericClmRegistration;
import tw.com.branenor.gardenia.life.data.claim.common.validation.ClmRegistrationValidation;

/**
 * JsonIdentityInfo writes each instance once and later refers to it by jsonId, which breaks the
 * loop with ClmLifeInsurance.clmRegistration.
 */
@Entity
@Table(name = "C_RGST")
@JsonIdentityInfo(generator = ObjectIdGenerators.IntSequenceGenerator.class, property = "jsonId")
public class ClmRegistration extends GenericClmRegistration {

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, orphanRemoval = true)
	@JoinColumn(name = "CASE_NO", referencedColumnName = "CASE_NO")
	@NotNull(message = "請至少輸入主要事故原因", groups = { ClmRegistrationValidation.RegistrationAdd.class,
			ClmRegistrationValidation.RegistrationEdit.class })
	private List<ClmAccidentCause> clmAccidentCauses; // 主要事故原因

	/**
	 * Inverse side: ClmLifeInsurance.clmRegistration owns C_RGST_ID, so the link is stored only
	 * when that field is set. Cascade ALL saves and deletes the insurance with this registration.
	 * Without orphanRemoval, setting this to null does not delete the row.
	 */
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "clmRegistration")
	private ClmLifeInsurance clmLifeInsurance;

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, orphanRemoval = true)
	@JoinColumn(name = "C_RGST_ID")
	private List<ClmPolicy> clmPolicies; // 保單

	/**
	 * Only C_OT_DL rows typed DOCUMENT_CHECKED whose MP_ID equals this ID are loaded, which keeps
	 * ClmLifeInsurance's detail types out.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, orphanRemoval = true)
	@JoinColumn(name = "MP_ID", referencedColumnName = "ID")
	@Where(clause = "TP = 'DOCUMENT_CHECKED'")
	@ForeignKey(name = "none")
	private List<ClmOtherDetail> clmOtherDetails; // 文件確認

	/**
	 * Restricted to remarks whose TABLE_NAME is C_RGST. With no orphanRemoval, taking a remark out
	 * of this list does not delete its row.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	@JoinColumn(name = "MP_ID", referencedColumnName = "ID")
	@Where(clause = "TABLE_NAME = 'C_RGST'")
	@ForeignKey(name = "none")
	private List<ClmRemark> clmRemarks;

	/**
	 * Rows carry C_RGST_ID; orphanRemoval deletes any result dropped from the list.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, orphanRemoval = true)
	@JoinColumn(name = "C_RGST_ID")
	private List<ClmCalculationResult> clmCalculationResults; // 計算metrix

	public List<ClmAccidentCause> getClmAccidentCauses() {
		return this.clmAccidentCauses;
	}

	public ClmLifeInsurance getClmLifeInsurance() {
		return this.clmLifeInsurance;
	}

	public List<ClmPolicy> getClmPolicies() {
		return this.clmPolicies;
	}

	public List<ClmOtherDetail> getClmOtherDetails() {
		return this.clmOtherDetails;
	}

	public List<ClmRemark> getClmRemarks() {
		return this.clmRemarks;
	}

	public List<ClmCalculationResult> getClmCalculationResults() {
		return this.clmCalculationResults;
	}

	/**
	 * Accident causes are matched by CASE_NO, so the children need the same case number as this
	 * registration.
	 */
	public void setClmAccidentCauses(List<ClmAccidentCause> clmAccidentCauses) {
		this.clmAccidentCauses = clmAccidentCauses;
	}

	public void setClmLifeInsurance(ClmLifeInsurance clmLifeInsurance) {
		this.clmLifeInsurance = clmLifeInsurance;
	}

	/**
	 * Policies removed from the list are deleted through orphanRemoval.
	 */
	public void setClmPolicies(List<ClmPolicy> clmPolicies) {
		this.clmPolicies = clmPolicies;
	}

	public void setClmOtherDetails(List<ClmOtherDetail> clmOtherDetails) {
		this.clmOtherDetails = clmOtherDetails;
	}

	public void setClmRemarks(List<ClmRemark> clmRemarks) {
		this.clmRemarks = clmRemarks;
	}

	public void setClmCalculationResults(List<ClmCalculationResult> clmCalculationResults) {
		this.clmCalculationResults = clmCalculationResults;
	}
	
}
