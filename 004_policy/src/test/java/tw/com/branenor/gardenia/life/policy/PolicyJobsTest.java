/*
 * Integration tests that drive the policy services against a database. A product catalogue and the
 * premium formulas are saved once per run. Each test then builds its own policy with items, plans
 * and insureds, and checks the validations, finders, status changes, uploads, underwriting results
 * and premiums the services return. Helpers build unsaved forms, and tx wraps each service call in
 * its own committed transaction, so the next step reads what was stored and lazy lists load while
 * a session is open. A static counter and a time-based run tag keep applicant numbers, id numbers
 * and product codes distinct across calls.
 */
package tw.com.branenor.gardenia.life.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.commons.message.Message;
import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.gardenia.life.data.calculation.dao.FormulaExpressionDao;
import tw.com.branenor.gardenia.life.data.calculation.entity.FormulaExpression;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsured;
import tw.com.branenor.gardenia.life.data.common.enums.AmountType;
import tw.com.branenor.gardenia.life.data.common.enums.BenRelation;
import tw.com.branenor.gardenia.life.data.common.enums.BeneficiaryType;
import tw.com.branenor.gardenia.life.data.common.enums.ClsType;
import tw.com.branenor.gardenia.life.data.common.enums.CustomerType;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;
import tw.com.branenor.gardenia.life.data.common.enums.PayOption;
import tw.com.branenor.gardenia.life.data.common.enums.PolStatus;
import tw.com.branenor.gardenia.life.data.common.enums.PremiumShareProportion;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.common.enums.Relation;
import tw.com.branenor.gardenia.life.data.common.enums.UWInsuredApprovalType;
import tw.com.branenor.gardenia.life.data.common.utils.FunctionUtils;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredBen;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredUploadHeaderForm;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItemBnfGroup;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPlan;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPlanItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.data.policy.policy.vo.SyncPolicyModel;
import tw.com.branenor.gardenia.life.data.policy.policy.vo.UnderWriteModel;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItem;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnf;
import tw.com.branenor.gardenia.life.integration.service.ClientService;
import tw.com.branenor.gardenia.life.integration.service.GuildInformService;
import tw.com.branenor.gardenia.life.integration.service.GuildQueryService;
import tw.com.branenor.gardenia.life.policy.common.service.CalculateControlService;
import tw.com.branenor.gardenia.life.policy.endorse.service.PolPolicyService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolInsuredBenService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolInsuredItemBnfService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolInsuredItemService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolInsuredService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolInsuredUploadService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolItemBnfGroupService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolItemService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolPlanItemService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolPlanService;
import tw.com.branenor.gardenia.life.product.service.PdtItemBnfService;
import tw.com.branenor.gardenia.life.product.service.PdtItemService;

/** The new-business policy jobs (jobs.md 38 to 45) on a product catalogue, formulas P01-P05 and policies made here. */
public class PolicyJobsTest extends PolicyContextTest {

  /**
   * The current time in milliseconds modulo 36^6 (2176782336), written in base 36 and upper-cased,
   * gives a tag of at most six characters. Every product code, applicant number and missing-policy
   * number below includes it.
   */
  private static final String RUN = Long.toString(System.currentTimeMillis() % 2176782336L, 36).toUpperCase();
  /**
   * Six product codes, each a letter followed by the run tag, so each run saves its own products
   * beside those already stored. catalogue() gives each letter its rate type.
   */
  private static final String A = "A" + RUN, B = "B" + RUN, C = "C" + RUN, F = "F" + RUN, E = "E" + RUN, G = "G" + RUN;
  /**
   * Shared by policyForm and idNo, and each call to either takes the next value. Applicant numbers
   * therefore do not repeat within a run, while idNo keeps only the last two digits together with
   * the current second.
   */
  private static int seq;
  /**
   * Static because JUnit makes a new test instance for each test method. The flag outlives those
   * instances, so the catalogue is saved only before the first test of the run.
   */
  private static boolean catalogue;

  @Autowired private PolPolicyService policyService;
  @Autowired private PolItemService itemService;
  @Autowired private PolItemBnfGroupService bnfGroupService;
  @Autowired private PolPlanService planService;
  @Autowired private PolPlanItemService planItemService;
  @Autowired private PolInsuredService insuredService;
  @Autowired private PolInsuredItemService insuredItemService;
  @Autowired private PolInsuredBenService insuredBenService;
  @Autowired private PolInsuredItemBnfService insuredItemBnfService;
  @Autowired private PolInsuredUploadService uploadService;
  @Autowired private CalculateControlService calculateControlService;
  @Autowired private PdtItemService pdtItemService;
  @Autowired private PdtItemBnfService pdtItemBnfService;
  @Autowired private FormulaExpressionDao formulaDao;
  @Autowired private ClientService clientService;
  @Autowired private GuildQueryService guildQueryService;
  @Autowired private GuildInformService guildInformService;
  /**
   * Used by tx, and directly by premiumCalculation, to open programmatic transactions around the
   * service calls.
   */
  @Autowired private PlatformTransactionManager transactionManager;

  /** Products A (NB1, benefits A01 and A02), B (NB2), C and G (NB3), E and F, and the premium formulas, once per run. */
  @Before
  public void catalogue() {
    // Every test relies on these products and formulas. The first test to run saves them, and
    // later tests return here at once.
    if (catalogue) {
      return;
    }
    product(A, RateCalculateType.NB1, A + "01", A + "02");
    product(B, RateCalculateType.NB2);
    product(C, RateCalculateType.NB3);
    product(G, RateCalculateType.NB3);
    product(E, RateCalculateType.NB1);
    product(F, RateCalculateType.NB1);
    // formula rewrites any existing row with the same code, so these expressions replace what the
    // database held. Expected premiums in the tests follow from them; for example, P01 with sum
    // 100000 and rate 2 gives 100000 * 2 / 1000 = 200 a period.
    formula("P01", "factor.insuredItem.insAmount * factor.item.standardRate / 1000");
    formula("P02", "factor.item.premium");
    formula("P03", "factor.insuredItem.insAmount * factor.item.standardRate / 100");
    formula("P04", "factor.item.salary * factor.item.standardRate / 100");
    formula("P05", "factor.plan.multipleSalary * factor.planItem.multipleSalaryTimes * factor.item.standardRate / 100");
    catalogue = true;
  }

