/*
 * Mapped superclass holding a plan's common columns and requiring each subclass to supply
 * accessors for its list of plan items. The accessors use wildcard types, so a subclass can bind
 * its own GenericPlanItem subtype. Lombok skips the two abstract methods because no planItems
 * field exists here.
 */
package tw.com.branenor.gardenia.life.data.common.entity.policy;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

/**
 * <h1>GenericPlan</h1>
 */
@Getter
@Setter
@MappedSuperclass
public abstract class GenericPlan extends GardeniaEntity {

	@Column(name = "CODE", length = 10)
	protected Integer code = 0;

	@Column(name = "LNAME", length = 100)
	protected String localName;

	@Column(name = "RT_VER", length = 10)
	protected String rateVersion;
	
	@Column(name = "ISR_CT", length = 8)
	protected Integer insuredCount = 0;
	
	/**
	 * Unlike the other numeric fields, premium has no default and stays null until set.
	 */
	@Column(name = "PRM", precision = 12, scale = 2)
	protected BigDecimal premium;
	
	@Column(name = "DESR", length = 255)
	protected String description;

	@Column(name = "MUT_SLR")
	protected BigDecimal multipleSalary = BigDecimal.ZERO;
	
	public abstract List<? extends GenericPlanItem> getPlanItems();
	
	/**
	 * The parameter only guarantees GenericPlanItem elements, so an implementation keeping a list
	 * of its own item type needs a cast.
	 */
	public abstract void setPlanItems(List<? extends GenericPlanItem> items);
	
}
