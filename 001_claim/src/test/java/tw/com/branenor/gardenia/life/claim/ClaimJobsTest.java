/*
 * Integration tests for the claim services, run against the real database inside a transaction
 * that is rolled back after each test. Most tests call fixture() first, which builds a product, a
 * policy, claim-item mappings with formulas, a rule and a registration, then flushes and clears so
 * later reads come from the database. The tests then drive registration, rule analysis, amount
 * calculation, payment, estimation and settings services through that data. They check the stored
 * rows after another flushClear(). Every code gets the per-instance suffix sfx, so rows stay
 * distinct from existing data and from other runs.
 */
package tw.com.branenor.gardenia.life.claim;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.orm.jpa.SharedEntityManagerCreator;
import org.springframework.transaction.annotation.Transactional;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.commons.enums.YesNo;
import tw.com.branenor.commons.message.Message;
import tw.com.branenor.data.entity.GenericEntity;
import tw.com.branenor.domain.exception.AlreadyExistException;
import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.domain.rule.entity.RuleRepository;
import tw.com.branenor.gardenia.life.claim.calculation.service.ClmCalculationService;
import tw.com.branenor.gardenia.life.claim.calculation.service.ClmEstimatedService;
import tw.com.branenor.gardenia.life.claim.calculation.service.ClmPaidSeqService;
import tw.com.branenor.gardenia.life.claim.calculation.service.ClmPayService;
import tw.com.branenor.gardenia.life.claim.calculation.service.ClmRuleService;
import tw.com.branenor.gardenia.life.claim.common.service.CaseNoService;
import tw.com.branenor.gardenia.life.claim.common.service.ClmAccidentCauseService;
import tw.com.branenor.gardenia.life.claim.common.service.ClmGuildService;
import tw.com.branenor.gardenia.life.claim.common.service.ClmInjuryPartService;
import tw.com.branenor.gardenia.life.claim.common.service.ClmLifeInsuranceService;
import tw.com.branenor.gardenia.life.claim.common.service.ClmRegistrationService;
import tw.com.branenor.gardenia.life.claim.common.service.ClmRemarkService;
import tw.com.branenor.gardenia.life.claim.setting.service.SetClmActualExpenseService;
import tw.com.branenor.gardenia.life.claim.setting.service.SetClmApplyItemService;
import tw.com.branenor.gardenia.life.claim.setting.service.SetClmBurnsService;
import tw.com.branenor.gardenia.life.claim.setting.service.SetClmDocumentService;
import tw.com.branenor.gardenia.life.claim.setting.service.SetClmHospitalContactService;
import tw.com.branenor.gardenia.life.claim.setting.service.SetClmInjuryPartService;
import tw.com.branenor.gardenia.life.claim.setting.service.SetClmItemMappingService;
import tw.com.branenor.gardenia.life.data.calculation.entity.FormulaExpression;
import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmCalculationResult;
import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmEstimated;
import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmPaidSeq;
import tw.com.branenor.gardenia.life.data.claim.calculation.vo.ClmEstimatedModel;
import tw.com.branenor.gardenia.life.data.claim.calculation.vo.ClmPayModel;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmAccidentCause;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmActualExpense;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmActualExpenseDetail;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmDeformity;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmGuild;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmHospital;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmHospitalDetail;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmInjuryPart;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmLifeInsurance;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmOperation;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmPolicy;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRemark;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmApplyDetail;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmBurnsRange;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmItemStatus;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmStatus;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmSubStatus;
import tw.com.branenor.gardenia.life.data.claim.enums.GuildPolicyType;
import tw.com.branenor.gardenia.life.data.claim.setting.dao.SetClmItemDao;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmActualExpense;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmApplyDetail;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmApplyItem;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmBurns;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmDocument;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmHospitalContact;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmInjuryPart;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmItem;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmItemMapping;
import tw.com.branenor.gardenia.life.data.common.enums.PolStatus;
import tw.com.branenor.gardenia.life.data.common.enums.Priority;
import tw.com.branenor.gardenia.life.data.integration.claim.dao.SetClmAccidentCauseDao;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmAccidentCause;
import tw.com.branenor.gardenia.life.data.integration.dao.CountryDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Country;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildQueryFeedback;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildQueryFeedbackPk;
import tw.com.branenor.gardenia.life.data.policy.policy.dao.PolPolicyDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItemBnf;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.data.product.dao.PdtItemDao;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItem;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnf;

/**
 * The claim jobs on a product item with one benefit, a policy in force insuring one person, claim items H
 * (hospital) and S (surgery) payable by the rule "CLM" + item code, and X that no rule pays. Each test runs in
 * one transaction on the main database (the web layer kept one open) and is rolled back, rule rows included.
 */
@Transactional(transactionManager = "transactionManager")
public class ClaimJobsTest extends ClaimContextTest {

