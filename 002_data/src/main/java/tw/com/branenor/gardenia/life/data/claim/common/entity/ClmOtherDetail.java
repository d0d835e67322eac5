/*
 * JPA entity for generic detail rows in C_OT_DL, told apart by the type in TP and attached to an
 * owner through MP_ID. ClmRegistration loads the rows typed DOCUMENT_CHECKED, and ClmLifeInsurance
 * loads four other types. Each owner points MP_ID at its own ID with no database foreign key. A
 * row carries a date, an optional end date and a payroll amount.
 */
package tw.com.branenor.gardenia.life.data.claim.common.entity;

import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import tw.com.branenor.gardenia.life.data.claim.enums.ClmOtherDetailType;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

/**
 * The accessors are written out by hand and only assign or return.
 */
@Entity
@Table(name = "C_OT_DL")
public class ClmOtherDetail extends GardeniaEntity {

	/**
	 * 對應ID
	 */
	@Column(name = "MP_ID")
	private Long mappingId;

	/**
	 * 對應ID2
	 */
	@Column(name = "MP_ID2")
	private Long mappingId2;

	/**
	 * 類型
	 */
	@Column(name = "TP", length = 20)
	@Enumerated(EnumType.STRING)
	private ClmOtherDetailType clmOtherDetailType;

	/**
	 * 日期
	 */
	@Column(name = "DT")
	private LocalDate date;

	/**
	 * 日期至
	 */
	@Column(name = "DT_TO")
	private LocalDate dateTo;

	/**
	 * 薪資
	 */
	@Column(name = "PAYROLL", precision = 15)
	private Integer payroll;

	/**
	 * MP_ID is also the join column of both owners' lists, so on a loaded row it holds the owning
	 * entity's ID.
	 */
	public Long getMappingId() {
		return this.mappingId;
	}

	public Long getMappingId2() {
		return this.mappingId2;
	}

	public ClmOtherDetailType getClmOtherDetailType() {
		return this.clmOtherDetailType;
	}

	public LocalDate getDate() {
		return this.date;
	}

	public LocalDate getDateTo() {
		return this.dateTo;
	}

	public Integer getPayroll() {
		return this.payroll;
	}

	public void setMappingId(Long mappingId) {
		this.mappingId = mappingId;
	}

	public void setMappingId2(Long mappingId2) {
		this.mappingId2 = mappingId2;
	}

	public void setClmOtherDetailType(ClmOtherDetailType clmOtherDetailType) {
		this.clmOtherDetailType = clmOtherDetailType;
	}

	public void setDate(LocalDate date) {
		this.date = date;
	}

	public void setDateTo(LocalDate dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * The Integer type bounds payroll to at most 2,147,483,647 even though the column declares
	 * precision 15. Null is allowed.
	 */
	public void setPayroll(Integer payroll) {
		this.payroll = payroll;
	}
	
}
