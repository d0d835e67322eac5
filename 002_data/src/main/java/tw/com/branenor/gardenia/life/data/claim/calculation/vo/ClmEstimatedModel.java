/*
 * Serializable value object for one claim calculation estimate. It links a policy and insured item
 * code to the item mapping and benefit record used, and it holds the estimated amount with its
 * currency. Lombok generates plain getters and setters with no checks.
 */
package tw.com.branenor.gardenia.life.data.claim.calculation.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmItemStatus;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmItemMapping;
import tw.com.branenor.gardenia.life.data.common.enums.Currency;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItemBnf;

/**
 * 理算預估資料
 */
@Getter
@Setter
public class ClmEstimatedModel implements Serializable {
	private LocalDate estimatedDate;
	private Integer estimatedSeq;
	private ClmItemStatus clmItemStatus;
	private String policyNo;
	private String polInsuredItemCode;
	private SetClmItemMapping setClmItemMapping;
	private PolInsuredItemBnf polInsuredItemBnf;
	private Currency currency;
	/**
	 * BigDecimal keeps the amount free of floating-point rounding, and no scale is fixed here.
	 * Read it with currency above.
	 */
	private BigDecimal estimatedAmount;
}