  @Autowired private CaseNoService caseNoService;
  @Autowired private ClmRegistrationService registrationService;
  @Autowired private ClmGuildService guildService;
  @Autowired private ClmRuleService ruleService;
  @Autowired private ClmCalculationService calculationService;
  @Autowired private ClmPayService payService;
  @Autowired private ClmPaidSeqService paidSeqService;
  @Autowired private ClmEstimatedService estimatedService;
  @Autowired private ClmAccidentCauseService accidentCauseService;
  @Autowired private ClmInjuryPartService injuryPartService;
  @Autowired private ClmLifeInsuranceService lifeInsuranceService;
  @Autowired private ClmRemarkService remarkService;
  @Autowired private SetClmApplyItemService applyItemService;
  @Autowired private SetClmDocumentService documentService;
  @Autowired private SetClmActualExpenseService actualExpenseService;
  @Autowired private SetClmBurnsService burnsService;
  @Autowired private SetClmInjuryPartService setInjuryPartService;
  @Autowired private SetClmHospitalContactService hospitalContactService;
  @Autowired private SetClmItemMappingService itemMappingService;
  @Autowired private SetClmItemDao setClmItemDao;
  @Autowired private PdtItemDao pdtItemDao;
  @Autowired private PolPolicyDao polPolicyDao;
  @Autowired private SetClmAccidentCauseDao as400AccidentCauseDao;
  @Autowired private CountryDao countryDao;
  /**
   * Qualified so the entity manager works on the same main database that the class-level
   * transactionManager controls, which lets test writes and service reads share one transaction.
   */
  @Autowired @Qualifier("entityManagerFactory") private EntityManagerFactory emf;

  /**
   * JUnit 4 builds a new instance for each test method, so each test gets a suffix from the
   * current millisecond in base 36. Every code is distinct from stored rows, and the uniqueness
   * checks fail only on duplicates the test makes on purpose.
   */
  private final String sfx = Long.toString(System.currentTimeMillis(), 36).toUpperCase();
  private final LocalDate accidDate = LocalDate.now().minusDays(5);
  private String itemCode, bnfCode, idNo, policyNo;
  /**
   * Ids set by fixture(): a1 and a2 are apply items, mH, mS and mX the three claim-item mappings,
   * and regId the fixture registration. They stay null in tests that do not call fixture().
   */
  private Long a1, a2, mH, mS, mX, regId;

  /**
   * The shared entity manager joins the transaction that is open when it is used. A test's
   * persists, flushes and clears therefore act on the same persistence context the services use.
   */
  private EntityManager em() {
    return SharedEntityManagerCreator.createSharedEntityManager(emf);
  }

  /** Writes the pending rows and forgets the loaded ones, so what follows reads the database. */
  private void flushClear() {
    em().flush();
    em().clear();
  }

  /**
   * Saves an apply item whose name equals its code, with one detail row per given enum value. It
   * goes through the service, so a duplicate code is rejected there and not here.
   */
  private SetClmApplyItem applyItem(String code, LocalDate stopDate, ClmApplyDetail... details) {
    SetClmApplyItem item = new SetClmApplyItem();
    item.setCode(code);
    item.setLocalName(code);
    item.setStopDate(stopDate);
    item.setClmApplyDetails(asList(details).stream().map(d -> {
      SetClmApplyDetail detail = new SetClmApplyDetail();
      detail.setClmApplyDetail(d);
      return detail;
    }).collect(Collectors.toList()));
    return applyItemService.save(item);
  }

  /**
   * Persisted directly with the suffix appended to the code. The expression refers to the insured
   * benefit (f.insuredItemBnf), to other claim-item codes, or to TotalLossAmount, and the
   * calculation service evaluates it.
   */
  private FormulaExpression formula(String code, String expression) {
    FormulaExpression formula = new FormulaExpression();
    formula.setCode(code + sfx);
    formula.setExpression(expression);
    em().persist(formula);
    return formula;
  }

  /**
   * Each mapping gets a new claim item with the given code, saved first so the mapping points at a
   * stored row. The order fixes the sequence in which mappings are calculated, so a later formula
   * can use an earlier item's result.
   */
  private Long mapping(PdtItemBnf bnf, String clmItemCode, int order, FormulaExpression cal, FormulaExpression surplus,
      List<SetClmApplyItem> applyItems) {
    SetClmItem clmItem = new SetClmItem();
    clmItem.setCode(clmItemCode);
    SetClmItemMapping mapping = new SetClmItemMapping();
    mapping.setPdtItemBnf(bnf);
    mapping.setSetClmItem(setClmItemDao.save(clmItem));
    mapping.setOrder(order);
    mapping.setCalculationFormula(cal);
    mapping.setSurplusAmtFormula(surplus);
    mapping.setApplyItems(applyItems);
    return itemMappingService.save(mapping).getId();
  }

  /**
   * Wraps the varargs in a mutable ArrayList, unlike asList's fixed-size view, so services and
   * tests can add to or replace these collections. For example, the amount test adds a result to
   * the registration's list.
   */
  private static <T> List<T> list(T... items) {
    return new ArrayList<>(asList(items));
  }