  // 1. New-business policy
  @Test
  public void newBusinessPolicy() {
    // fixture saves a policy, item A at rate 2, plan 1 with sum 100000, and one employee insured.
    // The assertions below read what the services derived from that input.
    Fixture fx = fixture();
    PolPolicy saved = policyService.findByPolicyNo(fx.policyNo);
    assertEquals(PolStatus.P, saved.getPolStatus());
    assertEquals(InsuredModule.nb, saved.getModule());
    // policyForm sets an effective date of 2025-01-01 and no expiry date, so the expected expiry
    // one year later is set by the service.
    assertEquals(LocalDate.of(2026, 1, 1), saved.getExpDate());
    // The expected prefix contains the channel code T7 set by policyForm, followed by exactly six
    // digits.
    assertTrue(fx.policyNo.matches("GT7\\d{6}"));

    // the validations
    PolPolicy other = policyForm();
    other.setApplicantIdno(saved.getApplicantIdno());
    other.setApplicantLocalName(saved.getApplicantLocalName());
    // other carries the applicant id number and name already held by saved, so each duplicate
    // check must return a message, compared by its text.
    assertEquals("此統一編號已存在", policyService.validateDuplicateIdNo(other).get(0).getValue());
    assertEquals("此要保單位名稱已存在", policyService.validateDuplicateLocalName(other).get(0).getValue());
    // Validating a policy against itself yields nothing while it is the only holder of those
    // values; the second policy inserted below changes that.
    assertTrue(policyService.validateDuplicateIdNo(saved).isEmpty());
    assertTrue(policyService.validateDuplicateLocalName(saved).isEmpty());
    saved.setBeneficiaryType(BeneficiaryType.C);
    // saved is changed only in memory before it is validated. Beneficiary type C is expected to
    // give a message named after the beneficiaryType field.
    assertEquals("beneficiaryType", policyService.validateBenefitType(saved).get(0).getName());
    // Three faults are set together: isGroup true with no group set, a payAfterDate one month
    // before payDaye, and an application date two days after today. validateCrossField must report
    // all three messages in this order.
    other.setIsGroup(true);
    other.setPayDaye(LocalDate.of(2025, 2, 1));
    other.setPayAfterDate(LocalDate.of(2025, 1, 1));
    other.setApplicationDate(LocalDate.now().plusDays(2));
    assertEquals(Arrays.asList("集團投保允許時，請選擇集團別", "第二期時間請晚於第一期時間", "不可大於當日"),
        policyService.validateCrossField(other).stream().map(Message::getValue).collect(Collectors.toList()));

    // the finders
    assertTrue(policyService.getByPolStatus(PolStatus.P).stream().anyMatch(p -> p.getId().equals(fx.pid)));
    // A date inside 2025-01-01 to 2026-01-01 finds the insured's policy; a date a year past the
    // expiry finds nothing.
    assertEquals(fx.pid, policyService.getByInsuredidNoAndPeriod(fx.idNo, LocalDate.of(2025, 6, 1)).get(0).getId().longValue());
    assertTrue(policyService.getByInsuredidNoAndPeriod(fx.idNo, LocalDate.of(2027, 6, 1)).isEmpty());
    assertEquals(1, policyService.getByApplicantIdnoAndContractStatus(saved.getApplicantIdno(), Status.ACTIVE).size());
    assertEquals(1, policyService.getByApplicantLocalNameAndContractStatus(saved.getApplicantLocalName(), Status.ACTIVE).size());
    // First page, five rows; the id number is fresh, so the fixture's policy is expected first.
    assertEquals(fx.pid, policyService.getByInsuredidNo(fx.idNo, new PageRequest(0, 5)).getContent().get(0).getId().longValue());
    // an applicant that holds a second policy
    PolPolicy second = policyForm();
    second.setApplicantIdno(saved.getApplicantIdno());
    second.setApplicantLocalName(saved.getApplicantLocalName());
    // Stored INACTIVE. The duplicate checks that follow still find it as a second holder of the
    // same number and name, so saved now fails them too.
    second.setContractStatus(Status.INACTIVE);
    policyService.insertOrUpdate(second);
    assertEquals("此統一編號已存在", policyService.validateDuplicateIdNo(saved).get(0).getValue());
    assertEquals("此要保單位名稱已存在", policyService.validateDuplicateLocalName(saved).get(0).getValue());

    // an update re-syncs items and insureds, and recalculates premiums (pay option M to Q, burden 30% on the employee)
    PolPolicy form = policyService.getOne(fx.pid).get();
    form.setEffDate(LocalDate.of(2025, 2, 1));
    form.setPayOption(PayOption.Q);
    form.setCommissionRate(new BigDecimal("5"));
    form.setEmployeeBurdenPremium(30);
    tx(() -> policyService.insertOrUpdate(form));
    // The read runs in a new transaction after the update committed, and the lazy lists such as
    // getPolItem load inside it.
    tx(() -> {
      PolPolicy p = policyService.getOne(fx.pid).get();
      assertEquals(LocalDate.of(2026, 2, 1), p.getExpDate());
      PolItem item = p.getPolItem().get(0);
      assertEquals(LocalDate.of(2025, 2, 1), item.getEffDate());
      assertEquals(30, item.getEmployeeBurdenPremium().intValue());
      PolInsured insured = p.getPolInsured().get(0);
      assertEquals(LocalDate.of(2025, 2, 1), insured.getEffDate());
      PolInsuredItem insuredItem = insured.getPolInsuredItems().get(0);
      assertEquals(0, new BigDecimal("5").compareTo(insuredItem.getCommissionRate()));
      assertAmount("200", insuredItem.getPeriodPremium()); // 100000 * 2 / 1000
      // The same 200 a period over the four periods of pay option Q: 200 * 4 = 800.
      assertAmount("800", insuredItem.getPremium());
      // Employee share 30%: 800 * 30 / 100 = 240 on the insured, and the remaining 560 on the
      // applicant.
      assertAmount("240", insured.getInsuredPremium());
      assertAmount("560", insured.getApplicantPremium());
      return null;
    });
  }

  // 1. New-business policy: a commission rate set on a policy that had none reaches its items
  @Test
  public void commissionRateOnPolicyWithoutOne() {
    PolPolicy created = policyForm();
    // No commission rate at creation, so item A is saved next under a policy without one.
    created.setCommissionRate(null);
    long pid = policyService.insertOrUpdate(created).getId();
    tx(() -> itemService.insertOrUpdateNB1NB4(item(A, AmountType.A, "2"), policy(pid)));
    PolPolicy form = policyService.getOne(pid).get();
    form.setCommissionRate(new BigDecimal("5"));
    tx(() -> policyService.insertOrUpdate(form));
    // Read back in a new transaction after the policy update has committed.
    assertAmount("5", tx(() -> policy(pid).getPolItem().get(0).getCommissionRate()));
  }

  // 2. Status changes
  @Test
  public void statusChanges() {
    PolPolicy policy = policyService.insertOrUpdate(policyForm());
    assertEquals(PolStatus.P, policyService.setPolStatusToI(policy).getPolStatus());
    PolPolicy ordered = policyService.setPolStatusToO(policy);
    assertEquals(PolStatus.O, ordered.getPolStatus());
    assertEquals(PolStatus.O, policyService.setPolStatusToO(ordered).getPolStatus());
    assertEquals(PolStatus.I, policyService.setPolStatusToI(ordered).getPolStatus());
    assertEquals(PolStatus.I, policyService.findByPolicyNo(policy.getPolicyNo()).getPolStatus());
    assertEquals(PolStatus.P, policyService.setPolStatusToP(policy.getPolicyNo()).getPolStatus());
    // An unknown policy number must raise NotFoundException; reaching the AssertionError means
    // nothing was thrown.
    try {
      policyService.setPolStatusToP("NONE" + RUN);
      throw new AssertionError("no policy");
    } catch (NotFoundException expected) {
    }
  }

