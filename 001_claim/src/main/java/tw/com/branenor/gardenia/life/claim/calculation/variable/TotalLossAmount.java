package tw.com.branenor.gardenia.life.claim.calculation.variable;

import tw.com.branenor.gardenia.life.data.calculation.annotation.Variable;
import tw.com.branenor.gardenia.life.data.calculation.model.FormulaFactor;
import tw.com.branenor.gardenia.life.data.calculation.variable.CalVariable;

/**
 * 理賠 - 給付方式 - 手術住院中共通變數 - TotalLossAmount : 理賠金額總計
 */
@Variable("TotalLossAmount")
public class TotalLossAmount implements CalVariable {

  @Override
  public Double applyAsDouble(FormulaFactor factor) {

    // TODO : impl me

    return 0D;
  }
}