  /**
   * Product item I with benefit B; a policy in force insuring idNo for I/B (1000); apply items A1, A2; claim
   * item H (code B, like the benefit) and S, each with calculation and surplus formulas, and X; the rule pays H
   * and S when the claim applies for A1 alone; a registration of idNo applying for A1.
   */
  private void fixture() {
    // The four codes share the suffix. Product item, benefit and insured are then linked only to
    // one another, and no row from another run can match the queries below.
    itemCode = "I" + sfx;
    bnfCode = "B" + sfx;
    idNo = "Q" + sfx;
    policyNo = "P" + sfx;
    PdtItem pdtItem = new PdtItem();
    pdtItem.setCode(itemCode);
    PdtItemBnf bnf = new PdtItemBnf();
    bnf.setCode(bnfCode);
    bnf.setPdtItem(pdtItem);
    // Both sides of the item–benefit link are set, and only the product item is saved. The benefit
    // is expected to be stored with it.
    pdtItem.setPdtItemBnfs(list(bnf));
    pdtItemDao.save(pdtItem);

    SetClmApplyItem applyItem1 = applyItem("A1" + sfx, LocalDate.now().plusDays(30), ClmApplyDetail.HOSPITAL);
    SetClmApplyItem applyItem2 = applyItem("A2" + sfx, LocalDate.now().plusDays(30), ClmApplyDetail.OPERATION);
    a1 = applyItem1.getId();
    a2 = applyItem2.getId();
    // H uses the benefit's code as its own claim-item code, so S's calculation formula can name
    // H's result as bnfCode. With insAmount 1000, H's formulas give 2000 and 3000 minus
    // TotalLossAmount.
    mH = mapping(bnf, bnfCode, 1, formula("HC", "f.insuredItemBnf.insAmount * 2"),
        formula("HS", "f.insuredItemBnf.insAmount * 3 - TotalLossAmount"), list(applyItem1, applyItem2));
    mS = mapping(bnf, "S" + sfx, 2, formula("SC", bnfCode + " + 100"), formula("SS", "5000"), list(applyItem1));
    // X has no formulas and no apply items, and the rule never lists it, so it shows up only where
    // every mapping of the item is listed.
    mX = mapping(bnf, "X" + sfx, 3, null, null, null);

    RuleRepository rule = new RuleRepository();
    rule.setCode("CLM" + itemCode);
    rule.setRuleRepositoryCode("CLAIM");
    rule.setStatus(Status.ACTIVE);
    // The DRL fires only when the registration's apply-item id string equals a1. It then adds the
    // entries "itemCode-bnfCode" and "itemCode-S…" to the global clmItems list, which the rule
    // service turns into the H and S mappings. The per-run package name keeps this rule apart from
    // others.
    rule.setDrl("package claim." + sfx + "\n"
        + "import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration\n"
        + "global java.util.List clmItems\n"
        + "rule \"CLM" + itemCode + "\" when ClmRegistration(clmApplyItemId == \"" + a1 + "\")\n"
        + "then clmItems.add(\"" + itemCode + "-" + bnfCode + "\"); clmItems.add(\"" + itemCode + "-S" + sfx + "\"); end\n");
    em().persist(rule);

    PolPolicy policy = new PolPolicy();
    policy.setPolicyNo(policyNo);
    // Status S with effective and expiry dates on either side of today makes the policy current
    // for any accident date in the past year.
    policy.setPolStatus(PolStatus.S);
    policy.setEffDate(LocalDate.now().minusYears(1));
    policy.setExpDate(LocalDate.now().plusYears(1));
    PolItem polItem = new PolItem();
    polItem.setCode(itemCode);
    polItem.setPolPolicy(policy);
    PolInsured insured = new PolInsured();
    insured.setIdNo(idNo);
    insured.setPolPolicy(policy);
    PolInsuredItem insuredItem = new PolInsuredItem();
    insuredItem.setCode(itemCode);
    insuredItem.setPolInsured(insured);
    PolInsuredItemBnf insuredBnf = new PolInsuredItemBnf();
    insuredBnf.setCode(bnfCode);
    insuredBnf.setInsAmount(new BigDecimal("1000"));
    insuredBnf.setPolInsuredItem(insuredItem);
    // The insured → insured item → benefit chain carries the only insured amount, 1000. It is
    // saved by saving the policy, and it is the object that result() reaches through the
    // registration.
    insuredItem.setPolInsuredItemBnfs(list(insuredBnf));
    insured.setPolInsuredItems(list(insuredItem));
    policy.setPolItem(list(polItem));
    policy.setPolInsured(list(insured));
    polPolicyDao.save(policy);

    ClmPolicy clmPolicy = new ClmPolicy();
    clmPolicy.setPolicyNo(policyNo);
    clmPolicy.setPolInsured(insured);
    ClmRegistration registration = new ClmRegistration();
    registration.setAccidId(idNo);
    registration.setAccidDate(accidDate);
    // The registration stores the apply-item id as a string, which is the value the rule compares
    // against the quoted a1.
    registration.setClmApplyItemId(String.valueOf(a1));
    registration.setClmPolicies(list(clmPolicy));
    regId = registrationService.insertOrUpdate(registration).getId();
    // Flushing writes everything above. Clearing then makes each test load fresh entities and
    // their collections from the database, not reuse the instances built here.
    flushClear();
  }

  private ClmRegistration registration() {
    // Loads the fixture registration again each time. It fails with NoSuchElementException if
    // fixture() was not run.
    return registrationService.getOne(regId).get();
  }

  /**
   * Builds an unsaved result for a mapping. The benefit comes from the stored registration: first
   * policy, its insured, first insured item, first benefit. That is the fixture's single benefit
   * with amount 1000.
   */
  private ClmCalculationResult result(Long mappingId, ClmItemStatus status, String approvalAmount) {
    SetClmItemMapping mapping = itemMappingService.getOne(mappingId).get();
    ClmCalculationResult result = new ClmCalculationResult();
    result.setSetClmItemMapping(mapping);
    result.setPolInsuredItemBnf(registration().getClmPolicies().get(0).getPolInsured().getPolInsuredItems().get(0)
        .getPolInsuredItemBnfs().get(0));
    result.setClmItemStatus(status);
    result.setApprovalAmount(new BigDecimal(approvalAmount));
    return result;
  }