  // 3. Insurance items and benefit groups
  @Test
  public void itemsAndBenefitGroups() {
    // One policy carries an NB1, an NB2 and an NB3 item, so the plan and insured below hold one
    // insured item of each kind.
    long pid = policyService.insertOrUpdate(policyForm()).getId();
    long itemA = tx(() -> itemService.insertOrUpdateNB1NB4(item(A, AmountType.A, "2"), policy(pid))).getId();
    // Saved through the NB2 path with amount type E and a premium of 300. The next assertion
    // expects it stored as amount type B.
    PolItem nb2 = item(B, AmountType.E, "0");
    nb2.setPremium(new BigDecimal("300"));
    // Two benefit groups, each with the single benefit code B plus 01 from group(), insured for
    // 1000 and 500.
    nb2.getPolItemBnfGroups().addAll(Arrays.asList(group("G1", "1000"), group("G2", "500")));
    PolItem savedB = tx(() -> itemService.insertOrUpdateNB2(nb2, policy(pid)));
    assertEquals(AmountType.B, savedB.getAmountType());
    PolItem nb3 = item(C, AmountType.D, "0");
    nb3.setLeOccupationalInjuryRate(new BigDecimal("0.2"));
    nb3.setGtOccupationalInjuryRate(new BigDecimal("0.1"));
    long itemC = tx(() -> itemService.insertOrUpdateNB3NB5(nb3, policy(pid))).getId();
    // The group ids, sorted ascending. The plan below uses index 0, which the 1000 asserted later
    // shows to be G1.
    List<Long> groupIds = tx(() -> bnfGroupService.findByPolItemIn(Arrays.asList(itemService.getOne(savedB.getId()).get())).get()
        .stream().map(PolItemBnfGroup::getId).sorted().collect(Collectors.toList()));
    // Plan 1 holds A at 100000, the NB2 item B tied to the group at index 0, and C with sum 0.
    long planId = tx(() -> planService.insertOrUpdate(policy(pid), planForm(planItem(A, "100000"), groupItem(B, groupIds.get(0)),
        planItem(C, "0")))).getId();
    long insuredId = tx(() -> insuredService.insertOrUpdate(insuredForm(policy(pid), planId, idNo(), Relation.R00), policy(pid))).getId();

    // the NB2 insured item takes its benefits from the plan's benefit group; the group in use cannot go
    tx(() -> {
      // The insured's B item takes its benefit from the group the plan names, so its code and its
      // 1000 come from G1.
      PolInsuredItem insuredB = insuredItem(insuredService.getOne(insuredId).get(), B);
      assertEquals(B + "01", insuredB.getPolInsuredItemBnfs().get(0).getCode());
      assertAmount("1000", insuredB.getPolInsuredItemBnfs().get(0).getInsAmount());
      assertAmount("3600", insuredB.getPremium()); // P02: the item's premium 300, monthly
      return null;
    });
    // groupWithId labels every group G1 with 1000, so only the id tells these forms apart. This
    // form keeps the second group and would drop the one the plan uses, hence true.
    PolItem keepG2 = item(B, AmountType.B, "0");
    keepG2.setId(savedB.getId());
    keepG2.getPolItemBnfGroups().add(groupWithId(groupIds.get(1)));
    assertTrue(itemService.isRemovalBnfGroupsInUsed(keepG2));
    PolItem keepG1 = item(B, AmountType.B, "0");
    keepG1.setId(savedB.getId());
    keepG1.getPolItemBnfGroups().add(groupWithId(groupIds.get(0)));
    // Keeping the plan's group and dropping the other removes nothing in use.
    assertFalse(itemService.isRemovalBnfGroupsInUsed(keepG1));

    // NB2 update: G1 edited, G2 removed, G3 added
    tx(() -> {
      // The form carries G1's id with a new amount of 2000 plus a new group G3, and leaves G2 out,
      // so the update must delete G2. g1 is tied to the loaded item before saving.
      PolPolicy p = policy(pid);
      PolItem form = item(B, AmountType.B, "0");
      form.setId(savedB.getId());
      form.setPolPolicy(p);
      form.setPremium(new BigDecimal("300"));
      PolItemBnfGroup g1 = groupWithId(groupIds.get(0));
      g1.setInsAmount1(new BigDecimal("2000"));
      g1.setPolItem(itemService.getOne(savedB.getId()).get());
      form.getPolItemBnfGroups().addAll(Arrays.asList(g1, group("G3", "700")));
      return itemService.insertOrUpdateNB2(form, p);
    });
    tx(() -> {
      List<PolItemBnfGroup> groups = bnfGroupService.findByPolItemIn(Arrays.asList(itemService.getOne(savedB.getId()).get())).get();
      assertEquals(Arrays.asList("G1", "G3"), groups.stream().map(PolItemBnfGroup::getCode).sorted().collect(Collectors.toList()));
      PolItemBnfGroup g1 = groups.stream().filter(g -> g.getCode().equals("G1")).findFirst().get();
      assertAmount("2000", g1.getInsAmount1());
      // G1 sets only its first benefit, so converting it gives exactly one insured-item benefit.
      assertEquals(1, bnfGroupService.convertToInsuredItemBnf(g1, new PolInsuredItem()).size());
      return null;
    });

    // NB1 update: a new rate recalculates the insured's premium through P01
    tx(() -> {
      PolPolicy p = policy(pid);
      // Only the rate changes, from 2 to 3. No recalculation call follows, so the update itself
      // must reprice the insured.
      PolItem form = item(A, AmountType.A, "3");
      form.setId(itemA);
      form.setPolPolicy(p);
      return itemService.insertOrUpdateNB1NB4(form, p);
    });
    // NB3 update, then the occupational-injury premium: 40000 * 0.3 + (50000 - 40000) * 0.1
    tx(() -> {
      // The new injury rates are saved first. recalculateNB3InsuredItem then gets the saved item
      // and the policy's insureds, so C's premium uses 0.3 and 0.1.
      PolPolicy p = policy(pid);
      PolItem form = item(C, AmountType.D, "0");
      form.setId(itemC);
      form.setLeOccupationalInjuryRate(new BigDecimal("0.3"));
      form.setGtOccupationalInjuryRate(new BigDecimal("0.1"));
      PolItem saved = itemService.insertOrUpdateNB3NB5(form, p);
      assertEquals(pid, saved.getPolPolicy().getId().longValue());
      insuredItemService.recalculateNB3InsuredItem(saved, p.getPolInsured());
      return null;
    });
    tx(() -> {
      PolInsured insured = insuredService.getOne(insuredId).get();
      assertAmount("3600", insuredItem(insured, A).getPremium()); // 100000 * 3 / 1000, monthly
      // 40000 is the monthly insurance salary and 50000 the salary set in insuredForm: 40000 * 0.3
      // + 10000 * 0.1 = 12000 + 1000 = 13000.
      assertAmount("13000", insuredItem(insured, C).getPremium());
      assertEquals("P01", itemService.getByCodeAndPolPolicy(A, policy(pid)).get().getFormulaCode());
      // A, B and C.
      assertEquals(3, itemService.getByPolPolicy(policy(pid)).size());
      return null;
    });
  }

  // 3. Insurance items: an item stored without an amount type is updated
  @Test
  public void itemWithoutAmountType() {
    long pid = policyService.insertOrUpdate(policyForm()).getId();
    // The amount type is null both on save and on update; the update must still store the new rate
    // of 3.
    long itemId = tx(() -> itemService.insertOrUpdateNB1NB4(item(A, null, "2"), policy(pid))).getId();
    PolItem form = item(A, null, "3");
    form.setId(itemId);
    tx(() -> itemService.insertOrUpdateNB1NB4(form, policy(pid)));
    assertAmount("3", itemService.getOne(itemId).get().getStandardRate());
  }

