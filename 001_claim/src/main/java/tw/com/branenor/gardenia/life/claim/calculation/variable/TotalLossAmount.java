/*
 * Sums the claim amounts recorded on a claim registration into one double, so that formulas can
 * use it under the variable key TotalLossAmount through the CalVariable interface.
 */
package tw.com.branenor.gardenia.life.claim.calculation.variable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import tw.com.branenor.gardenia.life.data.calculation.annotation.Variable;
import tw.com.branenor.gardenia.life.data.calculation.model.FormulaFactor;
import tw.com.branenor.gardenia.life.data.calculation.variable.CalVariable;
import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmCalculationResult;

/**
 * 理賠 - 給付方式 - 手術住院中共通變數 - TotalLossAmount : 理賠金額總計
 */
@Variable("TotalLossAmount")
public class TotalLossAmount implements CalVariable {

  @Override
  public Double applyAsDouble(FormulaFactor factor) {
    // the claim amounts recorded on the registration: the approved amount, else the calculated one
    List<ClmCalculationResult> results = factor.getClmRegistration().getClmCalculationResults();
    // A null result list yields 0, and a result with neither amount set is dropped. For example,
    // an approved 100, a row with only a calculated 50 and a row with neither give 150.
    return results == null ? 0D : results.stream()
        .map(r -> r.getApprovalAmount() != null ? r.getApprovalAmount() : r.getCalculatioAmount())
        .filter(Objects::nonNull).mapToDouble(BigDecimal::doubleValue).sum();
  }
}
