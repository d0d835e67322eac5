package tw.com.branenor.gardenia.life.data.policy.quotation.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.AmountType;
import tw.com.branenor.gardenia.life.data.common.enums.ClsType;
import tw.com.branenor.gardenia.life.data.common.enums.OddPremiumType;
import tw.com.branenor.gardenia.life.data.common.enums.PremiumShareProportion;
import tw.com.branenor.gardenia.life.data.common.enums.RateDelimitation;
import tw.com.branenor.gardenia.life.data.policy.policy.validation.PolItemValidation.PolItemNb1Save;
import tw.com.branenor.gardenia.life.data.policy.policy.validation.PolItemValidation.PolItemNb2Save;

/**
 * 報價單順序（計畫）資訊
 *
 */

@Entity
@Table(name = "Q_PL_IT")
@Builder
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class QotPlanItem extends GardeniaEntity {

	/** 計畫 */
	@Column(name = "CODE", length = 20)
	protected String code;
	
	/** 類別 */
	@Column(name = "CLS_TP", length = 10)
	@Enumerated(EnumType.STRING)
	protected ClsType clsType;
	
	/** 金額類型 */
	@NotNull(groups = {PolItemNb1Save.class})
	@Column(name = "AMT_TP")
	@Enumerated(EnumType.STRING)
	protected AmountType amountType;
	
	/** 保險金額 */
	@DecimalMin(value = "0.00", groups = { PolItemNb1Save.class, PolItemNb2Save.class })
	@Digits(integer = 7, fraction = 2, groups = { PolItemNb1Save.class, PolItemNb2Save.class })
	@Column(name = "INS_AMT", precision = 23, scale = 2)
	@Builder.Default
	protected BigDecimal insAmount = BigDecimal.ZERO;
	
	/** 最小險種保費 */
	@DecimalMin(value = "0.00", groups = { PolItemNb1Save.class, PolItemNb2Save.class })
	@Digits(integer = 7, fraction = 2, groups = { PolItemNb1Save.class, PolItemNb2Save.class })
	@Column(name = "MIN_PRM", precision = 23, scale = 2)
	@Builder.Default
	protected BigDecimal minPrem = BigDecimal.ZERO;
	
	/** 最大險種保費 */
	@DecimalMin(value = "0.00", groups = { PolItemNb1Save.class, PolItemNb2Save.class })
	@Digits(integer = 7, fraction = 2, groups = { PolItemNb1Save.class, PolItemNb2Save.class })
	@Column(name = "MAX_PRM", precision = 23, scale = 2)
	@Builder.Default
	protected BigDecimal maxPrem = BigDecimal.ZERO;
	
	/** 保費 */
	@DecimalMin(value = "0.00", groups = { PolItemNb1Save.class, PolItemNb2Save.class })
	@Digits(integer = 7, fraction = 2, groups = { PolItemNb1Save.class, PolItemNb2Save.class })
	@Column(name = "PRM", precision = 23, scale = 2)
	@Builder.Default
	protected BigDecimal premium = BigDecimal.ZERO;
	
	/** 佣金率 */
	@DecimalMin(value = "0.00", groups = { PolItemNb1Save.class, PolItemNb2Save.class })
	@Digits(integer = 7, fraction = 2, groups = { PolItemNb1Save.class, PolItemNb2Save.class })
	@Column(name = "COMM_RT", precision = 5, scale = 2)
	@Builder.Default
	protected BigDecimal commissionRate = BigDecimal.ZERO;
	
	/** 費率區分 */
	@Column(name = "RT_DEL")
	@Enumerated(EnumType.STRING)
	protected RateDelimitation rateDelimitation;
	
	/** 標準費率 */
	@DecimalMin(value = "0.00", groups = { PolItemNb1Save.class, PolItemNb2Save.class })
	@Digits(integer = 3, fraction = 6, groups = { PolItemNb1Save.class, PolItemNb2Save.class })
	@Column(name = "STD_RT", precision = 9, scale = 6)
	@Builder.Default
	protected BigDecimal standardRate = BigDecimal.ZERO;
	
	/** 保戶費率 */
	@DecimalMin(value = "0.00",  groups = {PolItemNb1Save.class})
	@Digits(integer = 7, fraction = 2, groups = {PolItemNb1Save.class})
	@Column(name = "ISR_RT")
	protected BigDecimal insuredRate;
	
	/** 配偶費率 */
	@DecimalMin(value = "0.00", groups = {PolItemNb1Save.class})
	@Digits(integer = 7, fraction = 2, groups = {PolItemNb1Save.class})
	@Column(name = "CPN_RT")
	protected BigDecimal companionRate;
	
	/** 子女費率 */
	@DecimalMin(value = "0.00", groups = {PolItemNb1Save.class})
	@Digits(integer = 7, fraction = 2, groups = {PolItemNb1Save.class})
	@Column(name = "CID_RT")
	protected BigDecimal childRate;
	
	/** 父母費率 */
	@DecimalMin(value = "0.00", groups = {PolItemNb1Save.class})
	@Digits(integer = 7, fraction = 2, groups = {PolItemNb1Save.class})
	@Column(name = "PRT_RT")
	protected BigDecimal parentRate;
	
	/** 尾數保費處理 */
	@NotNull(groups = {PolItemNb1Save.class, PolItemNb2Save.class})
	@Column(name = "ODD_PRM_TP")
	@Enumerated(EnumType.STRING)
	protected OddPremiumType oddPremiumType;
	
	/** 保費分攤比例 */
	@NotNull(groups = {PolItemNb1Save.class, PolItemNb2Save.class})
	@Column(name = "PRM_SHA_RT")
	@Enumerated(EnumType.STRING)
	protected PremiumShareProportion premiumShareProportion;
	
	/** 累積保費 */
	@Column(name = "TT_PRM", precision = 17,scale = 2)
	protected BigDecimal toatlPremium;
	
	/** 報價單計畫資訊 */
    @JsonBackReference(value = "qotPlanItem_associations")
	@ManyToOne
	@JoinColumn(name = "Q_PL_ID")
	private QotPlan qotPlan;
	
	/** 主附約受益人 */
    @JsonManagedReference(value = "qotPlanItemBnf_associations")
	@OneToMany(cascade = { CascadeType.ALL })
	@JoinColumn(name = "Q_PL_IT_ID")
	private List<QotPlanItemBnf> qotPlanItemBnfs;
	
}