  // 3. Insurance items: the occupational-injury premium of one NB3 item, beside another NB3 item
  @Test
  public void nb3RecalculationBesideAnotherNb3Item() {
    long pid = policyService.insertOrUpdate(policyForm()).getId();
    PolItem nb3 = item(C, AmountType.D, "0");
    nb3.setLeOccupationalInjuryRate(new BigDecimal("0.2"));
    nb3.setGtOccupationalInjuryRate(new BigDecimal("0.1"));
    long itemC = tx(() -> itemService.insertOrUpdateNB3NB5(nb3, policy(pid))).getId();
    // A second NB3 item, G, without injury rates, on the same plan. Recalculating C must still use
    // C's own rates.
    tx(() -> itemService.insertOrUpdateNB3NB5(item(G, AmountType.D, "0"), policy(pid)));
    long planId = tx(() -> planService.insertOrUpdate(policy(pid), planForm(planItem(C, "0"), planItem(G, "0")))).getId();
    long insuredId = tx(() -> insuredService.insertOrUpdate(insuredForm(policy(pid), planId, idNo(), Relation.R00), policy(pid))).getId();
    tx(() -> {
      insuredItemService.recalculateNB3InsuredItem(itemService.getOne(itemC).get(), policy(pid).getPolInsured());
      return null;
    });
    assertAmount("9000", tx(() -> insuredItem(insuredService.getOne(insuredId).get(), C).getPremium())); // 40000 * 0.2 + 10000 * 0.1
  }

  // 3. Insurance items: premium counted by family (NB1 update): a second child of an employee is not charged
  @Test
  public void premiumCountedByFamily() {
    long pid = policyService.insertOrUpdate(policyForm()).getId();
    // A supplier, so the create and the later update start from the same form: share proportion A
    // with both burdens at 0.
    Supplier<PolItem> itemForm = () -> {
      PolItem item = item(A, AmountType.A, "2");
      item.setPremiumShareProportion(PremiumShareProportion.A);
      item.setEmployeeBurdenPremium(0);
      item.setDependentBurdenPremium(0);
      return item;
    };
    tx(() -> itemService.insertOrUpdateNB1NB4(itemForm.get(), policy(pid)));
    long planId = tx(() -> planService.insertOrUpdate(policy(pid), planForm(planItem(A, "100000")))).getId();
    String employee = idNo();
    tx(() -> insuredService.insertOrUpdate(insuredForm(policy(pid), planId, employee, Relation.R00), policy(pid)));
    List<Long> children = new ArrayList<>();
    // Each pass saves a new child whose employee id comes from the loop: two children name the
    // employee and one names nobody.
    for (String employeeId : Arrays.asList(employee, employee, null)) { // the last child has no employee
      children.add(tx(() -> {
        PolInsured child = insuredForm(policy(pid), planId, idNo(), Relation.R02);
        child.setEmployeeId(employeeId);
        return insuredService.insertOrUpdate(child, policy(pid));
      }).getId());
    }
    tx(() -> {
      PolItem form = itemForm.get();
      form.setPremiumCountByFamily(true);
      // Turning on premiumCountByFamily through updateNbOneItemIntoPolicy must reprice the
      // insureds already saved.
      itemService.updateNbOneItemIntoPolicy(pid, A, form, policy(pid));
      return null;
    });
    tx(() -> {
      PolInsured second = insuredService.getOne(children.get(1)).get();
      // The second child of the same employee pays nothing on either side, while the first child
      // still carries an applicant premium; the child with no employee is not checked.
      assertAmount("0", second.getInsuredPremium().add(second.getApplicantPremium()));
      assertTrue(insuredService.getOne(children.get(0)).get().getApplicantPremium().signum() > 0);
      return null;
    });
  }

  // 4. Plans
  @Test
  public void plans() {
    // Two plans on one policy, then validation, the plan finders and a changed sum that must reach
    // the insured.
    long pid = policyService.insertOrUpdate(policyForm()).getId();
    tx(() -> itemService.insertOrUpdateNB1NB4(item(A, AmountType.A, "2"), policy(pid)));
    long plan1 = tx(() -> planService.insertOrUpdate(policy(pid), planForm(planItem(A, "100000")))).getId();
    PolPlan plan2 = tx(() -> planService.insertOrUpdate(policy(pid), planForm(planItem(A, "50000"))));
    // The second plan of a policy gets code 2. Its item takes that plan code, the product's class
    // and rate type, and the policy item's amount type.
    assertEquals(2, plan2.getCode().intValue());
    PolPlanItem planItem = plan2.getPolPlanItems().get(0);
    assertEquals(2, planItem.getPlanCode().intValue());
    assertEquals(ClsType.PA, planItem.getClsType());
    assertEquals(RateCalculateType.NB1, planItem.getRateCalculateType());
    assertEquals(AmountType.A, planItem.getAmountType());
    assertEquals(365, planItem.getInsuredDay().intValue());

    // An empty list and a list with the same product code twice each give a message; a single
    // entry passes.
    assertEquals("請至少輸入一筆投保內容", planService.validate(Arrays.asList()).get(0).getValue());
    assertEquals("請勿輸入重複的投保險種", planService.validate(Arrays.asList(planItem(A, "1"), planItem(A, "2"))).get(0).getValue());
    assertTrue(planService.validate(Arrays.asList(planItem(A, "1"))).isEmpty());

    // The insured is placed on plan 1, so only plan 1's sum applies to it.
    long insuredId = tx(() -> insuredService.insertOrUpdate(insuredForm(policy(pid), plan1, idNo(), Relation.R00), policy(pid))).getId();
    tx(() -> {
      PolPolicy p = policy(pid);
      assertEquals(Arrays.asList(A), planService.getPlanHeader(p.getPolPlan()).stream().map(PdtItem::getCode).collect(Collectors.toList()));
      // getPlanListDetail is keyed first by plan code, then by product code; plan 2 holds A at
      // 50000.
      assertAmount("50000", planService.getPlanListDetail(p).get(2).get(A).getInsAmount());
      // The local name comes from product(), which appends " item" to the code.
      assertEquals(A + " item", planService.getPolPlanItems(p.getPolItem()).get(0).getLocalName());
      assertEquals(plan2.getId(), planService.getByPolPolicyAndCode(p, 2).getId());
      assertTrue(planItemService.findByCode(A).stream().anyMatch(i -> i.getPolPlan().getId().equals(plan1)));
      return null;
    });

    // a changed sum insured reaches the plan's insureds (the plan code is compared as text with theirs)
    tx(() -> {
      // Plan 1 is saved again with its id and a new sum. The insured on plan 1 holds plan code
      // "1", and that match is what makes the new sum reach it.
      PolPlan form = planForm(planItem(A, "200000"));
      form.setId(plan1);
      return planService.insertOrUpdate(policy(pid), form);
    });
    tx(() -> {
      PolInsuredItem insuredItem = insuredService.getOne(insuredId).get().getPolInsuredItems().get(0);
      assertAmount("200000", insuredItem.getInsAmount());
      assertAmount("4800", insuredItem.getPremium()); // 200000 * 2 / 1000, monthly
      return null;
    });
  }

