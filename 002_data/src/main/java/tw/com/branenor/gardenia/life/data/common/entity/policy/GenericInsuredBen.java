/*
 * Mapped superclass that gives each extending entity the same columns for a sequence number,
 * relationship, local name, ID number, benefit ratio, benefit order and customer code, without a
 * table of its own. It holds only state and plain accessors. The size, ID-number and upper-bound
 * checks run only when validation is invoked with the PolInsuredSave group.
 */
package tw.com.branenor.gardenia.life.data.common.entity.policy;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;
import javax.validation.constraints.Max;
import javax.validation.constraints.Size;

import tw.com.branenor.commons.validation.constraints.IdNo;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.BenRelation;
import tw.com.branenor.gardenia.life.data.policy.policy.validation.PolInsuredValidation.PolInsuredSave;

@MappedSuperclass
public abstract class GenericInsuredBen extends GardeniaEntity {

	@Column(name = "SEQ", length = 15)
	protected Integer seq;
	
	/**
	 * Stored as the constant's name in a three-character column, so renaming a constant stops it
	 * matching existing rows, and a constant name longer than three characters will not fit.
	 */
	@Column(name = "RLT", length = 3)
	@Enumerated(EnumType.STRING)
	protected BenRelation relationship;

	@Size(max = 100, groups = PolInsuredSave.class)
	@Column(name = "LNAME", length = 100)
	protected String localName;

	@IdNo(groups = PolInsuredSave.class)
	@Size(max = 30, groups = PolInsuredSave.class)
	@Column(name = "ID_NO", length = 30)
	protected String idNo;
	
	@Max(value = 100, groups = PolInsuredSave.class)
	@Column(name = "BEN_RT", length = 3)
	protected Integer benefitRatio;
	
	@Max(value = 100, groups = PolInsuredSave.class)
	@Column(name = "BEN_ODR", length = 3)
	protected Integer benefitOrder;
	
	@Column(name = "CTM_CDE")
	protected String customerCode;

	public Integer getSeq() {
		return seq;
	}

	public BenRelation getRelationship() {
		return relationship;
	}

	public String getLocalName() {
		return localName;
	}

	public String getIdNo() {
		return idNo;
	}

	public Integer getBenefitRatio() {
		return benefitRatio;
	}

	public Integer getBenefitOrder() {
		return benefitOrder;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setSeq(Integer seq) {
		this.seq = seq;
	}

	public void setRelationship(BenRelation relationship) {
		this.relationship = relationship;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public void setBenefitRatio(Integer benefitRatio) {
		this.benefitRatio = benefitRatio;
	}

	public void setBenefitOrder(Integer benefitOrder) {
		this.benefitOrder = benefitOrder;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

}
