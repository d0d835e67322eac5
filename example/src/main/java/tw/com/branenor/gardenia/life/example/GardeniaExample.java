package tw.com.branenor.gardenia.life.example;

import java.math.BigDecimal;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import tw.com.branenor.formula.NumberVariable;
import tw.com.branenor.gardenia.life.claim.config.RuleConfig;
import tw.com.branenor.gardenia.life.claim.config.ServiceConfig;
import tw.com.branenor.gardenia.life.data.calculation.dao.FormulaExpressionDao;
import tw.com.branenor.gardenia.life.data.calculation.entity.FormulaExpression;
import tw.com.branenor.gardenia.life.data.calculation.model.FormulaFactor;
import tw.com.branenor.gardenia.life.data.calculation.service.FormulaBuilder;
import tw.com.branenor.gardenia.life.data.config.DataSourceConfig;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItem;
import tw.com.branenor.gardenia.life.integration.config.IntegrationDataSourceConfig;

/**
 * Loads the service layer as its host does, then evaluates a premium formula for an insured item:
 * sum insured 1,000,000 at the rate 1.25 per thousand, with a 10% loading.
 */
public class GardeniaExample {

  private static final String FORMULA = "EXAMPLE_PREMIUM";

  /**
   * Exits normally after printing; any failure to start the context or evaluate the formula
   * propagates out of main.
   */
  public static void main(String[] args) {
    // Try-with-resources closes the context and its data sources on exit; the policy RuleConfig is
    // fully qualified because its simple name clashes with the imported claim RuleConfig.
    try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(DataSourceConfig.class,
        IntegrationDataSourceConfig.class, ServiceConfig.class, RuleConfig.class,
        tw.com.branenor.gardenia.life.policy.config.RuleConfig.class)) {
      FormulaExpressionDao formulas = context.getBean(FormulaExpressionDao.class);
      // Seeds the formula only when no row with this code exists, so repeated runs neither
      // duplicate it nor overwrite an edited expression.
      if (formulas.findByCode(FORMULA) == null) {
        FormulaExpression formula = new FormulaExpression();
        formula.setCode(FORMULA);
        formula.setLocalName("保費 = 保額 x 費率 / 1000 x (1 + 附加費率)");
        // The expression reads fields of the EL variable named factor and a numeric variable named
        // loading, so both names must match those bound at evaluation below.
        formula.setExpression("factor.insuredItem.insAmount * factor.insuredItem.standardRate / 1000 * (1 + loading)");
        formulas.save(formula);
      }
      // The insured item is built in memory and never saved; only insAmount and standardRate are
      // set because the expression reads nothing else from it.
      PolInsuredItem insuredItem = new PolInsuredItem();
      insuredItem.setInsAmount(new BigDecimal("1000000"));
      insuredItem.setStandardRate(new BigDecimal("1.25"));
      FormulaFactor factor = new FormulaFactor();
      factor.setInsuredItem(insuredItem);

      // Evaluation traced: 1000000 × 1.25 / 1000 gives 1250, then × (1 + 0.1) gives 1375, which
      // doubleValue returns as about 1375.0.
      double premium = context.getBean(FormulaBuilder.class).formula(FORMULA).elVariable("factor", factor)
          .variables(new NumberVariable("loading", 0.1)).buildAndEval().doubleValue();
      // Prints the inputs and the computed premium, about 1375 for these numbers, to standard
      // output.
      System.out.println("premium of " + insuredItem.getInsAmount() + " at rate " + insuredItem.getStandardRate()
          + " with a 10% loading = " + premium);
    }
  }
}