  // 5. Insureds and beneficiaries
  @Test
  public void insuredsAndBeneficiaries() {
    Fixture fx = fixture();
    tx(() -> {
      PolPolicy p = policy(fx.pid);
      PolInsured insured = insuredService.getOne(fx.insuredId).get();
      // Computed with FunctionUtils from insuredForm's 1990-03-01 birthday to today, so the
      // expected age moves with the date the test runs.
      assertEquals(FunctionUtils.getInsuranceAge(LocalDate.of(1990, 3, 1), LocalDate.now()), insured.getAge().intValue());
      assertEquals(PolStatus.P, insured.getInsuredStatus());
      assertEquals(p.getEffDate(), insured.getEffDate());
      // The employee insured's employee id is expected to equal its own id number.
      assertEquals(fx.idNo, insured.getEmployeeId());
      // The plan code on the insured is the text "1", not a number.
      assertEquals("1", insured.getPlanCode());
      PolInsuredItem item = insured.getPolInsuredItems().get(0);
      assertAmount("100000", item.getInsAmount());
      assertAmount("2400", item.getPremium()); // P01, monthly
      assertAmount("0", insured.getInsuredPremium()); // the employee bears 0%
      assertAmount("2400", insured.getApplicantPremium());
      assertEquals(Arrays.asList(A + "01", A + "02"), item.getPolInsuredItemBnfs().stream().map(b -> b.getCode()).sorted()
          .collect(Collectors.toList()));
      // the AS400 client code reaches the saved insured and its beneficiary
      assertNotNull(insured.getCustomerCode());
      assertEquals(insured.getCustomerCode(), clientService.getByClientId(fx.idNo).getClient().getCode());
      assertNotNull(insured.getPolInsuredBens().get(0).getCustomerCode());
      return null;
    });
    // Saving the insured while the policy is P is expected to leave a query row for its id number
    // under send date 0.
    assertFalse(guildQueryService.getByInsuredIdAndSendDate(fx.idNo, 0).isEmpty());

    // validateInsert and the beneficiaries' checks
    PolInsured bad = insuredForm(policy(fx.pid), null, "A123", Relation.R01);
    bad.setEmployeeId("X" + RUN);
    bad.setBeneficiaryType(BeneficiaryType.A);
    bad.setJobClass("Z" + RUN);
    bad.setDisabilityType("Z9");
    assertEquals(Arrays.asList("受益人資訊", "主員工ID", "身份證字號", "職業代碼", "身障代碼"),
        insuredService.validateInsert(bad).stream().map(Message::getName).collect(Collectors.toList()));
    // A spouse whose employee id names the fixture's employee gives no messages.
    assertTrue(tx(() -> {
      PolInsured spouse = insuredForm(policy(fx.pid), fx.planId, idNo(), Relation.R01);
      spouse.setEmployeeId(fx.idNo);
      return insuredService.validateInsert(spouse);
    }).isEmpty());
    PolInsuredBen ben = ben("X1", 120);
    bad.getPolInsuredBens().add(ben);
    // After a beneficiary with id X1 and ratio 120 is added, two messages are expected for
    // sequence 1's beneficiary.
    assertEquals(2, insuredBenService.validateSaveInsert(bad).stream().filter(m -> m.getName().equals("序號 1 受益人")).count());

    // the finders
    String policyNo = fx.policyNo;
    assertTrue(insuredService.getByIdNo(fx.idNo).stream().anyMatch(i -> i.getId().equals(fx.insuredId)));
    assertEquals(fx.insuredId, insuredService.getByIdNoAndPolicyNo(fx.idNo, policyNo).getId().longValue());
    assertEquals(1, insuredService.getByIdNoAndPolicyNoIn(fx.idNo, Arrays.asList(policyNo, "NONE")).size());
    PolPolicy detached = policyService.getOne(fx.pid).get();
    assertEquals(1, insuredService.getByPolPolicyAndRelationshipIn(detached, Arrays.asList(Relation.R00)).size());
    assertEquals(1, insuredService.getByPolPolicyAndLiaStatus(detached, "Y").size());
    // The insured's dates cover 2025-05-01 and its status is P, so exactly one row matches.
    assertEquals(1, insuredService.getByIdNoAndEffDateLessThanEqualAndExpDateGreaterThanEqualAndPolStatusIs(fx.idNo,
        LocalDate.of(2025, 5, 1), LocalDate.of(2025, 5, 1), PolStatus.P).size());
    // Each benefit of the insured item carries plan 1's sum of 100000.
    assertAmount("100000", insuredItemBnfService.getByCodeAndIdNoAndPolicyNo(A + "01", fx.idNo, policyNo).getInsAmount());
    assertEquals(2, insuredItemBnfService.getByCodeInAndIdNoAndPolicyNo(Arrays.asList(A + "01", A + "02"), fx.idNo, policyNo).size());

    // a new id number is queried again while the policy is P; none is queried once it is O
    String newIdNo = idNo();
    // The existing insured is saved again under a new id number while the policy is still P.
    tx(() -> {
      PolInsured form = insuredForm(policy(fx.pid), fx.planId, newIdNo, Relation.R00);
      form.setId(fx.insuredId);
      return insuredService.insertOrUpdate(form, policy(fx.pid));
    });
    assertFalse(guildQueryService.getByInsuredIdAndSendDate(newIdNo, 0).isEmpty());
    assertEquals(fx.insuredId, insuredService.getByIdNoAndPolicyNo(newIdNo, policyNo).getId().longValue());
    // From here on the policy is O, and an insured added now must leave no query row.
    policyService.setPolStatusToO(policyService.getOne(fx.pid).get());
    String lateIdNo = idNo();
    tx(() -> insuredService.insertOrUpdate(insuredForm(policy(fx.pid), fx.planId, lateIdNo, Relation.R00), policy(fx.pid)));
    assertTrue(guildQueryService.getByInsuredIdAndSendDate(lateIdNo, 0).isEmpty());
  }

  // 5. Insureds and beneficiaries: a beneficiary added to an insured refers to that insured
  @Test
  public void addedBeneficiaryRefersToItsInsured() {
    Fixture fx = fixture();
    tx(() -> {
      PolInsured form = insuredForm(policy(fx.pid), fx.planId, fx.idNo, Relation.R00);
      form.setId(fx.insuredId);
      form.setBeneficiaryType(BeneficiaryType.A);
      form.getPolInsuredBens().add(ben(idNo(), 100));
      PolInsured saved = insuredService.insertOrUpdate(form, policy(fx.pid));
      assertEquals(fx.insuredId, saved.getPolInsuredBens().get(0).getPolInsured().getId().longValue());
      return null;
    });
  }