  /** A claim form as the web layer sends it: a new object carrying the stored registration's id. */
  private ClmRegistration form(ClmStatus status, ClmCalculationResult... results) {
    ClmRegistration form = new ClmRegistration();
    form.setId(regId);
    form.setStatus(status);
    form.setClmCalculationResults(list(results));
    return form;
  }

  /**
   * Sets drop order and duplicates, so assertions that use them check only which ids are present.
   */
  private static Set<Long> ids(List<? extends GenericEntity<Long>> entities) {
    return entities.stream().map(GenericEntity::getId).collect(Collectors.toSet());
  }

  /**
   * Compares validation messages by name only. Several messages with the same name collapse to one
   * entry.
   */
  private static Set<String> names(List<Message> messages) {
    return messages.stream().map(Message::getName).collect(Collectors.toSet());
  }

  @Test
  public void caseNumbersAreYearGAndRisingFiveDigits() {
    // Two calls in a row must give consecutive numbers. substring(5) skips the four-digit year and
    // the G. For example, a first number ending in 00041 must be followed by one ending in 00042.
    String first = caseNoService.getCaseNo();
    String second = caseNoService.getCaseNo();
    assertTrue(first, first.matches(LocalDate.now().getYear() + "G\\d{5}"));
    assertEquals(Integer.parseInt(first.substring(5)) + 1, Integer.parseInt(second.substring(5)));
  }

  @Test
  public void registrationIsValidatedNumberedRemarkedAndCounted() {
    fixture();
    // Accident-cause codes and a country saved to the integration tables, which the validator
    // checks cause codes and locations against. The unknown cause below is never saved.
    As400ClmAccidentCause cause1 = new As400ClmAccidentCause(), cause2 = new As400ClmAccidentCause();
    cause1.setCode("ZC91");
    cause2.setCode("ZC92");
    As400Country country = new As400Country();
    country.setCode("ZQ");
    as400AccidentCauseDao.save(asList(cause1, cause2));
    countryDao.save(country);
    // A supplier, so the valid form and the later edit each get their own new primary cause
    // object, not one instance shared between two registrations.
    Supplier<ClmAccidentCause> primary = () -> accidentCause(cause1, Priority.PRIMARY);

    As400ClmAccidentCause unknown = new As400ClmAccidentCause();
    unknown.setCode("ZC9" + sfx);
    // The bad form has no primary cause. It has a secondary cause listed twice plus one with an
    // unsaved code, a location, and an accident id no policy insures.
    ClmRegistration bad = new ClmRegistration();
    bad.setAccidId("N" + sfx);
    bad.setAccidLoc1("TW");
    bad.setClmAccidentCauses(list(accidentCause(cause1, Priority.SECONDARY), accidentCause(cause1,
        Priority.SECONDARY), accidentCause(unknown, Priority.SECONDARY)));
    List<Message> messages = registrationService.validateRegistration(bad);
    assertTrue(messages.toString(), names(messages).containsAll(asList("主要事故原因", "事故地點", "保單")));
    // Besides the named messages, the cause problems must yield exactly two messages under the
    // combined primary/secondary cause name.
    assertEquals(2, messages.stream().filter(m -> m.getName().equals("主要/次要事故原因")).count());

    ClmRegistration good = new ClmRegistration();
    good.setAccidId(idNo);
    good.setAccidDate(accidDate);
    good.setAccidLoc1("ZQ");
    // Applies for a2, so this second registration of the same person and date adds a2 to the apply
    // items counted at the end of the test.
    good.setClmApplyItemId(String.valueOf(a2));
    good.setClmAccidentCauses(list(primary.get(), accidentCause(cause2, Priority.SECONDARY)));
    assertEquals(Collections.emptyList(), registrationService.validateRegistration(good));

    // Inserting assigns a case number in the same form getCaseNo returns, sets status PROCESSING
    // and adds one remark carrying that status.
    ClmRegistration saved = registrationService.insertOrUpdate(good);
    assertTrue(saved.getCaseNo(), saved.getCaseNo().matches("\\d{4}G\\d{5}"));
    assertEquals(ClmStatus.PROCESSING, saved.getStatus());
    flushClear();
    ClmRegistration stored = registrationService.getOne(saved.getId()).get();
    assertEquals(2, stored.getClmAccidentCauses().size());
    assertEquals(1, stored.getClmRemarks().size());
    assertEquals(ClmStatus.PROCESSING, stored.getClmRemarks().get(0).getStatus());

    ClmRegistration edit = new ClmRegistration();
    // Copies the stored registration into a new object, as a form from the web layer would arrive,
    // and then changes it. Calculation results are set to null, and the causes are replaced by a
    // single primary cause.
    org.springframework.beans.BeanUtils.copyProperties(stored, edit);
    edit.setStatus(ClmStatus.CALCULATING);
    edit.setClmAccidentCauses(list(primary.get()));
    edit.setClmCalculationResults(null);
    registrationService.insertOrUpdate(edit);
    flushClear();
    stored = registrationService.getOne(saved.getId()).get();
    // The update keeps the new status, stamps the registration's case number on the new cause, and
    // removes the secondary cause. Changing the status adds a second remark.
    assertEquals(ClmStatus.CALCULATING, stored.getStatus());
    assertEquals(saved.getCaseNo(), stored.getClmAccidentCauses().get(0).getCaseNo());
    assertEquals(1, stored.getClmAccidentCauses().size());
    assertEquals(2, stored.getClmRemarks().size());
    // An id with no stored row makes the update fail with NotFoundException instead of creating a
    // new registration.
    edit.setId(-1L);
    assertThrows(NotFoundException.class, () -> registrationService.insertOrUpdate(edit));

    // Two registrations exist for this person and accident date, the fixture's (a1) and the good
    // one (a2). A date with no registration gives an empty list, not null.
    assertEquals(Long.valueOf(2), registrationService.getApplyTimes(idNo, accidDate));
    assertEquals(new HashSet<>(asList(a1, a2)), new HashSet<>(registrationService.getApplyItems(idNo, accidDate)));
    assertEquals(Collections.emptyList(), registrationService.getApplyItems(idNo, LocalDate.now().plusYears(2)));
  }

