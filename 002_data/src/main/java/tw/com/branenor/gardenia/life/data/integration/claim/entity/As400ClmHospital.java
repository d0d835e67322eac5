/*
 * Maps each row of table CLMHSPF to one object keyed by HSPCOD. It spreads a wide record over 49
 * fields, all Strings except the single BigDecimal surveyFee, ending with four audit strings.
 * Because @Id marks a field, JPA accesses the fields directly, and the getters and setters only
 * copy references. toString joins every field in declaration order.
 */
package tw.com.branenor.gardenia.life.data.integration.claim.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 合約醫院行號主檔
 */
@Entity
@Table(name = "CLMHSPF")
public class As400ClmHospital implements Serializable {

	@Column(name = "HSSTAT")
	private String status;
	
	/**
	 * Primary key, declared after status; declaration order has no effect on which column
	 * identifies the row.
	 */
	@Id
	@Column(name = "HSPCOD")
	private String code;
	
	@Column(name = "HSPDEC")
	private String localName;
	
	@Column(name = "HSPTEL")
	private String tel;
	
	@Column(name = "HSPOWN")
	private String owner;
	
	@Column(name = "HSPNBR")
	private String zipCode;

	@Column(name = "HSPADR")
	private String address;
	
	@Column(name = "HSPIDN")
	private String vatNumber;

	@Column(name = "HSPFAX")
	private String fax;
	
	@Column(name = "HSPRPD")
	private String surveyUnit;
	
	@Column(name = "HSPPRS")
	private String surveyHandler;
	
	/**
	 * withholding, withholdingDocType and withholdingTax are three independent Strings; nothing
	 * here requires one to be set when another is.
	 */
	@Column(name = "HSPDCT")
	private String withholding;
	
	@Column(name = "HSPIDP")
	private String withholdingDocType;
	
	@Column(name = "HSPANN")
	private String withholdingTax;
	
	/**
	 * The only numeric field in the mapping; with no precision or scale given, a generated schema
	 * uses provider defaults and the value is stored as passed, without rounding.
	 */
	@Column(name = "HSPFEE")
	private BigDecimal surveyFee;
	
	@Column(name = "HSPPAY")
	private String payType;
	
	@Column(name = "HSPBIL")
	private String billType;
	
	@Column(name = "HSPBKT")
	private String bankType;
	
	/**
	 * JPA uses length 7 only for schema generation; setBankCode accepts longer text, so an
	 * overlong code is accepted or rejected by the database when the row is flushed.
	 */
	@Column(name = "HSPBAC" , length = 7)
	private String bankCode;
	
	@Column(name = "HSPBAN")
	private String bankAccount;

	@Column(name = "HSPBAD")
	private String accountPayTo;
	
	@Column(name = "HSPDOC")
	private String docFormat;
	
	@Column(name = "HSPDLV")
	private String docDeliverType;
	
	@Column(name = "HSPDLP")
	private String docDeliverPerson;
	
	@Column(name = "HSPRMT")
	private String replyFormat;
	
	@Column(name = "HSPSMD")
	private String diseaseSummaryType;
	
	/**
	 * The numbered columns (nbAgreeDoc1-2, clmAgreeDoc1-3, handler1-2, remark1-3) are separate
	 * fields, not a collection, so a new slot needs a new column mapping, field, getter, setter
	 * and toString entry.
	 */
	@Column(name = "HSPNA1")
	private String nbAgreeDoc1;
	
	@Column(name = "HSPNA2")
	private String nbAgreeDoc2;
	
	@Column(name = "HSPCA1")
	private String clmAgreeDoc1;
	
	@Column(name = "HSPCA2")
	private String clmAgreeDoc2;
	
	@Column(name = "HSPCA3")
	private String clmAgreeDoc3;
	
	@Column(name = "HSPMRP")
	private String surveyReplyPerson;
	
	@Column(name = "HSPORA")
	private String relationProof;
	
