/*
 * JPA entity on table C_RMK holding a remark of up to 2000 characters with a status, a sub-status
 * and a handler id. It also holds a numeric mapping id and a table name of up to 30 characters.
 * Columns not declared here come from GardeniaEntity.
 */
package tw.com.branenor.gardenia.life.data.claim.common.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.validation.constraints.Size;

import tw.com.branenor.gardenia.life.data.claim.common.validation.ClmRemarkValidation;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmStatus;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmSubStatus;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

@Entity
@Table(name = "C_RMK")
public class ClmRemark extends GardeniaEntity {
	@Column(name = "MP_ID")
	private Long mappingId;
	@Column(name = "TABLE_NAME", length = 30)
	private String tableName;
	/**
	 * Checked only when validation runs with the ClmRemarkSave group, so the Default group and
	 * other groups skip this length limit.
	 */
	@Size(max = 2000, groups = ClmRemarkValidation.ClmRemarkSave.class)
	@Column(name = "DESR", length = 2000)
	private String description;
	/**
	 * Stored as the constant's name, so renaming a ClmStatus constant leaves existing rows
	 * unreadable; every current name fits in 15 characters.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "STATUS", length = 15)
	private ClmStatus status;
	/**
	 * Stored by name like status; the sub-statuses allowed per status are listed in ClmStatus and
	 * are not enforced by this entity.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "SUB_STATUS", length = 15)
	private ClmSubStatus subStatus;
	@Column(name = "HDL_ID")
	private String handlerId;

	public Long getMappingId() {
		return mappingId;
	}

	public String getTableName() {
		return tableName;
	}

	public String getDescription() {
		return description;
	}

	public ClmStatus getStatus() {
		return status;
	}

	public ClmSubStatus getSubStatus() {
		return subStatus;
	}

	public String getHandlerId() {
		return handlerId;
	}

	public void setMappingId(Long mappingId) {
		this.mappingId = mappingId;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setStatus(ClmStatus status) {
		this.status = status;
	}

	public void setSubStatus(ClmSubStatus subStatus) {
		this.subStatus = subStatus;
	}

	public void setHandlerId(String handlerId) {
		this.handlerId = handlerId;
	}
}
