/*
 * Builds and evaluates a stored formula. Callers chain formula(code) and any of the variable
 * methods, then call build or buildAndEval. build loads the expression text by code, wraps it in
 * an Expr and hands that Expr every variable collected so far. Prototype scope gives each
 * container lookup its own builder, which matters because the formula and variables are
 * per-instance state.
 */
package tw.com.branenor.gardenia.life.data.calculation.service;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

import tw.com.branenor.formula.ElVariable;
import tw.com.branenor.formula.EvalAnswer;
import tw.com.branenor.formula.EvaluableVariable;
import tw.com.branenor.formula.Expr;
import tw.com.branenor.formula.LazyVariable;
import tw.com.branenor.formula.NumberVariable;
import tw.com.branenor.gardenia.life.data.calculation.dao.FormulaExpressionDao;
import tw.com.branenor.gardenia.life.data.calculation.entity.FormulaExpression;

@Scope(value = BeanDefinition.SCOPE_PROTOTYPE)
@Service
public class FormulaBuilder {

  private static final Logger log = LoggerFactory.getLogger(FormulaBuilder.class);

  @Autowired private FormulaExpressionDao formulaExpressionDao;

  /**
   * The formula code looked up in build. It must be set through formula() to an existing code
   * before build runs, because the loaded entity is used at once.
   */
  private String formula;

  /**
   * Collects every kind of variable in one set. The set is never cleared, so reusing one builder
   * for another formula keeps the earlier variables.
   */
  private Set<LazyVariable> variables = new HashSet<>();

  public Expr build() {
    // The lookup runs on each build call, so a change to the stored expression shows up on the
    // next build.
    FormulaExpression formulaExpression = formulaExpressionDao.findByCode(formula);
    log.debug(
        "formula = {}, expression = {}",
        formulaExpression.getCode(),
        formulaExpression.getExpression());
    Expr expr = new Expr(formulaExpression.getExpression());
    // The Expr receives this builder's set, so every variable added before this point is visible
    // to evaluation.
    expr.setVariables(this.variables);
    return expr;
  }

  public EvalAnswer buildAndEval() {
    Expr expr = this.build();
    EvalAnswer answer = expr.eval();
    // doubleValue() runs even when debug logging is off, because the argument is computed before
    // the log call.
    log.debug("expr answer = {}", answer.doubleValue());
    return answer;
  }

  public FormulaBuilder formula(String formula) {
    this.formula = formula;
    return this;
  }

  public FormulaBuilder variables(LazyVariable... variables) {
    this.variables.addAll(Arrays.asList(variables));
    return this;
  }

  public FormulaBuilder variables(Set<LazyVariable> variables) {
    this.variables.addAll(variables);
    return this;
  }

  public FormulaBuilder elVariables(ElVariable... variables) {
    this.variables.addAll(Arrays.asList(variables));
    return this;
  }

  public FormulaBuilder elVariables(Set<ElVariable> variables) {
    this.variables.addAll(variables);
    return this;
  }

  /**
   * Wraps the name and root object in an ElVariable. All the typed overloads add into the same
   * variables set.
   */
  public FormulaBuilder elVariable(String name, Object root) {
    this.variables.add(new ElVariable(name, root));
    return this;
  }

  public FormulaBuilder numberVariables(NumberVariable... variables) {
    this.variables.addAll(Arrays.asList(variables));
    return this;
  }

  public FormulaBuilder numberVariables(Set<NumberVariable> variables) {
    this.variables.addAll(variables);
    return this;
  }

  public FormulaBuilder numberVariable(String name, Number number) {
    this.variables.add(new NumberVariable(name, number));
    return this;
  }

  public FormulaBuilder evalVariables(EvaluableVariable... variables) {
    this.variables.addAll(Arrays.asList(variables));
    return this;
  }

  public FormulaBuilder evalVariables(Set<EvaluableVariable> variables) {
    this.variables.addAll(variables);
    return this;
  }

  public FormulaBuilder evalVariable(String name, Expr expr) {
    this.variables.add(new EvaluableVariable(name, expr));
    return this;
  }
}