	@Column(name = "HSPOOC")
	private String involvedDocCopy;
	
	@Column(name = "HSPOLC")
	private String legalRepresentativeDocCopy;
	
	/**
	 * Although named like handler1 and handler2, this field maps HSPOPC, while those two map
	 * HSPDA2 and HSPDA3, so they are not one numbered series.
	 */
	@Column(name = "HSPOPC")
	private String handler;
	
	@Column(name = "HSPORM")
	private String remittanceReceiptCopy;
	
	@Column(name = "HSPOSD")
	private String safetyDeclaration;
	
	@Column(name = "HSPOAL")
	private String appointment;
	
	@Column(name = "HSPDA1")
	private String appointedPerson;
	
	@Column(name = "HSPDA2")
	private String handler1;
	
	@Column(name = "HSPDA3")
	private String handler2;
	
	@Column(name = "HSPMM1")
	private String remark1;
	
	@Column(name = "HSPMM2")
	private String remark2;
	
	@Column(name = "HSPMM3")
	private String remark3;
	
	/**
	 * Audit strings that nothing in this class sets; callers fill them before persisting or
	 * merging, or the current values, null included, are written.
	 */
	@Column(name = "HSCRTU")
	private String createdBy;

	/**
	 * Stored as text, so sorting on HSCRTT or HSUPDT compares characters: "9" sorts after "10"
	 * unless every writer uses one fixed-width format.
	 */
	@Column(name = "HSCRTT")
	private String createdTime;

	@Column(name = "HSUPDU")
	private String modifiedBy;

	@Column(name = "HSUPDT")
	private String modifiedTime;

	/**
	 * Getters return the held reference unchanged; String and BigDecimal are immutable, so a
	 * caller cannot alter the entity through a returned value.
	 */
	public String getStatus() {
		return status;
	}

	public String getCode() {
		return code;
	}

	public String getLocalName() {
		return localName;
	}

	public String getTel() {
		return tel;
	}

	public String getOwner() {
		return owner;
	}

	public String getZipCode() {
		return zipCode;
	}

	public String getAddress() {
		return address;
	}

	public String getVatNumber() {
		return vatNumber;
	}

	public String getFax() {
		return fax;
	}

	public String getSurveyUnit() {
		return surveyUnit;
	}

	public String getSurveyHandler() {
		return surveyHandler;
	}

	public String getWithholding() {
		return withholding;
	}

	public String getWithholdingDocType() {
		return withholdingDocType;
	}

	public String getWithholdingTax() {
		return withholdingTax;
	}

	public BigDecimal getSurveyFee() {
		return surveyFee;
	}

	public String getPayType() {
		return payType;
	}

	public String getBillType() {
		return billType;
	}

	public String getBankType() {
		return bankType;
	}

