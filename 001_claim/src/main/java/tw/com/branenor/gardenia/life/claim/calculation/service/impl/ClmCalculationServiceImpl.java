/*
 * Computes system-proposed claim amounts for a registration by evaluating configured formulas per
 * insured benefit. The rule service supplies each insured's claim item mappings. Each mapping,
 * taken in its order, is matched to one of the insured's benefits, and its calculation and surplus
 * formulas are built. Every @Variable bean whose name appears in those formulas is then evaluated
 * against one shared FormulaFactor, and the smaller of the two formula values becomes the amount.
 * Each amount is also stored in the builder under its claim item code. Nonzero results are
 * returned unsaved.
 */
package tw.com.branenor.gardenia.life.claim.calculation.service.impl;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Table;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

import tw.com.branenor.commons.enums.YesNo;
import tw.com.branenor.formula.EvalAnswer;
import tw.com.branenor.formula.Expr;
import tw.com.branenor.gardenia.life.claim.calculation.service.ClmCalculationService;
import tw.com.branenor.gardenia.life.claim.calculation.service.ClmRuleService;
import tw.com.branenor.gardenia.life.data.calculation.annotation.Variable;
import tw.com.branenor.gardenia.life.data.calculation.model.FormulaFactor;
import tw.com.branenor.gardenia.life.data.calculation.service.FormulaBuilder;
import tw.com.branenor.gardenia.life.data.calculation.variable.CalVariable;
import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmCalculationResult;
import tw.com.branenor.gardenia.life.data.claim.common.dao.ClmRegistrationDao;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmItemStatus;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmItemMapping;
import tw.com.branenor.gardenia.life.data.common.enums.Currency;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItemBnf;

@Service
public class ClmCalculationServiceImpl implements ClmCalculationService {

  @Autowired
  private ClmRegistrationDao clmRegistrationDao;

  @Autowired
  private ClmRuleService clmRuleService;

  @Autowired
  private ApplicationContext context;

  private Map<String, Object> variables;

  /**
   * Runs once after injection, so the variables map is filled before any calculateAmount call
   * reads it.
   */
  @PostConstruct
  public void setProperties() {
    variables = context.getBeansWithAnnotation(Variable.class);
  }

  /**
   * One FormulaFactor and one FormulaBuilder serve every insured and mapping in the call. The
   * factor's policy, item, benefit and mapping fields therefore hold whatever the most recent step
   * set.
   */
  @Override
  public List<ClmCalculationResult> calculateAmount(ClmRegistration clmRegistration) {
    List<ClmCalculationResult> results = new ArrayList<>();

    // 1 AnalyzePayItem
    final Map<PolInsured, List<SetClmItemMapping>> insureds = clmRuleService.analyzePayItem(clmRegistration);

    // The builder is taken from the context on each call, and every formula of this run is built
    // and evaluated through it.
    final FormulaBuilder formulaBuilder = context.getBean(FormulaBuilder.class);

    final FormulaFactor formulaFactor = new FormulaFactor();
    formulaFactor.setClmRegistration(clmRegistration);
    // Registers the factor as the expression variable f, so formulas can read the registration and
    // the fields set below.
    formulaBuilder.elVariable("f", formulaFactor);

    // insured
    insureds.forEach((insured, clmItemMappings) -> {
      // Resets the policy for each insured before any of that insured's mappings are processed.
      formulaFactor.setPolicy(insured.getPolPolicy());
      // Mappings are processed one by one after sorting by order. Each amount is stored as a
      // variable before the next mapping is evaluated, so a formula can use an earlier claim
      // item's amount only if that item sorts first. A null order makes the comparator throw
      // NullPointerException. Only zero amounts are dropped; negative ones stay.
      clmItemMappings.stream()
          .sorted(Comparator.comparing(SetClmItemMapping::getOrder))
          .map(clmItemMapping -> findMatchedInsuredItemBnf(insured, clmItemMapping))
          .map(matchedInsuredItemBnf -> setVariables(formulaBuilder, formulaFactor, matchedInsuredItemBnf))
          .map(formulas -> calculate(formulaBuilder, formulaFactor, clmRegistration, formulas))
          .flatMap(Collection::stream)
          .filter(result -> result.getCalculatioAmount().compareTo(BigDecimal.ZERO) != 0)
          .collect(Collectors.collectingAndThen(Collectors.toList(), results::addAll));
    });

    return results;
  }

  @Override
  public List<ClmCalculationResult> calculateAmount(Long clmRegistrationId) {
    // Loads the registration by id, then runs the entity overload.
    ClmRegistration clmRegistration = clmRegistrationDao.findOne(clmRegistrationId);
    return calculateAmount(clmRegistration);
  }

  /*
   * 2 AutoCalculating 2.1 CalculateAmount 2.2 CheckSurplusAmt 2.2.1 SurplusAmt - ApprovalAmt =
   * positive: Yes: ApprovalAmt No: SurplusAmt
   */