  /**
   * Cause type A is fixed. A null code is allowed here, and the sub-record test uses it to save a
   * cause without a code.
   */
  private static ClmAccidentCause accidentCause(As400ClmAccidentCause code, Priority priority) {
    ClmAccidentCause cause = new ClmAccidentCause();
    cause.setAccidentCause(code);
    cause.setCauseType("A");
    cause.setPriority(priority);
    return cause;
  }

  @Test
  public void guildSnapshotReplacesTheRegistrationsRows() {
    // A bare registration is enough, because only its id links the guild rows.
    ClmRegistration registration = registrationService.insertOrUpdate(new ClmRegistration());
    guildService.save(registration, asList(feedback("POL1"), feedback("POL2")));
    // Saving a second feedback list replaces the first list's two rows, so only the one row from
    // the last call is left.
    guildService.save(registration, asList(feedback("POL3")));
    flushClear();
    // Filtered by this registration's id because getAll returns guild rows of every registration
    // in the database.
    List<ClmGuild> rows = guildService.getAll().stream()
        .filter(g -> g.getClmRegistration() != null && g.getClmRegistration().getId().equals(registration.getId()))
        .collect(Collectors.toList());
    assertEquals(1, rows.size());
    ClmGuild row = rows.get(0);
    assertEquals("POL3", row.getPolicyNo());
    // The stored row is converted from the feedback: policy type "2" becomes GROUP, the integer
    // and string date fields become LocalDate values, and daily 300 is kept as a BigDecimal,
    // compared with compareTo so the scale does not matter.
    assertEquals(GuildPolicyType.GROUP, row.getPolicyType());
    assertEquals(LocalDate.of(2024, 3, 5), row.getPolicyStatusEffDate());
    assertEquals(LocalDate.of(2025, 1, 1), row.getExpDate());
    assertEquals(0, new BigDecimal(300).compareTo(row.getDaily()));
  }

  /**
   * The key fields are fixed apart from the policy number, so the two calls in one save produce
   * rows that differ only by policy.
   */
  private static As400GuildQueryFeedback feedback(String policyNo) {
    As400GuildQueryFeedbackPk pk = new As400GuildQueryFeedbackPk();
    pk.setCompany("C01");
    pk.setPolicyNo(policyNo);
    pk.setPolicyType("2");
    pk.setInsitemType("3");
    pk.setInsitem("1");
    As400GuildQueryFeedback feedback = new As400GuildQueryFeedback();
    feedback.setAs400GuildQueryFeedbackPk(pk);
    feedback.setPolicyStatus("9");
    feedback.setPolicyStatusEffDate(20240305);
    feedback.setEffDate("2024-01-01");
    feedback.setExpDate("2025-01-01");
    feedback.setDeath(1000000);
    feedback.setDaily(300);
    feedback.setMedical(20000);
    return feedback;
  }

  @Test
  public void rulesPickThePayableItemsOfEachInsured() {
    fixture();
    // The rule fires for a1, and the result groups the payable mappings by insured. There is one
    // insured, with H and S. X never appears.
    Map<PolInsured, List<SetClmItemMapping>> payable = ruleService.analyzePayItem(regId);
    assertEquals(1, payable.size());
    PolInsured insured = payable.keySet().iterator().next();
    assertEquals(idNo, insured.getIdNo());
    assertEquals(new HashSet<>(asList(mH, mS)), ids(payable.get(insured)));

    // Changing the loaded registration's apply item to a2 in memory means no rule matches, and
    // analysis of that object fails with NotFoundException.
    ClmRegistration other = registration();
    other.setClmApplyItemId(a2.toString());
    assertThrows(NotFoundException.class, () -> ruleService.analyzePayItem(other));
  }

  @Test
  public void amountsAreTheSmallerOfCalculationAndSurplus() {
    fixture();
    ClmRegistration registration = registration();
    // An existing H result with approval 1200 is added through the loaded registration's
    // collection. flushClear writes it before the calculation reads the registration again.
    ClmCalculationResult recorded = result(mH, ClmItemStatus.P1, "1200");
    recorded.setClmRegistration(registration);
    registration.getClmCalculationResults().add(recorded);
    flushClear();

    Map<Long, ClmCalculationResult> results = calculationService.calculateAmount(regId).stream()
        .collect(Collectors.toMap(r -> r.getSetClmItemMapping().getId(), r -> r));
    // Only H and S are calculated because the rule pays only these two. X has no result.
    assertEquals(2, results.size());
    // H: min(1000 * 2, 1000 * 3 - TotalLossAmount 1200); S: min(H + 100, 5000)
    assertEquals(0, new BigDecimal(1800).compareTo(results.get(mH).getCalculatioAmount()));
    assertEquals(0, new BigDecimal(1900).compareTo(results.get(mS).getCalculatioAmount()));
    // A newly calculated result gets status P1 and is marked as system-produced.
    assertEquals(ClmItemStatus.P1, results.get(mS).getClmItemStatus());
    assertEquals(YesNo.Y, results.get(mS).getIsSystemResult());
  }

