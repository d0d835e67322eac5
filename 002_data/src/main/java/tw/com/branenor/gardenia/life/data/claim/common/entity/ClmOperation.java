/*
 * JPA entity for C_OPRT rows, each one a surgery entry with a receipt-typed category, a date and a
 * code. Rows are owned through ClmLifeInsurance.clmOperations, which fills their C_LF_ISCID column
 * and deletes rows removed from that list.
 */
package tw.com.branenor.gardenia.life.data.claim.common.entity;

import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.claim.common.validation.ClmLifeInsuranceValidation;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmReceiptType;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

/**
 * Lombok generates the accessors. The code's 10-character limit is checked only under the
 * LifeInsuranceSave group and matches its column length.
 */
@Entity
@Table(name = "C_OPRT")
@Getter
@Setter
public class ClmOperation extends GardeniaEntity {

	/**
	 * 手術 -- 類型
	 */
	@Column(name = "TYPE", length = 12)
	@Enumerated(EnumType.STRING)
	private ClmReceiptType type;

	/**
	 * 手術 -- 日期
	 */
	@Column(name = "DATE")
	private LocalDate date;

	/**
	 * 手術代碼
	 */
	@Size(max = 10, groups = ClmLifeInsuranceValidation.LifeInsuranceSave.class)
	@Column(name = "CODE", length = 10)
	private String code;

}
