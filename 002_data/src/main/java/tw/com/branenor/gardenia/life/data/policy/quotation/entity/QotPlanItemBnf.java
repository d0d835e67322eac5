/*
 * Maps one row of table Q_PL_IT_B, holding amounts, rates, premium and commission for a plan item.
 * The many-to-one link to QotPlanItem uses the same Q_PL_IT_ID column as the parent's cascading
 * one-to-many, so rows are saved and removed along with their plan item. The Jackson back
 * reference pairs with the parent's managed reference "qotPlanItemBnf_associations": the parent
 * serializes its list, but each child leaves out the parent, which keeps JSON free of cycles. Only
 * insAmount and commissionRate carry validation, and only under the insert and update groups.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.Currency;
import tw.com.branenor.gardenia.life.data.policy.quotation.validation.QotPolicyInsertGroup;
import tw.com.branenor.gardenia.life.data.policy.quotation.validation.QotPolicyUpdateGroup;

/**
 * 報價單計畫受益人資訊
 *
 */
@Entity
@Table(name = "Q_PL_IT_B")
@Getter
@Setter
public class QotPlanItemBnf extends GardeniaEntity {

	/** 計畫 */
	@Column(name = "CODE", length = 20)
	protected String code;
	
	/** 備註 */
	@Column(name = "RMK", length = 600)
	protected String remark;

	/** 幣別 */
	@Column(name = "CCY", length = 10)
	@Enumerated(EnumType.STRING)
	protected Currency currency = Currency.TWD;
	
	/** 保險金額 */
	@DecimalMin(value = "0.00", groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Digits(integer = 7, fraction = 2, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "INS_AMT", precision = 23, scale = 2)
	protected BigDecimal insAmount = BigDecimal.ZERO;
	
	/** 商品險種最低費率 */
	@Column(name = "MIN_RT", precision = 10, scale = 6)
	protected BigDecimal minRate = BigDecimal.ZERO;
	
	/** 商品險種最低保費 */
	@Column(name = "MIN_PRM", precision = 23, scale = 2)
	protected BigDecimal minPrem = BigDecimal.ZERO;

	/** 標準費率 */
	@Column(name = "STD_RT", precision = 10, scale = 6)
	protected BigDecimal standardRate = BigDecimal.ZERO;
	
	/** 商品險種最高保費 */
	@Column(name = "MAX_PRM", precision = 23, scale = 6)
	protected BigDecimal maxPrem = BigDecimal.ZERO;
	
	/** 商品險種建議費率 */
	@Column(name = "SGS_RT", precision = 10, scale = 6)
	protected BigDecimal suggestRate = BigDecimal.ZERO;
	
	/** 保費 */
	@Column(name = "PRM", precision = 17, scale = 2)
	protected BigDecimal premium = BigDecimal.ZERO;
	
	/** 佣金率 */
	@DecimalMin(value = "0.00", groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Digits(integer = 7, fraction = 2, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "COMM_RT", precision = 5, scale = 2)
	protected BigDecimal commissionRate = BigDecimal.ZERO; 
	
	/** 報價單計畫資訊 */
    @JsonBackReference(value = "qotPlanItemBnf_associations")
	@ManyToOne
	@JoinColumn(name = "Q_PL_IT_ID")
	private QotPlanItem qotPlanItem;
	
    /**
     * JPA needs a no-argument constructor, and Java no longer supplies one once another
     * constructor is declared; field initializers still set currency to TWD and the amounts to
     * zero.
     */
    public QotPlanItemBnf() {
	}

	/**
	 * Sets only the code; every other field keeps its initializer default, for example currency
	 * TWD and premium zero, and qotPlanItem stays null until the parent is set.
	 */
	public QotPlanItemBnf(String code) {
		super();
		this.code = code;
	}
	
	
}