  // 6. Insured list upload
  @Test
  public void insuredListUpload() throws Exception {
    long pid = policyService.insertOrUpdate(policyForm()).getId();
    tx(() -> itemService.insertOrUpdateNB1NB4(item(A, AmountType.A, "2"), policy(pid)));
    tx(() -> planService.insertOrUpdate(policy(pid), planForm(planItem(A, "100000"))));
    String id1 = idNo(), id2 = idNo();

    // one bad row (no plan 9, a bad birthday): counts and the row's errors, nothing saved
    File withError = xlsx(row("1", "1", id1, "1980-05-01"), row("2", "9", id2, "1980-13-01"));
    // Row 2 names plan 9, which the policy lacks, and a month 13. The header reports two rows and
    // one error, lists row 2 first with both messages, and valid row 1 is not saved either.
    PolInsuredUploadHeaderForm header = tx(() -> upload(withError, pid));
    assertEquals(2, header.getTotalCount());
    assertEquals(1, header.getErrorCount());
    assertEquals(2, header.getPolInsuredUploadDetailForms().get(0).getRowSeq());
    assertTrue(header.getPolInsuredUploadDetailForms().get(0).getErrorMessage().contains("計劃別不存在"));
    assertTrue(header.getPolInsuredUploadDetailForms().get(0).getErrorMessage().contains("出生日期 日期格式 輸入錯誤"));
    // Reads the policy number from a fresh load because the upload committed in its own
    // transaction.
    assertNull(insuredService.getByIdNoAndPolicyNo(id1, policyService.getOne(pid).get().getPolicyNo()));

    // good rows are saved as insureds, with their job title and labour-insurance salary
    File good = xlsx(row("1", "1", id1, "1980-05-01"), row("2", "1", id2, "1985-01-01"));
    // The same numbers with valid data save both insureds. Column 20 of row() becomes the job
    // title and column 27 the monthly insurance salary.
    header = tx(() -> upload(good, pid));
    assertEquals(0, header.getErrorCount());
    String policyNo = policyService.getOne(pid).get().getPolicyNo();
    PolInsured saved = insuredService.getByIdNoAndPolicyNo(id2, policyNo);
    assertEquals("Engineer", saved.getJobTitle());
    assertAmount("40000", saved.getMonthlyInsuranceSalary());
    assertEquals("1", saved.getPlanCode());
    assertNotNull(insuredService.getByIdNoAndPolicyNo(id1, policyNo));

    // a new list keeps the insured it names again, drops the one it leaves out, and takes a new employee with his child
    PolInsured kept = insuredService.getByIdNoAndPolicyNo(id1, policyNo);
    String id3 = idNo(), childId = idNo();
    // The third row is made a child of id3 through child(), which sets the relation, the employee
    // id and one more column.
    File next = xlsx(row("1", "1", id1, "1980-05-01"), row("2", "1", id3, "1982-01-01"), child(row("3", "1", childId, "2015-01-01"), id3));
    header = tx(() -> upload(next, pid));
    assertEquals(0, header.getErrorCount());
    PolInsured again = insuredService.getByIdNoAndPolicyNo(id1, policyNo);
    // The insured named again keeps its id, plan code, effective date and status.
    assertEquals(kept.getId(), again.getId());
    assertEquals(Arrays.asList("1", kept.getEffDate(), kept.getInsuredStatus()), Arrays.asList(again.getPlanCode(), again.getEffDate(),
        again.getInsuredStatus()));
    // id2 is absent from the new list, so it must be gone from the policy.
    assertNull(insuredService.getByIdNoAndPolicyNo(id2, policyNo));
    assertEquals(id3, insuredService.getByIdNoAndPolicyNo(childId, policyNo).getEmployeeId());
  }

  // 7. Underwriting decisions
  @Test
  public void underwritingDecisions() {
    Fixture fx = fixture();
    UnderWriteModel decline = new UnderWriteModel();
    decline.setInsuredId(fx.insuredId);
    decline.setAutoApprovalType(UWInsuredApprovalType.D);
    UnderWriteModel noInsured = new UnderWriteModel();
    noInsured.setAutoApprovalType(UWInsuredApprovalType.I);
    // A model with no insuredId goes with the real one. The call must still complete and store D
    // on the fixture's insured.
    insuredService.saveInsuredUWApproval(Arrays.asList(decline, noInsured));
    assertEquals(UWInsuredApprovalType.D, insuredService.getOne(fx.insuredId).get().getAutoApprovalType());
    // setInsuredUWApproval returns the count of updated rows, one here.
    assertEquals(1, insuredService.setInsuredUWApproval(UWInsuredApprovalType.I, fx.insuredId));
    assertEquals(UWInsuredApprovalType.I, insuredService.getOne(fx.insuredId).get().getAutoApprovalType());

    // The insured items are copied into a plain list inside the transaction, so they stay readable
    // after it ends.
    List<PolInsuredItem> items = tx(() -> insuredService.getOne(fx.insuredId).get().getPolInsuredItems().stream()
        .collect(Collectors.toList()));
    assertEquals(1, insuredItemService.setPolInsuredItemUWApprovalType(UWInsuredApprovalType.D, items));
    assertEquals(UWInsuredApprovalType.D, insuredItemService.getOne(items.get(0).getId()).get().getAutoApprovalType());
  }

  // 7. Underwriting decisions: the guild is informed of the insureds not yet informed, who are then flagged
  @Test
  public void guildInformOfEligibleInsureds() {
    Fixture fx = fixture();
    String otherIdNo = idNo();
    tx(() -> insuredService.insertOrUpdate(insuredForm(policy(fx.pid), fx.planId, otherIdNo, Relation.R00), policy(fx.pid)));
    tx(() -> {
      policy(fx.pid).getPolInsured().forEach(insured -> {
        insured.setApplyDate(LocalDate.of(2025, 1, 1));
        // Both insureds get an apply date. The fixture's insured is marked informed with no
        // approval type; the other gets no status.
        insured.setLiaInformStatus(fx.idNo.equals(insured.getIdNo()) ? "I" : null); // informed, no approval type
      });
      return null;
    });
    // Both insureds are passed in. Only the one not yet informed may produce a guild row, and its
    // status then becomes I.
    tx(() -> insuredService.guildInform(new ArrayList<GenericInsured>(policy(fx.pid).getPolInsured()), policy(fx.pid)));
    // Reads all guild inform rows but keeps only those for these two id numbers, so rows from
    // other tests do not count.
    Supplier<List<String>> informed = () -> guildInformService.getAll().stream()
        .map(row -> row.getAs400GuildInformPk().getLiaiid()).filter(id -> id.equals(fx.idNo) || id.equals(otherIdNo))
        .collect(Collectors.toList());
    assertEquals(Arrays.asList(otherIdNo), informed.get());
    assertEquals("I", insuredService.getByIdNoAndPolicyNo(otherIdNo, fx.policyNo).getLiaInformStatus());
    // guildInformForReject must return true yet add no row for either id number.
    assertTrue(tx(() -> insuredService.guildInformForReject(policy(fx.pid))));
    assertEquals(Arrays.asList(otherIdNo), informed.get());
  }

