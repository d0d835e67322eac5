/*
 * Computes a Double from a FormulaFactor. apply delegates to applyAsDouble, so a lambda supplies
 * only applyAsDouble and can still be used anywhere a Function is expected.
 */
package tw.com.branenor.gardenia.life.data.calculation.variable;

import java.util.function.Function;

import tw.com.branenor.gardenia.life.data.calculation.model.FormulaFactor;

@FunctionalInterface
public interface CalVariable extends Function<FormulaFactor, Double> {

    Double applyAsDouble(FormulaFactor formulaFactor);

    @Override
    default Double apply(FormulaFactor formulaFactor) {
        return this.applyAsDouble(formulaFactor);
    }
}