	public String getBankCode() {
		return bankCode;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public String getAccountPayTo() {
		return accountPayTo;
	}

	public String getDocFormat() {
		return docFormat;
	}

	public String getDocDeliverType() {
		return docDeliverType;
	}

	public String getDocDeliverPerson() {
		return docDeliverPerson;
	}

	public String getReplyFormat() {
		return replyFormat;
	}

	public String getDiseaseSummaryType() {
		return diseaseSummaryType;
	}

	public String getNbAgreeDoc1() {
		return nbAgreeDoc1;
	}

	public String getNbAgreeDoc2() {
		return nbAgreeDoc2;
	}

	public String getClmAgreeDoc1() {
		return clmAgreeDoc1;
	}

	public String getClmAgreeDoc2() {
		return clmAgreeDoc2;
	}

	public String getClmAgreeDoc3() {
		return clmAgreeDoc3;
	}

	public String getSurveyReplyPerson() {
		return surveyReplyPerson;
	}

	public String getRelationProof() {
		return relationProof;
	}

	public String getInvolvedDocCopy() {
		return involvedDocCopy;
	}

	public String getLegalRepresentativeDocCopy() {
		return legalRepresentativeDocCopy;
	}

	public String getHandler() {
		return handler;
	}

	public String getRemittanceReceiptCopy() {
		return remittanceReceiptCopy;
	}

	public String getSafetyDeclaration() {
		return safetyDeclaration;
	}

	public String getAppointment() {
		return appointment;
	}

	public String getAppointedPerson() {
		return appointedPerson;
	}

	public String getHandler1() {
		return handler1;
	}

	public String getHandler2() {
		return handler2;
	}

	public String getRemark1() {
		return remark1;
	}

	public String getRemark2() {
		return remark2;
	}

	public String getRemark3() {
		return remark3;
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

	/**
	 * Setters assign without checks; on a managed instance the new value is written to CLMHSPF at
	 * the next flush or commit.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * This sets the primary key; changing it on a managed instance is not supported by JPA, so set
	 * it only before the object is persisted.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setVatNumber(String vatNumber) {
		this.vatNumber = vatNumber;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setSurveyUnit(String surveyUnit) {
		this.surveyUnit = surveyUnit;
	}

	public void setSurveyHandler(String surveyHandler) {
		this.surveyHandler = surveyHandler;
	}

	public void setWithholding(String withholding) {
		this.withholding = withholding;
	}

	public void setWithholdingDocType(String withholdingDocType) {
		this.withholdingDocType = withholdingDocType;
	}

	public void setWithholdingTax(String withholdingTax) {
		this.withholdingTax = withholdingTax;
	}

	/**
	 * Takes the BigDecimal as given, so a value with more decimal places than the column holds is
	 * left to the database to round or reject.
	 */
	public void setSurveyFee(BigDecimal surveyFee) {
		this.surveyFee = surveyFee;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public void setBankType(String bankType) {
		this.bankType = bankType;
	}

	/**
	 * No length check happens here despite length = 7 on the field; "12345678" is stored in the
	 * field and only the database can refuse it.
	 */
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public void setAccountPayTo(String accountPayTo) {
		this.accountPayTo = accountPayTo;
	}

	public void setDocFormat(String docFormat) {
		this.docFormat = docFormat;
	}

	public void setDocDeliverType(String docDeliverType) {
		this.docDeliverType = docDeliverType;
	}

	public void setDocDeliverPerson(String docDeliverPerson) {
		this.docDeliverPerson = docDeliverPerson;
	}

	public void setReplyFormat(String replyFormat) {
		this.replyFormat = replyFormat;
	}

	public void setDiseaseSummaryType(String diseaseSummaryType) {
		this.diseaseSummaryType = diseaseSummaryType;
	}

	public void setNbAgreeDoc1(String nbAgreeDoc1) {
		this.nbAgreeDoc1 = nbAgreeDoc1;
	}

	public void setNbAgreeDoc2(String nbAgreeDoc2) {
		this.nbAgreeDoc2 = nbAgreeDoc2;
	}

	public void setClmAgreeDoc1(String clmAgreeDoc1) {
		this.clmAgreeDoc1 = clmAgreeDoc1;
	}

	public void setClmAgreeDoc2(String clmAgreeDoc2) {
		this.clmAgreeDoc2 = clmAgreeDoc2;
	}

	public void setClmAgreeDoc3(String clmAgreeDoc3) {
		this.clmAgreeDoc3 = clmAgreeDoc3;
	}

	public void setSurveyReplyPerson(String surveyReplyPerson) {
		this.surveyReplyPerson = surveyReplyPerson;
	}

	public void setRelationProof(String relationProof) {
		this.relationProof = relationProof;
	}

	public void setInvolvedDocCopy(String involvedDocCopy) {
		this.involvedDocCopy = involvedDocCopy;
	}

	public void setLegalRepresentativeDocCopy(String legalRepresentativeDocCopy) {
		this.legalRepresentativeDocCopy = legalRepresentativeDocCopy;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public void setRemittanceReceiptCopy(String remittanceReceiptCopy) {
		this.remittanceReceiptCopy = remittanceReceiptCopy;
	}

	public void setSafetyDeclaration(String safetyDeclaration) {
		this.safetyDeclaration = safetyDeclaration;
	}

	public void setAppointment(String appointment) {
		this.appointment = appointment;
	}

	public void setAppointedPerson(String appointedPerson) {
		this.appointedPerson = appointedPerson;
	}

	public void setHandler1(String handler1) {
		this.handler1 = handler1;
	}

	public void setHandler2(String handler2) {
		this.handler2 = handler2;
	}

	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}

	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}

	public void setRemark3(String remark3) {
		this.remark3 = remark3;
	}

	/**
	 * Audit setters store any text, and nothing enforces a time format on createdTime or
	 * modifiedTime.
	 */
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

	/**
	 * Joins all 49 fields through their getters in declaration order; a null field prints as null,
	 * and surveyFee uses BigDecimal's own toString, so 12.50 prints as 12.50, not 12.5.
	 */
	@Override
	public String toString() {
		// The concatenation is written out by hand, so adding, renaming or removing a field needs
		// a matching edit here or the printed text falls out of step with the fields.
		return "As400ClmHospital(status=" + this.getStatus() + ", code=" + this.getCode() + ", localName="
				+ this.getLocalName() + ", tel=" + this.getTel() + ", owner=" + this.getOwner() + ", zipCode="
				+ this.getZipCode() + ", address=" + this.getAddress() + ", vatNumber=" + this.getVatNumber() + ", fax="
				+ this.getFax() + ", surveyUnit=" + this.getSurveyUnit() + ", surveyHandler=" + this.getSurveyHandler()
				+ ", withholding=" + this.getWithholding() + ", withholdingDocType=" + this.getWithholdingDocType()
				+ ", withholdingTax=" + this.getWithholdingTax() + ", surveyFee=" + this.getSurveyFee() + ", payType="
				+ this.getPayType() + ", billType=" + this.getBillType() + ", bankType=" + this.getBankType()
				+ ", bankCode=" + this.getBankCode() + ", bankAccount=" + this.getBankAccount() + ", accountPayTo="
				+ this.getAccountPayTo() + ", docFormat=" + this.getDocFormat() + ", docDeliverType="
				+ this.getDocDeliverType() + ", docDeliverPerson=" + this.getDocDeliverPerson() + ", replyFormat="
				+ this.getReplyFormat() + ", diseaseSummaryType=" + this.getDiseaseSummaryType() + ", nbAgreeDoc1="
				+ this.getNbAgreeDoc1() + ", nbAgreeDoc2=" + this.getNbAgreeDoc2() + ", clmAgreeDoc1="
				+ this.getClmAgreeDoc1() + ", clmAgreeDoc2=" + this.getClmAgreeDoc2() + ", clmAgreeDoc3="
				+ this.getClmAgreeDoc3() + ", surveyReplyPerson=" + this.getSurveyReplyPerson() + ", relationProof="
				+ this.getRelationProof() + ", involvedDocCopy=" + this.getInvolvedDocCopy()
				+ ", legalRepresentativeDocCopy=" + this.getLegalRepresentativeDocCopy() + ", handler="
				+ this.getHandler() + ", remittanceReceiptCopy=" + this.getRemittanceReceiptCopy()
				+ ", safetyDeclaration=" + this.getSafetyDeclaration() + ", appointment=" + this.getAppointment()
				+ ", appointedPerson=" + this.getAppointedPerson() + ", handler1=" + this.getHandler1() + ", handler2="
				+ this.getHandler2() + ", remark1=" + this.getRemark1() + ", remark2=" + this.getRemark2() + ", remark3="
				+ this.getRemark3() + ", createdBy=" + this.getCreatedBy() + ", createdTime=" + this.getCreatedTime()
				+ ", modifiedBy=" + this.getModifiedBy() + ", modifiedTime=" + this.getModifiedTime() + ")";
	}

}