  private Map<PolInsuredItemBnf, SetClmItemMapping> findMatchedInsuredItemBnf(PolInsured insured, SetClmItemMapping clmItemMapping) {
    // Picks the benefit whose parent item code equals the mapping's product item code and whose
    // own code equals the mapping's product benefit code. The first hit wins, and get() throws
    // NoSuchElementException if nothing matches. The result is a one-entry map pairing that
    // benefit with the mapping.
    PolInsuredItemBnf polInsuredItemBnf = insured.getPolInsuredItems().stream()
        .filter(insuredItem -> insuredItem.getCode().equals(clmItemMapping.getPdtItemBnf().getPdtItem().getCode()))
        .map(PolInsuredItem::getPolInsuredItemBnfs)
        .flatMap(Collection::stream)
        .filter(insuredItemBnf -> insuredItemBnf.getCode().equals(clmItemMapping.getPdtItemBnf().getCode()))
        .findFirst()
        .get();

    Map<PolInsuredItemBnf, SetClmItemMapping> records = Maps.newLinkedHashMap();
    records.put(polInsuredItemBnf, clmItemMapping);
    return records;
  }

  /**
   * Builds the calculation and surplus formulas for the matched mapping and points the shared
   * factor at that benefit. It then computes each referenced variable and stores its number in the
   * builder. The result is a table keyed by benefit and mapping whose value lists the two
   * expressions.
   */
  private Table<PolInsuredItemBnf, SetClmItemMapping, List<Expr>> setVariables(final FormulaBuilder formulaBuilder, final FormulaFactor formulaFactor,
      Map<PolInsuredItemBnf, SetClmItemMapping> matchedInsuredItemBnf) {

    Table<PolInsuredItemBnf, SetClmItemMapping, List<Expr>> records = HashBasedTable.create();

    matchedInsuredItemBnf.forEach((polInsuredItemBnf, clmItemMapping) -> {
      final Expr calculationExpr = formulaBuilder.formula(clmItemMapping.getCalculationFormula().getCode())
          .build();
      final Expr surplusAmtExpr = formulaBuilder.formula(clmItemMapping.getSurplusAmtFormula().getCode())
          .build();

      // Must be set before the variable beans run below, because each bean is applied to this
      // factor.
      formulaFactor.setInsuredItem(polInsuredItemBnf.getPolInsuredItem());
      formulaFactor.setInsuredItemBnf(polInsuredItemBnf);
      formulaFactor.setSetClmItemMapping(clmItemMapping);
      List<String> variableKeys = getVariables(calculationExpr, surplusAmtExpr);
      // A referenced bean that does not implement CalVariable throws ClassCastException here.
      variableKeys.forEach(k -> formulaBuilder.numberVariable(k, ((CalVariable) variables.get(k)).apply(formulaFactor)));
      // calculate reads index 0 as the calculation expression and index 1 as the surplus
      // expression.
      records.put(polInsuredItemBnf, clmItemMapping, Lists.newArrayList(calculationExpr, surplusAmtExpr));
    });
    return records;
  }

  /**
   * Evaluates both expressions for each benefit and mapping and keeps the smaller value. The
   * result is recorded as a system result with item status P1 in TWD.
   */
  private List<ClmCalculationResult> calculate(final FormulaBuilder formulaBuilder, final FormulaFactor formulaFactor, ClmRegistration clmRegistration,
      Table<PolInsuredItemBnf, SetClmItemMapping, List<Expr>> table) {

    List<ClmCalculationResult> results = Lists.newArrayList();

    table.rowMap().forEach((polInsuredItemBnf, clmItemMappings) -> {
      clmItemMappings.forEach((clmItemMapping, exprs) -> {
        final EvalAnswer calculationAnswer = exprs.get(0).eval();
        final EvalAnswer surplusAmtAnswer = exprs.get(1).eval();

        // Caps the formula value at the surplus. For example, a calculation of 12000 with a
        // surplus of 8000 gives 8000. A negative surplus yields a negative amount, which survives
        // the zero filter in calculateAmount.
        double calculatioAmount = Math.min(calculationAnswer.doubleValue(), surplusAmtAnswer.doubleValue());
        // Stores the amount under the claim item code so formulas of later-ordered mappings in
        // this run can reference it.
        formulaBuilder.numberVariable(clmItemMapping.getSetClmItem().getCode(), calculatioAmount);
        ClmCalculationResult result = new ClmCalculationResult();
        result.setClmRegistration(clmRegistration);
        result.setPolInsuredItemBnf(polInsuredItemBnf);
        result.setSetClmItemMapping(clmItemMapping);
        result.setIsSystemResult(YesNo.Y);
        result.setClmItemStatus(ClmItemStatus.P1);
        result.setCurrency(Currency.TWD);
        result.setCalculatioAmount(BigDecimal.valueOf(calculatioAmount));
        results.add(result);
      });
    });

    return results;
  }

  /**
   * Selects variable keys by substring search of each expression's text. A key that appears
   * anywhere, even inside a longer name, is selected and computed.
   */
  private List<String> getVariables(Expr calculationExpr, Expr surplusAmtExpr) {

    return variables.keySet().stream()
        .filter(v -> calculationExpr.getExpression().toString().contains(v) || surplusAmtExpr.getExpression().toString().contains(v))
        .collect(Collectors.toList());
  }

}
