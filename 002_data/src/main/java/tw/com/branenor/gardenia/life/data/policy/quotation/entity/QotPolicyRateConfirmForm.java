/*
 * Form object for one rate-confirmation row, keyed by item and beneficiary code. It holds planned
 * insured amounts keyed by Long, rate and premium bounds, the suggested, commission and discount
 * rates, and a calculation type.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.entity;

import java.math.BigDecimal;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;

/**
 * Lombok builds every accessor, both constructors and toString, so each new field shows up in all
 * of them.
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString
public class QotPolicyRateConfirmForm {

  private String itemBnfCode;
  
  private String itemCode;
  
  private Map<Long, BigDecimal> planInsAmount;
  
  private String insAmountUnit;
  
  private BigDecimal minRate;
  
  private BigDecimal minPrem;
  
  private BigDecimal standardRate;
  
  private BigDecimal maxPrem;
  
  private RateCalculateType rateCalculateType;
  
  private BigDecimal suggestRate;
  
  private BigDecimal totalInsAmount;
  
  private BigDecimal commissionRate;
  
  private BigDecimal discountRate;
  
}