  // 8. Premium calculation, in memory on a loaded policy (rolled back)
  @Test
  public void premiumCalculation() {
    Fixture fx = fixture();
    tx(() -> itemService.insertOrUpdateNB1NB4(item(E, AmountType.E, "1"), policy(fx.pid)));
    tx(() -> itemService.insertOrUpdateNB1NB4(item(F, AmountType.F, "1"), policy(fx.pid)));
    PolPlanItem salaryItem = planItem(F, "0");
    salaryItem.setMultipleSalaryTimes(new BigDecimal("2"));
    PolPlan salaryPlan = planForm(salaryItem);
    salaryPlan.setMultipleSalary(new BigDecimal("30000"));
    tx(() -> planService.insertOrUpdate(policy(fx.pid), salaryPlan));
    // Built by hand instead of through tx, so setRollbackOnly can discard everything the refresh
    // methods change on the loaded entities.
    new TransactionTemplate(transactionManager).execute(status -> {
      status.setRollbackOnly();
      PolPolicy p = policy(fx.pid);
      // Set only on the loaded policy; the rollback drops it along with everything else.
      p.setEmployeeBurdenPremium(30);
      PolInsured insured = p.getPolInsured().get(0);
      PolInsuredItem insuredItem = insured.getPolInsuredItems().get(0);
      // Plan 1 from the fixture, told apart from the salary plan saved above as plan 2.
      PolPlan plan = p.getPolPlan().stream().filter(pl -> pl.getCode() == 1).findFirst().get();
      SyncPolicyModel sync = new SyncPolicyModel();
      sync.setPremium(true);
      sync.setBurdenInfo(true);

      plan.getPolPlanItems().get(0).setInsAmount(new BigDecimal("300000"));
      // The insured refresh reads the changed plan item sum: 300000 * 2 / 1000 = 600 a period,
      // times 12 = 7200.
      calculateControlService.refreshInsuredItemAmountByInsured(sync, p, insured);
      assertAmount("7200", insuredItem.getPremium()); // 300000 * 2 / 1000, monthly
      // 30% of 7200 is 2160, on the insured item and the insured; 7200 - 2160 = 5040 falls on the
      // applicant.
      assertAmount("2160", insuredItem.getInsuredPremium());
      assertAmount("2160", insured.getInsuredPremium());
      assertAmount("5040", insured.getApplicantPremium());

      plan.getPolPlanItems().get(0).setInsAmount(new BigDecimal("100000"));
      calculateControlService.refreshPlanItemAmountByPlan(sync, p, plan);
      // Back to 100000 through the plan refresh: 200 a period, times 12 = 2400.
      assertAmount("2400", insuredItem.getPremium());

      PolItem item = itemService.getByCodeAndPolPolicy(A, p).get();
      item.setStandardRate(new BigDecimal("1"));
      calculateControlService.refreshItemAmountByItem(sync, p, item);
      // Rate 1 through the item refresh: 100000 * 1 / 1000 = 100, times 12 = 1200.
      assertAmount("1200", insuredItem.getPremium());

      // Under pay option A the same 100 is the whole premium, one period a year. The E and F flags
      // make refreshByPolicy also price the salary-based items.
      p.setPayOption(PayOption.A);
      sync.setAmountTypeE(true);
      sync.setAmountTypeF(true);
      PolItem yearly = itemService.getByCodeAndPolPolicy(E, p).get();
      yearly.setSalary(new BigDecimal("600000"));
      // setAmountType is run on both items before refreshByPolicy, with E's salary of 600000
      // already set.
      itemService.setAmountType(yearly);
      itemService.setAmountType(itemService.getByCodeAndPolPolicy(F, p).get());
      calculateControlService.refreshByPolicy(sync, p);
      assertAmount("100", insuredItem.getPremium());
      assertAmount("6000", yearly.getPremium()); // P04: 600000 * 1 / 100, yearly
      PolPlanItem salaryPlanItem = p.getPolPlan().stream().filter(pl -> pl.getCode() == 2).findFirst().get().getPolPlanItems().get(0);
      assertAmount("600", salaryPlanItem.getMultiplePeriodSalaryPremium()); // P05: 30000 * 2 * 1 / 100
      assertAmount("1200", salaryPlanItem.getMultipleSalaryPremium());

      // a formula that cannot be evaluated (no sum insured) gives a premium of 1 a period
      plan.getPolPlanItems().get(0).setInsAmount(null);
      SyncPolicyModel premiumOnly = new SyncPolicyModel();
      premiumOnly.setPremium(true);
      calculateControlService.refreshPlanItemAmountByPlan(premiumOnly, p, plan);
      assertAmount("1", insuredItem.getPremium());
      return null;
    });
  }

  // ---- the data the tests make

  /** A policy (via insertOrUpdate) with item A at rate 2, plan 1 (A, 100000) and an employee with a beneficiary. */
  private Fixture fixture() {
    // Each step commits in its own transaction so the next one reads the saved result. Only ids
    // and numbers are kept in the Fixture, and tests reload the entities from them.
    Fixture fx = new Fixture();
    PolPolicy policy = policyService.insertOrUpdate(policyForm());
    fx.pid = policy.getId();
    fx.policyNo = policy.getPolicyNo();
    tx(() -> itemService.insertOrUpdateNB1NB4(item(A, AmountType.A, "2"), policy(fx.pid)));
    fx.planId = tx(() -> planService.insertOrUpdate(policy(fx.pid), planForm(planItem(A, "100000")))).getId();
    fx.idNo = idNo();
    fx.insuredId = tx(() -> {
      PolInsured form = insuredForm(policy(fx.pid), fx.planId, fx.idNo, Relation.R00);
      form.setBeneficiaryType(BeneficiaryType.A);
      form.getPolInsuredBens().add(ben(idNo(), 100));
      return insuredService.insertOrUpdate(form, policy(fx.pid));
    }).getId();
    return fx;
  }

  /**
   * Ids and numbers of what fixture() saved; the policy and insured themselves are reloaded where
   * needed.
   */
  private static class Fixture {
    long pid;
    String policyNo;
    long planId;
    long insuredId;
    String idNo;
  }

  /**
   * Each call commits on its own and returns the supplier's result. Lazy lists on returned
   * entities must be read inside the supplier.
   */
  private <T> T tx(Supplier<T> work) {
    return new TransactionTemplate(transactionManager).execute(status -> work.get());
  }

  /**
   * get() throws NoSuchElementException if no policy has this id.
   */
  private PolPolicy policy(long id) {
    return policyService.getOne(id).get();
  }

  private PolPolicy policyForm() {
    PolPolicy form = new PolPolicy();
    // Takes the next counter value so the applicant id number and name, both ending in n, differ
    // for every form made in a run.
    int n = ++seq;
    form.setChannelCode("T7");
    // "9", then the run tag, then n; for example, tag ABC with n 3 gives 9ABC3.
    form.setApplicantIdno("9" + RUN + n);
    form.setApplicantLocalName("Acme " + RUN + " " + n);
    form.setEffDate(LocalDate.of(2025, 1, 1));
    form.setPayOption(PayOption.M);
    form.setBeneficiaryType(BeneficiaryType.B);
    return form;
  }

  /**
   * The rate is parsed from text, so "2" becomes an exact BigDecimal.
   */
  private static PolItem item(String code, AmountType amountType, String rate) {
    PolItem item = new PolItem();
    item.setCode(code);
    item.setAmountType(amountType);
    item.setStandardRate(new BigDecimal(rate));
    return item;
  }

  private static PolItemBnfGroup group(String code, String amount) {
    PolItemBnfGroup group = new PolItemBnfGroup();
    group.setCode(code);
    group.setBnfCode1(B + "01");
    group.setInsAmount1(new BigDecimal(amount));
    return group;
  }

