/*
 * JPA entity for CLM_INJURY_PART rows, each tying a claim case number and an accident-cause id to
 * one configured injury part. All three columns are declared non-null.
 */
package tw.com.branenor.gardenia.life.data.claim.common.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmInjuryPart;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

@Entity
@Table(name = "CLM_INJURY_PART")
@Deprecated
@Getter
@Setter
@ToString
public class ClmInjuryPart extends GardeniaEntity {

	@Column(name = "CASE_NO", length = 20, nullable = false)
	private String caseNo;

	@Column(name = "CLM_ACCIDENT_CAUSE_ID", length = 30, nullable = false)
	private String clmAccidentCauseId;

	/**
	 * The link goes through SC_INJPTID and is non-null, so a row cannot be saved until a
	 * SetClmInjuryPart is set.
	 */
	@OneToOne
	@JoinColumn(name = "SC_INJPTID", nullable = false)
	private SetClmInjuryPart injuryPart;

}
