/*
 * Mutable underwriting result for one policy and insured, holding automatic and underwriting
 * approval types and three premium totals. Lombok supplies accessors, toString and a no-argument
 * constructor.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.vo;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.common.enums.UWApprovalType;
import tw.com.branenor.gardenia.life.data.common.enums.UWInsuredApprovalType;

@Getter
@Setter
@ToString
@NoArgsConstructor
public class UnderWriteModel {

	/**
	 * Every field starts as null, so readers must check for null before use.
	 */
	private Long polId;

	private Long insuredId;

	private UWInsuredApprovalType autoApprovalType;

	private UWApprovalType uwApprovalType;

	private BigDecimal totalInsuredPremium;

	private BigDecimal totalInsuredTemporaryPremium;

	private BigDecimal totalInsuredOverflowPremium;
}
