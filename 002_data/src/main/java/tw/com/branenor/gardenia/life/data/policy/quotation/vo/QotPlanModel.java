/*
 * Carries one plan's input; its constraints run only when validation requests the Add or Edit
 * group, never under the default group.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.vo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.common.enums.ClsType;
import tw.com.branenor.gardenia.life.data.common.enums.Relation;
import tw.com.branenor.gardenia.life.data.policy.quotation.validation.QotPlanModelValidation;

/**
 * 投保計畫modelS
 *
 */
@Getter
@Setter
@ToString
public class QotPlanModel {

  private Long Id;
  private int code;
  /**
   * Under Add or Edit, null fails NotNull and zero or negative fails Min, so at least one insured
   * is required.
   */
  @Min(value = 1, groups = {QotPlanModelValidation.Add.class, QotPlanModelValidation.Edit.class})
  @NotNull(groups = {QotPlanModelValidation.Add.class, QotPlanModelValidation.Edit.class})
  private Integer insuredCount;

  /**
   * Under Add or Edit, null or empty text is rejected, but whitespace-only text still passes.
   */
  @NotEmpty(groups = {QotPlanModelValidation.Add.class, QotPlanModelValidation.Edit.class})
  private String localName;
  private String jobLevel;
  private List<Relation> relation;
  private List<ClsType> qotPlanBnfTypes;
  private List<String> qotPlanBnfCodes;
  private List<BigDecimal> qotPlanBnfInsAmounts;
  private Map<String, BigDecimal> qotPlanCodeWithAmounts;

}
