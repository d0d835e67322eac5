/*
 * Stores formula expressions under fresh codes, builds them with FormulaBuilder from number, EL
 * and evaluable variables, and checks the results, how a built Expr follows later variables and
 * the NaN given for bad input.
 */
package tw.com.branenor.gardenia.life.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;
import org.springframework.beans.factory.ObjectFactory;
import org.springframework.beans.factory.annotation.Autowired;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.formula.Expr;
import tw.com.branenor.gardenia.life.data.calculation.dao.FormulaExpressionDao;
import tw.com.branenor.gardenia.life.data.calculation.entity.FormulaExpression;
import tw.com.branenor.gardenia.life.data.calculation.model.FormulaFactor;
import tw.com.branenor.gardenia.life.data.calculation.service.FormulaBuilder;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItem;

public class FormulaBuilderTest extends DataContextTest {

  /**
   * Counter appended to generated codes so two calls in one millisecond still differ; static so it
   * holds across test instances.
   */
  private static int count;

  @Autowired
  private ObjectFactory<FormulaBuilder> builders;

  @Autowired
  private FormulaExpressionDao formulaExpressionDao;

  @Test
  public void evaluatesStoredFormulaWithNumberElAndEvaluableVariables() {
    PolInsuredItem item = new PolInsuredItem();
    item.setInsAmount(new BigDecimal("1000"));
    FormulaFactor factor = new FormulaFactor();
    factor.setInsuredItem(item);
    // With m = 10 the sub-expression is worth 20 when it is used as a variable below.
    Expr sub = builders.getObject().formula(formula("m * 2")).numberVariable("m", 10).build();
    assertEquals("m * 2", sub.getExpression());

    // The EL variable is read along the property path factor.insuredItem.insAmount, so the sum is
    // 1000 / 3 + 5 + 20.
    double premium = builders.getObject().formula(formula("factor.insuredItem.insAmount / 3 + n + sub"))
        .elVariable("factor", factor).numberVariable("n", 5).evalVariable("sub", sub).buildAndEval().doubleValue();
    assertEquals(1000.0 / 3 + 5 + 20, premium, 1e-9); // the BigDecimal amount is divided as a double
  }

  /** The built Expr sees variables added to its builder later; of two of one name the newer counts. */
  @Test
  public void builtExprSeesNewestVariables() {
    FormulaBuilder builder = builders.getObject().formula(formula("n * 2 + #n")).numberVariable("n", 1);
    Expr expr = builder.build();
    // With n = 1 the result is 1 * 2 + 1 = 3, so #n also reads n.
    assertEquals(3.0, expr.eval().doubleValue(), 0);
    builder.numberVariable("n", 4);
    // After n becomes 4 the same Expr gives 4 * 2 + 4 = 12.
    assertEquals(12.0, expr.eval().doubleValue(), 0);
  }

  @Test
  public void unknownVariableOrBadExpressionGivesNaN() {
    // An undefined variable and a malformed expression both give NaN rather than throwing.
    assertTrue(Double.isNaN(builders.getObject().formula(formula("x + 1")).buildAndEval().doubleValue()));
    assertTrue(Double.isNaN(builders.getObject().formula(formula("1 +* 2")).buildAndEval().doubleValue()));
  }

  /** Stores the expression under a new code and answers the code. */
  private String formula(String expression) {
    FormulaExpression row = new FormulaExpression();
    row.setCode("FT" + Long.toString(System.currentTimeMillis(), 36) + "-" + ++count);
    row.setCodeStatus(Status.ACTIVE);
    row.setExpression(expression);
    return formulaExpressionDao.save(row).getCode();
  }
}