  @Test
  public void paymentDetailIsValidatedStoredAndItsItemsListed() {
    fixture();
    // H has no item status, and only the two named messages are expected. A form with one H result
    // at P1 gives no messages.
    List<Message> messages = payService.validateCalculationResult(form(ClmStatus.PROCESSING,
        result(mH, null, "1"), result(mS, ClmItemStatus.P1, "2")));
    assertEquals(new HashSet<>(asList("理賠狀態", "理賠項目")), names(messages));
    assertEquals(Collections.emptyList(), payService.validateCalculationResult(form(ClmStatus.PROCESSING,
        result(mH, ClmItemStatus.P1, "1"))));

    // Each save replaces the registration's results with the form's list, so after the second call
    // only S is stored.
    payService.insertOrUpdate(form(ClmStatus.PROCESSING, result(mH, ClmItemStatus.P1, "1800")));
    payService.insertOrUpdate(form(ClmStatus.PROCESSING, result(mS, ClmItemStatus.P2, "1900")));
    flushClear();
    List<ClmCalculationResult> stored = registration().getClmCalculationResults();
    assertEquals(1, stored.size());
    assertEquals(mS, stored.get(0).getSetClmItemMapping().getId());

    ClmPayModel model = new ClmPayModel();
    model.setAccidId(idNo);
    model.setPolicyNo(policyNo);
    // Fills the model from the insured person and policy number: the policy's insured item codes,
    // every mapping of each item (X included), and the insured amounts keyed by benefit code.
    model = payService.setClmItems(model);
    assertEquals(asList(itemCode), model.getPolInsuredItemCodes());
    assertEquals(new HashSet<>(asList(mH, mS, mX)), ids(model.getSetClmItemsMap().get(itemCode)));
    assertEquals(0, new BigDecimal(1000).compareTo(model.getInsAmountsMap().get(bnfCode).getInsAmount()));
  }

  @Test
  public void eachEstimationAddsAVersionOfPaidSequenceOne() {
    fixture();
    // Saving an estimate on a PROCESSING claim moves it to ESTIMATING with sub-status DEFAULT and
    // creates paid sequence 1 with a first version of estimated rows.
    ClmRegistration estimating = paidSeqService.insertOrUpdate(form(ClmStatus.PROCESSING,
        result(mH, ClmItemStatus.P1, "1800")));
    assertEquals(ClmStatus.ESTIMATING, estimating.getStatus());
    assertEquals(ClmSubStatus.DEFAULT, estimating.getSubStatus());
    // A second save on the estimating claim adds version 2 to the same paid sequence, with H at
    // 1500. Version 1 keeps 1800.
    paidSeqService.insertOrUpdate(form(ClmStatus.ESTIMATING, result(mH, ClmItemStatus.P1, "1500")));
    flushClear();

    // Paid sequence 1 can be looked up either by registration id or by the registration entity,
    // and both lookups must return the same row.
    ClmPaidSeq paidSeq = paidSeqService.getByClmRegistrationIdAndPaidSeq(regId, 1);
    assertEquals(paidSeq.getId(), paidSeqService.getByClmRegistrationAndPaidSeq(registration(), 1).getId());
    // Two estimated rows in total, one per version. getClmEstimateds then picks version 2 alone.
    assertEquals(2, estimatedService.getByClmPaidSeqId(paidSeq.getId()).size());
    assertEquals(2, estimatedService.getByClmPaidSeq(paidSeq).size());
    List<ClmEstimated> second = estimatedService.getClmEstimateds(paidSeq.getId(), 2);
    assertEquals(1, second.size());
    assertEquals(0, new BigDecimal(1500).compareTo(second.get(0).getEstimatedAmount()));
    // The version-1 model joins the estimate with its policy number and insured item code, and
    // still holds the first amount of 1800.
    ClmEstimatedModel model = estimatedService.getClmEstimatedModels(paidSeq.getId(), 1).get(0);
    assertEquals(policyNo, model.getPolicyNo());
    assertEquals(itemCode, model.getPolInsuredItemCode());
    assertEquals(0, new BigDecimal(1800).compareTo(model.getEstimatedAmount()));
  }

