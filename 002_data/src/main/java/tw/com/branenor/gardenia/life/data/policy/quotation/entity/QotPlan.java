/*
 * Maps a quotation plan to table Q_PL, and Lombok generates its accessors, both constructors and a
 * builder. A plan points back to its QotPolicy through column Q_ID and owns QotPlanItem rows that
 * carry its id in their Q_PL_ID column. Every persistence operation on a plan cascades to those
 * items. In JSON, Jackson serialises the items but skips the back reference to the policy, so the
 * policy and plan cycle does not recurse.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.converter.RelationListConverter;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.Relation;

@Entity
@Table(name="Q_PL")
@Getter
@Setter
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class QotPlan extends GardeniaEntity {
	
	/**
	 * Builder.Default here and on insuredCount keeps the 0 default for plans made with the
	 * builder; without it the builder would leave them null.
	 */
	@Column(name = "CODE", length = 10)
	@Builder.Default
	protected Integer code = 0;
	
	@Column(name = "LNAME", length = 100)
	protected String localName;
	
	@Column(name = "RT_VER", length = 10)
	protected String rateVersion;
	
	@Column(name = "RT_GP", length = 10)
	protected String rateGroup;
	
	@Column(name = "JOB_LVL", length = 20)
	protected String jobLevel;
	
	/**
	 * Stored as one string of at most 30 characters through RelationListConverter.
	 */
	@Convert(converter = RelationListConverter.class)
	@Column(name = "REL", length = 30)
	protected List<Relation> relation;
	
	@Column(name = "ISR_CT", length = 8)
	@Builder.Default
	protected Integer insuredCount = 0;
	
	@Column(name = "PRM", precision = 12, scale = 2)
	protected BigDecimal premium;
	
	@Column(name = "DESR", length = 255)
	protected String description;
	
	@JsonBackReference(value="qotPlan_associations")
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="Q_ID")
	private QotPolicy qotPolicy;
	
	@JsonManagedReference(value="qotPlanItem_associations")
	@OneToMany(cascade=CascadeType.ALL)
	@JoinColumn(name="Q_PL_ID")
	private List<QotPlanItem> qotPlanItems;
}