  /**
   * Code and amount come from group(); only the id is meant to match a saved group.
   */
  private static PolItemBnfGroup groupWithId(long id) {
    PolItemBnfGroup group = group("G1", "1000");
    group.setId(id);
    return group;
  }

  private static PolPlan planForm(PolPlanItem... items) {
    PolPlan plan = new PolPlan();
    plan.getPolPlanItems().addAll(Arrays.asList(items));
    return plan;
  }

  private static PolPlanItem planItem(String code, String insAmount) {
    PolPlanItem item = new PolPlanItem();
    item.setCode(code);
    item.setInsAmount(new BigDecimal(insAmount));
    return item;
  }

  /**
   * A plan item with sum 0 whose benefits come from the benefit group with this id.
   */
  private static PolPlanItem groupItem(String code, long groupId) {
    PolPlanItem item = planItem(code, "0");
    item.setBnfGroupId(groupId);
    return item;
  }

  /**
   * planId may be null, as in the invalid form of insuredsAndBeneficiaries. The salary of 50000
   * and monthly insurance salary of 40000 feed the NB3 injury premium.
   */
  private static PolInsured insuredForm(PolPolicy policy, Long planId, String idNo, Relation relation) {
    PolInsured form = new PolInsured();
    form.setPolPolicy(policy);
    form.setPolicyPlanId(planId);
    form.setIdNo(idNo);
    form.setLocalName("Wang " + idNo);
    form.setCustomerType(CustomerType.N);
    form.setRelationship(relation);
    form.setBirthday(LocalDate.of(1990, 3, 1));
    form.setNationType("TW");
    form.setBeneficiaryType(BeneficiaryType.B);
    form.setSalary(new BigDecimal("50000"));
    form.setMonthlyInsuranceSalary(new BigDecimal("40000"));
    return form;
  }

  /**
   * Sequence 1 and benefit order 1. Tests pass 100 for a valid beneficiary and 120 for the invalid
   * one.
   */
  private static PolInsuredBen ben(String idNo, int ratio) {
    PolInsuredBen ben = new PolInsuredBen();
    ben.setSeq(1);
    ben.setRelationship(BenRelation.B1);
    ben.setLocalName("Lin");
    ben.setIdNo(idNo);
    ben.setBenefitOrder(1);
    ben.setBenefitRatio(ratio);
    return ben;
  }

  /**
   * Throws NoSuchElementException if the insured has no item with this code.
   */
  private static PolInsuredItem insuredItem(PolInsured insured, String code) {
    return insured.getPolInsuredItems().stream().filter(i -> i.getCode().equals(code)).findFirst().get();
  }

  /**
   * Wraps the upload's checked IOException so the call fits in the Supplier handed to tx.
   */
  private PolInsuredUploadHeaderForm upload(File file, long pid) {
    try {
      return uploadService.uploadInsuredNameList(file, policy(pid));
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** One row of the insured list: seq, plan code, id number and birthday vary; the other columns are fixed. */
  private static String[] row(String seq, String planCode, String idNo, String birthday) {
    // Thirty-three columns: index 3 is the id number, 5 the birthday, 20 the job title and 27 the
    // monthly insurance salary. xlsx() writes no cell for a null.
    return new String[] {seq, planCode, "N", idNo, null, birthday, "Chen " + seq, "TW", "00本人", null, null, "100", "Taipei",
        null, null, null, null, "170", "60", null, "Engineer", "是", null, "IT", "單身", "2020-01-01", "50000", "40000", "PS",
        "N", null, null, "甲"};
  }

  /** The row made the child of the employee with this id number. */
  private static String[] child(String[] row, String employeeId) {
    // Changes the given array in place and returns it: index 8 takes the child relation and index
    // 9 the employee id.
    row[8] = "02子女";
    row[9] = employeeId;
    row[10] = "Chen";
    return row;
  }

  private static File xlsx(String[]... rows) throws java.io.IOException {
    // A temporary file that is deleted when the JVM exits.
    File file = File.createTempFile("insureds", ".xlsx");
    file.deleteOnExit();
    try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
      XSSFSheet sheet = book.createSheet();
      // Row 0 holds only a header cell, so the first array goes to sheet row 1.
      sheet.createRow(0).createCell(0).setCellValue("header");
      for (int r = 0; r < rows.length; r++) {
        XSSFRow row = sheet.createRow(r + 1);
        for (int c = 0; c < rows[r].length; c++) {
          // A null leaves the cell absent rather than writing empty text.
          if (rows[r][c] != null) {
            row.createCell(c).setCellValue(rows[r][c]);
          }
        }
      }
      book.write(out);
    }
    return file;
  }

  /**
   * Saves a product with class PA, sort 1 and the given rate type. Each extra code becomes one
   * benefit of it, with that code as its name too.
   */
  private void product(String code, RateCalculateType type, String... benefits) {
    PdtItem item = new PdtItem();
    item.setCode(code);
    item.setLocalName(code + " item");
    item.setClsType(ClsType.PA);
    item.setSortNo(1);
    item.setRateCalculateType(type);
    PdtItem saved = pdtItemService.save(item);
    for (String benefit : benefits) {
      PdtItemBnf bnf = new PdtItemBnf();
      bnf.setCode(benefit);
      bnf.setLocalName(benefit);
      bnf.setPdtItem(saved);
      pdtItemBnfService.save(bnf);
    }
  }

  /** Sets the expression of every FORMULA_EXPRESSION row with this code, or adds the row. */
  private void formula(String code, String expression) {
    // Loads every row and filters by code in memory; if several rows match, each gets the
    // expression.
    List<FormulaExpression> rows = formulaDao.findAll().stream().filter(f -> code.equals(f.getCode())).collect(Collectors.toList());
    if (rows.isEmpty()) {
      FormulaExpression row = new FormulaExpression();
      row.setCode(code);
      row.setCodeStatus(Status.ACTIVE);
      rows.add(row);
    }
    rows.forEach(row -> row.setExpression(expression));
    // Saving the list writes the updated rows and a new row in one call.
    formulaDao.save(rows);
  }

  /** A valid id number (letter A, male), unique per run and call. */
  private static String idNo() {
    // "1", then the current second modulo 100000 in five digits and the counter modulo 100 in two,
    // eight digits in all; for example, 12345 and 7 give 11234507.
    String digits = "1" + String.format("%05d%02d", System.currentTimeMillis() / 1000 % 100000, ++seq % 100);
    // Starts at 1, the weighted value of letter A (code 10: 1 * 1 + 0 * 9) under the Taiwanese
    // id-number checksum.
    int sum = 1;
    for (int i = 0; i < 8; i++) {
      sum += (digits.charAt(i) - '0') * (8 - i);
    }
    // Weights 8 down to 1 apply over the eight digits. For 11234507 the sum is 1 + 8 + 7 + 12 + 15
    // + 16 + 15 + 0 + 7 = 81, so the check digit is (10 - 1) % 10 = 9 and the result is
    // A112345079.
    return "A" + digits + (10 - sum % 10) % 10;
  }

  private static void assertAmount(String expected, BigDecimal actual) {
    // compareTo ignores scale, so 2400 matches 2400.00. The message shows both values, and a null
    // actual throws NullPointerException.
    assertEquals(expected + " <> " + actual, 0, new BigDecimal(expected).compareTo(actual));
  }
}