  @Test
  public void subRecordsAreStoredWithTheirChildren() {
    // Saving a bare registration gives it an id, a case number and a PROCESSING remark, which the
    // sub-records below link to.
    ClmRegistration registration = registrationService.insertOrUpdate(new ClmRegistration());
    ClmLifeInsurance life = new ClmLifeInsurance();
    life.setClmRegistration(registration);
    ClmHospital hospital = new ClmHospital();
    hospital.setClmHospitalDetails(list(new ClmHospitalDetail(), new ClmHospitalDetail()));
    ClmActualExpense expense = new ClmActualExpense();
    expense.setClmActualExpenseDetails(list(new ClmActualExpenseDetail()));
    life.setClmHospitals(list(hospital));
    life.setClmOperations(list(new ClmOperation()));
    life.setClmDeformitys(list(new ClmDeformity()));
    life.setClmActualExpenses(list(expense));
    // Only the life-insurance record is saved. Hospitals with their details, operations,
    // deformities and expenses with their details must be stored along with it, as the reads after
    // flushClear check.
    Long lifeId = lifeInsuranceService.save(life).getId();

    ClmAccidentCause cause = accidentCause(null, Priority.PRIMARY);
    cause.setCaseNo(registration.getCaseNo());
    Long causeId = accidentCauseService.save(cause).getId();
    SetClmInjuryPart part = new SetClmInjuryPart();
    part.setCode("J" + sfx);
    ClmInjuryPart injury = new ClmInjuryPart();
    injury.setCaseNo(registration.getCaseNo());
    // The injury part points at the cause by the cause id as a string, and at the reference part
    // saved just before.
    injury.setClmAccidentCauseId(causeId.toString());
    injury.setInjuryPart(setInjuryPartService.save(part));
    Long injuryId = injuryPartService.save(injury).getId();
    ClmRemark remark = new ClmRemark();
    // A remark linked by the registration id and a table name but with no status. It must be
    // loaded among the registration's remarks.
    remark.setMappingId(registration.getId());
    remark.setTableName("C_RGST");
    remark.setDescription("note");
    remarkService.save(remark);
    flushClear();

    ClmLifeInsurance stored = lifeInsuranceService.getOne(lifeId).get();
    assertEquals(registration.getId(), stored.getClmRegistration().getId());
    assertEquals(2, stored.getClmHospitals().get(0).getClmHospitalDetails().size());
    assertEquals(1, stored.getClmOperations().size());
    assertEquals(1, stored.getClmDeformitys().size());
    assertEquals(1, stored.getClmActualExpenses().get(0).getClmActualExpenseDetails().size());
    assertEquals(registration.getCaseNo(), accidentCauseService.getOne(causeId).get().getCaseNo());
    assertEquals("J" + sfx, injuryPartService.getOne(injuryId).get().getInjuryPart().getCode());
    // The registration's remarks are the PROCESSING one made when it was inserted and the
    // status-less one saved above.
    assertEquals(new HashSet<>(asList(ClmStatus.PROCESSING, null)), registrationService.getOne(registration.getId())
        .get().getClmRemarks().stream().map(ClmRemark::getStatus).collect(Collectors.toSet()));
  }

  @Test
  public void applyItemsAndDocumentsAreFoundByIds() {
    // A stop date of today still counts as current. Yesterday's does not, so only the open item is
    // in the current list.
    SetClmApplyItem open = applyItem("A1" + sfx, LocalDate.now(), ClmApplyDetail.HOSPITAL, ClmApplyDetail.OPERATION);
    SetClmApplyItem stopped = applyItem("A2" + sfx, LocalDate.now().minusDays(1), ClmApplyDetail.HOSPITAL);
    String both = open.getId() + "," + stopped.getId();
    Set<Long> current = ids(applyItemService.getAllByStopDateGreaterThanEqual());
    assertTrue(current.contains(open.getId()) && !current.contains(stopped.getId()));
    // The ids are passed as one comma-separated string. The details come back as a distinct set,
    // so HOSPITAL from both items appears once.
    assertEquals(new HashSet<>(asList(open.getId(), stopped.getId())), ids(applyItemService.getAllByApplyItemId(both)));
    assertEquals(new HashSet<>(asList(ClmApplyDetail.HOSPITAL, ClmApplyDetail.OPERATION)),
        new HashSet<>(applyItemService.getDistinctDetailByIds(both)));
    // Saving a new apply item with a code already in use raises AlreadyExistException.
    assertThrows(AlreadyExistException.class, () -> applyItem("A1" + sfx, null));

    // doc1 links both requested items but must be found only once. doc3 links an item outside the
    // request and must not be found. An empty id string gives an empty list.
    SetClmDocument doc1 = document("D1" + sfx, open, stopped), doc2 = document("D2" + sfx, stopped);
    document("D3" + sfx, applyItem("A3" + sfx, null));
    List<SetClmDocument> found = documentService.getDocumentByApplyItemId(both);
    assertEquals(2, found.size());
    assertEquals(new HashSet<>(asList(doc1.getId(), doc2.getId())), ids(found));
    assertEquals(Collections.emptyList(), documentService.getDocumentByApplyItemId(""));
    assertThrows(AlreadyExistException.class, () -> document("D1" + sfx, open));
  }

  private SetClmDocument document(String code, SetClmApplyItem... applyItems) {
    SetClmDocument document = new SetClmDocument();
    document.setCode(code);
    document.setSetClmApplyItems(list(applyItems));
    return documentService.save(document);
  }

