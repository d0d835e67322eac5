/*
 * Maps each row of table CLMPDAF to one object keyed by PDCODE, with String columns, one
 * BigDecimal rate and a toString that prints every field. The @Id on a field makes JPA access the
 * fields directly, so the accessors are plain reference copies.
 */
package tw.com.branenor.gardenia.life.data.integration.claim.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 身障醫療補助
 */
@Entity
@Table(name = "CLMPDAF")
public class As400ClmDeformity implements Serializable {

	@Column(name = "PDSTAT")
	private String status;

	/**
	 * Primary key; status is declared before it but plays no part in identity.
	 */
	@Id
	@Column(name = "PDCODE")
	private String code;

	@Column(name = "PDDESC")
	private String localName;
	
	/**
	 * JPA reads precision 7 and scale 2 only when generating the schema, which allows values up to
	 * 99999.99; setPayRate does not round, so 1.005 reaches the database unchanged and the
	 * database decides what to do with the third decimal.
	 */
	@Column(name = "PDPRAT", precision = 7, scale = 2)
	private BigDecimal payRate;
	
	@Column(name = "PDCRTU")
	private String createdBy;

	@Column(name = "PDCRTT")
	private String createdTime;

	@Column(name = "PDUPDU")
	private String modifiedBy;

	@Column(name = "PDUPDT")
	private String modifiedTime;

	public String getStatus() {
		return status;
	}

	public String getCode() {
		return code;
	}

	public String getLocalName() {
		return localName;
	}
	

	public BigDecimal getPayRate() {
		return payRate;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public String getModifiedTime() {
		return modifiedTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}
	
	public void setPayRate(BigDecimal payRate) {
		this.payRate = payRate;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public void setModifiedTime(String modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	@Override
	public String toString() {
		// Reads each field through its getter, so a null field prints as the word null, e.g.
		// payRate=null.
		return "As400ClmDeformity(status=" + this.getStatus() + ", code=" + this.getCode() + ", localName="
				+ this.getLocalName() + ", payRate=" + this.getPayRate() + ", createdBy=" + this.getCreatedBy()
				+ ", createdTime=" + this.getCreatedTime() + ", modifiedBy=" + this.getModifiedBy() + ", modifiedTime="
				+ this.getModifiedTime() + ")";
	}

}
