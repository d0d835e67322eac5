/*
 * Deprecated, mutable holder for one plan item: its code, names, rate calculation and amount
 * types, insured amount, salary multiple, unit, and beneficiary group id, code and list. Lombok
 * generates getters, setters, a builder and an all-arguments constructor.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.vo;

import java.beans.ConstructorProperties;
import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.enums.AmountType;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItemBnfGroup;

@Getter
@Setter
@Builder
@Deprecated
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({ "code",
																													 "localName",
																													 "description",
																													 "rateCalculateType",
																													 "amountType",
																													 "insAmount",
																													 "multipleSalaryTimes",
																													 "amountUnit",
																													 "itemBnfGroupId",
																													 "itemBnfGroupCode",
																													 "itemBnfGroups" })))
public class PolPlanItemModel {

	private String code;

	private String localName;

	private String description;

	private RateCalculateType rateCalculateType;

	private AmountType amountType;

	// @Builder.Default starts both amounts at zero in the builder rather than null, but the
	// constructor stores whatever is passed, null included.
	@Builder.Default
	private BigDecimal	insAmount = new BigDecimal("0");

	@Builder.Default
	private BigDecimal	multipleSalaryTimes = new BigDecimal("0");

	private String amountUnit;

	private Long itemBnfGroupId;

	private String itemBnfGroupCode;

	private List<PolItemBnfGroup> itemBnfGroups;
}