  @Test
  public void settingsUpdatedFromAFormKeepTheirOwnCode() {
    SetClmApplyItem item = applyItem("A1" + sfx, null);
    SetClmDocument document = document("D1" + sfx, item);
    SetClmActualExpense expense = expense("E1" + sfx, YesNo.Y, 1);
    flushClear();
    // the form's id is a Long of its own, as a form read from a request carries it
    SetClmApplyItem itemForm = new SetClmApplyItem();
    // new Long always allocates a new object, unlike autoboxing, which reuses small values. A
    // check that compared ids by identity would then treat the form as a different row with the
    // same code.
    itemForm.setId(new Long(item.getId()));
    itemForm.setCode(item.getCode());
    itemForm.setLocalName("renamed");
    itemForm.setClmApplyDetails(new ArrayList<>());
    SetClmDocument documentForm = new SetClmDocument();
    documentForm.setId(new Long(document.getId()));
    documentForm.setCode(document.getCode());
    SetClmActualExpense expenseForm = new SetClmActualExpense();
    expenseForm.setId(new Long(expense.getId()));
    expenseForm.setCode(expense.getCode());
    // Saving forms with their own ids and codes updates the rows without AlreadyExistException. A
    // new expense reusing code E1 is still rejected.
    assertEquals("renamed", applyItemService.save(itemForm).getLocalName());
    documentService.save(documentForm);
    actualExpenseService.save(expenseForm);
    assertThrows(AlreadyExistException.class, () -> expense("E1" + sfx, YesNo.N, 2));
  }

  private SetClmActualExpense expense(String code, YesNo def, int order) {
    return actualExpenseService.save(newExpense(code, def, order));
  }

  private static SetClmActualExpense newExpense(String code, YesNo def, int order) {
    SetClmActualExpense expense = new SetClmActualExpense();
    expense.setCode(code);
    expense.setDef(def);
    expense.setOrder(order);
    return expense;
  }

  @Test
  public void benefitReferenceTablesAreKeptAndChecked() {
    // Saved out of order, so the expected result shows that defaults come back sorted by their
    // order field (1, 2, 3), not by insert order. The N entry is left out.
    SetClmActualExpense second = expense("E2" + sfx, YesNo.Y, 2), first = expense("E1" + sfx, YesNo.Y, 1);
    SetClmActualExpense notDefault = expense("E3" + sfx, YesNo.N, 0);
    List<SetClmActualExpense> batch = list(newExpense("E4" + sfx, YesNo.Y, 3), newExpense("E5" + sfx, YesNo.N, 4));
    actualExpenseService.save(batch);
    List<Long> defaults = actualExpenseService.findAllDefault(YesNo.Y).stream().map(GenericEntity::getId)
        .filter(id -> ids(asList(first, second, notDefault, batch.get(0))).contains(id)).collect(Collectors.toList());
    assertEquals(asList(first.getId(), second.getId(), batch.get(0).getId()), defaults);

    PdtItem pdtItem = new PdtItem();
    pdtItem.setCode("I" + sfx);
    pdtItemDao.save(pdtItem);
    SetClmBurns burns = new SetClmBurns();
    burns.setPdtItemId("I" + sfx);
    burns.setRange(ClmBurnsRange.BODY);
    // The product item exists, so no existence message. The BODY range without degree and surface
    // areas yields exactly the three named messages.
    assertEquals(Collections.emptyList(), burnsService.validatePdtItemIdExist(burns));
    assertEquals(new HashSet<>(asList("燒燙傷度數", "表面積1", "表面積2")), names(burnsService.validateDegreet(burns)));
    burns.setPdtItemId("N" + sfx);
    burns.setRange(ClmBurnsRange.FACE_HEAD);
    // An unknown product item yields one message. The FACE_HEAD range needs none of the degree
    // fields.
    assertEquals(1, burnsService.validatePdtItemIdExist(burns).size());
    assertEquals(Collections.emptyList(), burnsService.validateDegreet(burns));
    Long burnsId = burnsService.save(burns).getId();
    flushClear();
    SetClmBurns stored = burnsService.getOne(burnsId).get();
    // Detached, so nothing can load the lazy collections. The check below passes only if toString
    // leaves them out.
    em().detach(stored);
    assertTrue(stored.toString().startsWith("SetClmBurns(")); // prints without its lazy remarks

    SetClmInjuryPart part = new SetClmInjuryPart();
    part.setCode("J" + sfx);
    setInjuryPartService.save(part);
    SetClmHospitalContact contact = new SetClmHospitalContact();
    contact.setName("contact " + sfx);
    Long contactId = hospitalContactService.save(contact).getId();
    flushClear();
    // The injury part is found by its code after the context is cleared, and the contact's name
    // reads back from the database.
    assertTrue(setInjuryPartService.getByCode("J" + sfx).isPresent());
    assertEquals("contact " + sfx, hospitalContactService.getOne(contactId).get().getName());
  }

  @Test
  public void itemMappingsAreFoundByProductItemWithTheirApplyItems() {
    fixture();
    // Mappings are looked up by product-item code. The unknown code adds nothing, and a list
    // holding only an unknown code gives an empty list.
    Map<Long, SetClmItemMapping> mappings = itemMappingService.getByPdtItemCodeIn(asList(itemCode, "N" + sfx))
        .stream().collect(Collectors.toMap(GenericEntity::getId, m -> m));
    assertEquals(new HashSet<>(asList(mH, mS, mX)), mappings.keySet());
    assertEquals(new HashSet<>(asList(a1, a2)), ids(mappings.get(mH).getApplyItems()));
    // X was saved with null apply items and reads back as null, not as an empty list.
    assertNull(mappings.get(mX).getApplyItems());
    assertEquals(Collections.emptyList(), itemMappingService.getByPdtItemCodeIn(asList("N" + sfx)));
  }
}
