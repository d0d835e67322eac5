/*
 * Form object for injury-insurance quotation input on one insured item: age-band values, a
 * headcount, premium per ten thousand in total and by liability, and beneficiary rate rows.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.entity;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class QotPolicyInjuryForm {

  private String insItemCode;
  
  //15歲以上
  private String overfifteen;

  //未滿15歲
  private String underfifteen;

  //總人數
  private Integer totalCount;
  
  //每萬元保費(總計)
  private BigDecimal averageGpaRate;
  
  //每萬元保費  Map<"保險責任",保費>
  private Map<String, BigDecimal> averageRate;
  
  //受益人的項目
  private List<QotRateItemBnf> bnfAverageRate;
  
  /**
   * Lombok drops the "is" prefix for boolean fields, so the accessors are isUpadte() and
   * setUpadte(boolean).
   */
  private boolean isUpadte;
}
