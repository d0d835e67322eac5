/*
 * Exercises the quotation services against stored rows: version copy and confirmation, and
 * applicant refusal. It also covers rate items derived from insured statistics for life, injury
 * and health, plan validation and saving with premium ranges, and the premium and average rate
 * from rate confirmation. Each test builds its entity graph with the private helpers, which set
 * the back reference on each child they create, and uses codes ending in sfx. Reads that walk
 * nested collections, and sequences that must share one transaction, go through inTransaction.
 * Rates and premiums are compared with assertRate, so BigDecimal scale does not matter.
 */
package tw.com.branenor.gardenia.life.policy.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.commons.message.Message;
import tw.com.branenor.gardenia.life.data.common.enums.AggregateType;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredType;
import tw.com.branenor.gardenia.life.data.common.enums.JobRateAgeRange;
import tw.com.branenor.gardenia.life.data.common.enums.OpStatus;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.common.enums.Sex;
import tw.com.branenor.gardenia.life.data.common.exceptions.ApplicationException;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlan;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlanItem;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlanItemBnf;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicy;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicyRateConfirmForm;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicyRateConfirmFormWrapper;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItem;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItemBnf;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItemCal;
import tw.com.branenor.gardenia.life.data.policy.quotation.vo.QotPlanModel;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItem;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnf;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnfRate;
import tw.com.branenor.gardenia.life.policy.PolicyContextTest;
import tw.com.branenor.gardenia.life.policy.endorse.service.PolPolicyService;
import tw.com.branenor.gardenia.life.policy.quotation.service.QotPlanService;
import tw.com.branenor.gardenia.life.policy.quotation.service.QotPolicyService;
import tw.com.branenor.gardenia.life.policy.quotation.service.QotRateItemCalService;
import tw.com.branenor.gardenia.life.policy.quotation.service.QotRateItemService;
import tw.com.branenor.gardenia.life.product.service.PdtItemBnfService;
import tw.com.branenor.gardenia.life.product.service.PdtItemService;
import tw.com.branenor.web.http.AjaxResponse;

/** Quotation jobs: header versions, rate items from insured statistics, plans, rate confirmation. */
public class QuotationServiceTest extends PolicyContextTest {

  /**
   * The suffix is the current milliseconds modulo 10^8 in base 36 followed by a random 0 to 999.
   * For example, 36 ms gives "10", and with 7 appended it becomes "107". Codes from separate runs
   * therefore rarely collide in the shared database. JUnit builds a new instance for each test, so
   * each test gets its own value.
   */
  private final String sfx = Long.toString(System.currentTimeMillis() % 100_000_000L, 36) + new Random().nextInt(1000);

  @Autowired
  private QotPolicyService qotPolicyService;
  @Autowired
  private QotPlanService qotPlanService;
  @Autowired
  private QotRateItemService qotRateItemService;
  @Autowired
  private QotRateItemCalService qotRateItemCalService;
  @Autowired
  private PdtItemService pdtItemService;
  @Autowired
  private PdtItemBnfService pdtItemBnfService;
  @Autowired
  private PolPolicyService polPolicyService;
  @Autowired
  @Qualifier("transactionManager")
  private PlatformTransactionManager transactionManager;

  @Test
  public void quotationIsCopiedToANewVersionAndConfirmed() throws Exception {
    String no = "Q" + sfx;
    QotPolicy q = quotation(no);
    plan(q, "A", planBnf("P" + sfx + "01", "100", "10", "20"));
    rateItem(q, "R" + sfx, InsuredType.LIFE, rateBnf("R" + sfx + "01", "1", "2"));
    cal(q, InsuredType.LIFE, Sex.MALE, 30, 2);
    QotPolicy v1 = qotPolicyService.save(q);
    qotPolicyService.insertUpdateValidation(v1); // its own number does not refuse it
    // The saved rate item's toString begins with its code.
    assertTrue(qotRateItemService.findByQotPolicyAndCode(v1, "R" + sfx).get(0).toString().startsWith("QotRateItem [code=R" + sfx));

    // copyVersion yields version 2. The transaction below checks that only the copy is last and is
    // back in DRF. It also checks that its plans are new rows with the same amounts, and that the
    // rate items and statistics were carried over.
    QotPolicy v2 = qotPolicyService.copyVersion(v1);
    assertEquals(2, v2.getVersion().intValue());
    inTransaction(() -> {
      List<QotPolicy> versions = qotPolicyService.getByQuotationNo(no);
      assertEquals(2, versions.size());
      QotPolicy first = version(versions, 1), copy = version(versions, 2);
      assertFalse(first.getIsLast());
      assertTrue(copy.getIsLast());
      assertEquals(OpStatus.DRF, copy.getOpStatus());
      assertRate("100", copy.getQotPlans().get(0).getQotPlanItems().get(0).getQotPlanItemBnfs().get(0).getInsAmount());
      assertNotEquals(first.getQotPlans().get(0).getId(), copy.getQotPlans().get(0).getId());
      assertEquals("R" + sfx + "01", copy.getQotRateItems().get(0).getQotRateItemBnfs().get(0).getCode());
      assertEquals(1, copy.getQotRateItemCals().size());
    });

    // Confirming version 1 makes it final and ACTIVE, and turns the other version into CANCEL and
    // not final.
    QotPolicy confirmed = qotPolicyService.confirmVersion(v1);
    assertTrue(confirmed.getIsFinal());
    assertEquals(Status.ACTIVE, confirmed.getContractStatus());
    QotPolicy other = version(qotPolicyService.getByQuotationNo(no), 2);
    assertEquals(Status.CANCEL, other.getContractStatus());
    assertFalse(other.getIsFinal());
  }

  @Test
  public void applicantOnAnotherLiveQuotationOrAnActivePolicyIsRefused() {
    // Quotations from the helper expire a month ahead, so this saved one is live for the applicant
    // checks.
    QotPolicy live = qotPolicyService.save(quotation("Q" + sfx));
    QotPolicy sameId = quotation("Q2" + sfx);
    sameId.setApplicantIdno(live.getApplicantIdno());
    // With the same ID number as the live quotation, the refusal names only the applicantIdno
    // field.
    assertEquals(Arrays.asList("applicantIdno"), refusal(sameId));

    // An ACTIVE policy with this applicant name blocks a new quotation that uses the same name.
    PolPolicy policy = new PolPolicy();
    policy.setApplicantLocalName("policy " + sfx);
    policy.setContractStatus(Status.ACTIVE);
    polPolicyService.save(policy);
    QotPolicy sameName = quotation("Q3" + sfx);
    sameName.setApplicantLocalName("policy " + sfx);
    assertEquals(Arrays.asList("applicantLocalName"), refusal(sameName));

    live.setExpireDate(LocalDate.now().minusDays(1)); // an expired quotation no longer holds its applicant
    qotPolicyService.save(live);
    // Reaching the end without an exception shows that the refusal is gone.
    qotPolicyService.insertUpdateValidation(sameId);
  }

  @Test
  public void rateItemsFollowTheInsuredStatistics() {
    String life = "L" + sfx, injure = "I" + sfx, health = "H" + sfx;
    // Product rates: the life benefit has two male-30 rates (1 and 2) and a female-40 rate of 4.
    // The injury benefit has job-level 1 rates of 1 and 3 and a level-2 rate of 2. Health has a
    // single male-30 rate of 5.
    item(life, InsuredType.LIFE, bnf(life + "01", rate(Sex.MALE, 30, null, "1"), rate(Sex.MALE, 30, null, "2"),
        rate(Sex.FEMALE, 40, null, "4")));
    item(injure, InsuredType.INJURE, bnf(injure + "01", rate(null, null, "1", "1"), rate(null, null, "1", "3"),
        rate(null, null, "2", "2")));
    item(health, InsuredType.HEALTH, bnf(health + "01", rate(Sex.MALE, 30, null, "5")));
    QotPolicy q = quotation("Q" + sfx);
    // Two zero-count injury statistics rows, one for each age range.
    injuryCal(q, JobRateAgeRange.LTFIFTHTEEN);
    injuryCal(q, JobRateAgeRange.GTEFIFTHTEEN);
    plan(q, "A", planBnf(life + "01", "100", "1", "2"));
    plan(q, "B", planBnf(injure + "01", "100", "1", "2"));
    // Plan A holds the life benefit and plan B the injury benefit; plan B is checked again after
    // the injury items are deleted.
    QotPolicy saved = qotPolicyService.save(q);
    Long id = saved.getId();

    // life: rates weighted by insured amount x count, min and max of the product rates
    QotPolicy form = new QotPolicy();
    form.setId(id);
    form.setItemCodes(life);
    form.setQotRateItemCals(new ArrayList<>());
    // Weights are amount x count: male 100 x 2 = 200 and female 200 x 1 = 200. Min uses the lower
    // matching rate: (200 x 1 + 200 x 4) / 400 = 2.5. Standard uses the higher: (200 x 2 + 200 x
    // 4) / 400 = 3. The count is 2 + 1 = 3.
    cal(form, InsuredType.LIFE, Sex.MALE, 30, 2).setInsAmount2(new BigDecimal("100"));
    cal(form, InsuredType.LIFE, Sex.FEMALE, 40, 1).setInsAmount2(new BigDecimal("200"));
    qotPolicyService.saveLifeRateItemCal(form);
    QotRateItemBnf lifeBnf = qotPolicyService.getRateItemDetailList(saved, InsuredType.LIFE).get(life + "01");
    assertRate("2.5", lifeBnf.getMinRate());
    assertRate("3", lifeBnf.getStandardRate());
    assertEquals(3, lifeBnf.getInsuredTotalCount().intValue());
    Map<PdtItem, List<PdtItemBnf>> header = qotPolicyService.getRateItemDetailHeader(saved, InsuredType.LIFE);
    // The header lists only the life product item.
    assertEquals(Arrays.asList(life), header.keySet().stream().map(PdtItem::getCode).collect(Collectors.toList()));

    // injury: per job level, count x rate over the total
    String[] under = {"1", "1", "0", "0", "0", "0"}, over = {"2", "0", "0", "0", "0", "0"};
    // Under-age counts are level 1 = 1 and level 2 = 1, and over-age counts are level 1 = 2. That
    // gives level 1 = 3, level 2 = 1 and a total of 4, which equals the 4 passed to
    // updateInjuryRateItems. Min is (3 x 1 + 1 x 2) / 4 = 1.25. Standard and the Max predicted
    // rate are (3 x 3 + 1 x 2) / 4 = 2.75.
    inTransaction(() -> {
      QotPolicy dbQot = qotPolicyService.getOne(id).get();
      // Both statistics rows come back, each holding the six counts of its age range.
      assertEquals(Arrays.asList("1,1,0,0,0,0", "2,0,0,0,0,0"), qotRateItemCalService.updateInjuryRateItemCal(dbQot,
          under, over).stream().map(QotRateItemCal::toInjuryFormString).sorted().collect(Collectors.toList()));
      List<QotRateItem> items = qotPolicyService.updateInjuryRateItems(dbQot, new ArrayList<>(),
          new ArrayList<>(Arrays.asList(injure)), under, over, 4);
      assertEquals(2, items.size());
    });
    QotRateItemBnf injureBnf = qotPolicyService.getRateItemDetailList(saved, InsuredType.INJURE).get(injure + "01");
    assertRate("1.25", injureBnf.getMinRate());
    assertRate("2.75", injureBnf.getStandardRate());
    assertRate("2.75", qotPolicyService.getInjurePredictRate(injureBnf, under, over, AggregateType.Max));

    // health, by the sex and age counts; then by the product's standard rate (GCL)
    QotPolicy healthForm = new QotPolicy();
    healthForm.setItemCodes(health);
    healthForm.setQotRateItemCals(new ArrayList<>());
    // Three males aged 30, linked to the saved quotation. The health benefit's only matching rate
    // is 5, and that becomes its suggest rate.
    cal(healthForm, InsuredType.HEALTH, Sex.MALE, 30, 3).setQotPolicy(saved);
    qotPolicyService.updateItemsOfHealthPredict2(healthForm, id);
    QotRateItemBnf healthBnf = qotPolicyService.getRateItemDetailList(saved, InsuredType.HEALTH).get(health + "01");
    assertRate("5", healthBnf.getSuggestRate());
    assertEquals(3, healthBnf.getInsuredTotalCount().intValue());
    // The GCL benefit has a male-30 rate of 6. Choosing GCL as the item code replaces the earlier
    // health benefit in the detail list.
    String gclBnf = gclBnf(rate(Sex.MALE, 30, null, "6"));
    healthForm.setItemCodes("GCL");
    qotPolicyService.updateHealthRateItems(healthForm, id);
    Map<String, QotRateItemBnf> healthBnfs = qotPolicyService.getRateItemDetailList(saved, InsuredType.HEALTH);
    assertRate("6", healthBnfs.get(gclBnf).getStandardRate());
    assertFalse(healthBnfs.containsKey(health + "01"));
    Runnable othersKept = () -> { // in the caller's transaction the quotation keeps its life items and statistics
      QotPolicy dbQot = qotPolicyService.getOne(id).get();
      assertTrue(dbQot.getQotRateItems().stream().anyMatch(i -> i.getInsuredType() == InsuredType.LIFE));
      assertTrue(dbQot.getQotRateItemCals().stream().anyMatch(c -> c.getInsuredType() == InsuredType.LIFE));
    };
    // Both health updates run in one transaction here, with a check after each that life items and
    // statistics were kept.
    inTransaction(() -> {
      qotPolicyService.updateItemsOfHealthPredict2(healthForm, id);
      othersKept.run();
      qotPolicyService.updateHealthRateItems(healthForm, id);
      othersKept.run();
    });
    healthForm.setItemCodes(health); // no standard rate set up for it: refused, nothing changed
    // The refusal must carry the expected message text, and afterwards the GCL benefit must still
    // be listed.
    try {
      qotPolicyService.updateHealthRateItems(healthForm, id);
      fail();
    } catch (RuntimeException e) {
      assertTrue(e.getMessage().contains("請先建立對應的設定檔"));
    }
    assertTrue(qotPolicyService.getRateItemDetailList(saved, InsuredType.HEALTH).containsKey(gclBnf));

    // items in a plan but no longer chosen; then all injury items go
    assertEquals(Arrays.asList(life), qotPolicyService.deleteItemsAlreadyInPlan(id, Arrays.asList(), InsuredType.LIFE));
    // With life chosen, no code is reported, and the life benefit is still in the detail list
    // afterwards.
    assertEquals(Arrays.asList(), qotPolicyService.deleteItemsAlreadyInPlan(id, Arrays.asList(life), InsuredType.LIFE));
    // Deleting every injury item returns the quotation itself and leaves no injury rate items and
    // no non-empty injury statistics.
    assertEquals(id, qotPolicyService.deleteAllItemsByPolicyIdAndInsuredType(id, InsuredType.INJURE).getId());
    assertTrue(qotPolicyService.getRateItemDetailList(saved, InsuredType.INJURE).isEmpty());
    assertFalse(qotRateItemCalService.findByQotPolicyAndInsuredType(saved, InsuredType.INJURE).filter(c -> !c.isEmpty())
        .isPresent());
    assertTrue(qotPolicyService.getRateItemDetailList(saved, InsuredType.LIFE).containsKey(life + "01"));
    inTransaction(() -> assertTrue(qotPolicyService.getOne(id).get().getQotPlans().stream() // plan B held only injury
        .filter(p -> "B".equals(p.getLocalName())).findFirst().get().getQotPlanItems().isEmpty()));
  }

  @Test
  public void planIsValidatedAndBuiltFromTheRateItems() {
    String code = "L" + sfx;
    // The product item has two benefits and no rates. The quotation's rate item gives benefit 01
    // rates 1 to 2 and benefit 02 rates 3 to 4.
    item(code, InsuredType.LIFE, bnf(code + "01"), bnf(code + "02"));
    QotPolicy q = quotation("Q" + sfx);
    rateItem(q, code, InsuredType.LIFE, rateBnf(code + "01", "1", "2"), rateBnf(code + "02", "3", "4"));
    Long id = qotPolicyService.save(q).getId();

    inTransaction(() -> {
      QotPolicy dbQot = qotPolicyService.getOne(id).get();
      // The model takes code and amount pairs. This case is one pair with a blank code and no
      // amount, which counts as no benefit entered.
      assertEquals(Arrays.asList("請至少輸入一筆給付項目"), texts(qotPlanService.validQotPlan(dbQot,
          model("A", 5, "", null))));
      // Three pairs: a normal one, a blank code without an amount, and a repeat of the first code
      // without an amount. They produce the three messages in this order.
      assertEquals(Arrays.asList("有給付項目尚未選擇", "有保險金額尚未輸入", "請勿輸入重複的給付項目"), texts(qotPlanService
          .validQotPlan(dbQot, model("A", 5, code + "01", "1", "", null, code + "01", null))));
      QotPlanModel form = model("A", 5, code + "01", "100", code + "02", "10");
      assertTrue(texts(qotPlanService.validQotPlan(dbQot, form)).isEmpty());
      QotPlan plan = new QotPlan();
      plan.setQotPlanItems(new ArrayList<>());
      // Saving places both benefits of the same product code under one plan item.
      plan = qotPlanService.saveQotPlan(dbQot, plan, form);
      QotPlanItem planItem = plan.getQotPlanItems().get(0);
      assertEquals(1, plan.getQotPlanItems().size());
      assertEquals(2, planItem.getQotPlanItemBnfs().size());
      assertRate("650", planItem.getMinPrem()); // 100 x 1 x 5 + 10 x 3 x 5
      assertRate("1200", planItem.getMaxPrem()); // 100 x 2 x 5 + 10 x 4 x 5
    });

    inTransaction(() -> {
      QotPolicy dbQot = qotPolicyService.getOne(id).get();
      // A plan named A now exists, so another plan with that name is refused.
      assertEquals(Arrays.asList("計劃別名稱已重複，請重新命名"),
          texts(qotPlanService.validQotPlan(dbQot, model("A", 5, code + "01", "100"))));
      Map<PdtItem, List<PdtItemBnf>> header = qotPlanService.getPlanHeader(dbQot.getQotPlans());
      assertEquals(1, header.size());
      assertEquals(2, header.values().iterator().next().size());
      // Amounts are keyed by benefit code. The map also holds an entry under the item code whose
      // own code is that item code.
      Map<String, QotPlanItemBnf> detail = qotPlanService.getPlanListDetail(dbQot).get(0);
      assertRate("100", detail.get(code + "01").getInsAmount());
      assertRate("10", detail.get(code + "02").getInsAmount());
      assertEquals(code, detail.get(code).getCode());
    });
  }

  @Test
  public void editedPlanKeepsOneItemPerCode() {
    String code = "L" + sfx;
    QotPolicy q = quotation("Q" + sfx);
    rateItem(q, code, InsuredType.LIFE, rateBnf(code + "01", "1", "2"), rateBnf(code + "02", "3", "4"));
    Long id = qotPolicyService.save(q).getId();
    inTransaction(() -> { // a plan with no name, holding the second benefit
      QotPlan plan = new QotPlan();
      plan.setQotPlanItems(new ArrayList<>());
      // This test saves no product item, so the plan draws only on the quotation's rate item.
      qotPlanService.saveQotPlan(qotPolicyService.getOne(id).get(), plan, model(null, 5, code + "02", "10"));
    });
    inTransaction(() -> { // named, and given the first benefit too
      QotPolicy dbQot = qotPolicyService.getOne(id).get();
      QotPlanModel form = model("A", 5, code + "01", "100", code + "02", "10");
      assertTrue(texts(qotPlanService.validQotPlan(dbQot, form)).isEmpty());
      // Editing the stored plan with both benefits still gives one item, and its min premium
      // equals a fresh plan's 650, so benefit 02 is not counted twice.
      QotPlan plan = qotPlanService.saveQotPlan(dbQot, dbQot.getQotPlans().get(0), form);
      assertEquals(1, plan.getQotPlanItems().size());
      assertRate("650", plan.getQotPlanItems().get(0).getMinPrem());
    });
  }

  @Test
  public void rateConfirmationGivesPremiumAndAverageRate() {
    String nb1 = "A" + sfx, nb2 = "B" + sfx;
    QotPolicy q = quotation("Q" + sfx);
    rateItem(q, nb1, InsuredType.LIFE, rateBnf(nb1 + "01", "1", "3"));
    rateItem(q, nb2, InsuredType.INJURE, rateBnf(nb2 + "01", "1", "2"));
    // Plan benefits: nb1 premiums range from 100 to 300, and nb2 from 50 to 150.
    QotPlanItemBnf planNb1 = planBnf(nb1 + "01", "100", "100", "300");
    QotPlanItemBnf planNb2 = planBnf(nb2 + "01", "100", "50", "150");
    planNb2.setMinRate(BigDecimal.ONE);
    planNb2.setStandardRate(new BigDecimal("2"));
    plan(q, "A", planNb1, planNb2);
    Long id = qotPolicyService.save(q).getId();

    QotPolicyRateConfirmForm form1 = new QotPolicyRateConfirmForm(); // suggested rate half way between min and standard
    form1.setRateCalculateType(RateCalculateType.NB1);
    form1.setItemBnfCode(nb1 + "01");
    form1.setMinRate(BigDecimal.ONE);
    form1.setStandardRate(new BigDecimal("3"));
    form1.setSuggestRate(new BigDecimal("2"));
    QotPolicyRateConfirmForm form2 = new QotPolicyRateConfirmForm(); // premium a quarter of the way
    form2.setRateCalculateType(RateCalculateType.NB2);
    form2.setItemCode(nb2);
    form2.setMinPrem(new BigDecimal("50"));
    form2.setMaxPrem(new BigDecimal("150"));
    form2.setTotalInsAmount(new BigDecimal("75"));
    QotPolicyRateConfirmFormWrapper wrapper = new QotPolicyRateConfirmFormWrapper();
    wrapper.setQotPolicyRateConfirmForms(Arrays.asList(form1, form2));

    // The NB1 premium of 200 lies half way from 100 to 300, as suggest rate 2 lies half way from 1
    // to 3. NB2 gives 75, a quarter of the way from 50 to 150.
    QotPolicy calculated = qotPolicyService.rateConfirmCalculation(id, wrapper);
    assertRate("275", calculated.getPremium()); // 200 + 75
    // The weighted value is 1781.25 / 275 = 6.477..., so it must come back rounded to two places
    // to compare equal to 6.48.
    assertRate("6.48", calculated.getAverageRate()); // (200 x 7.5 + 75 x 3.75) / 275
    QotPolicyRateConfirmFormWrapper nb1Only = new QotPolicyRateConfirmFormWrapper();
    nb1Only.setQotPolicyRateConfirmForms(Arrays.asList(form1));
    // With only the NB1 form, only its premium counts.
    assertRate("200", qotPolicyService.rateConfirmCalculation(id, nb1Only).getPremium());

    form1.setStandardRate(new BigDecimal("0.5")); // standard below minimum
    try {
      // The inverted range is refused with an exception whose message holds the expected text.
      qotPolicyService.rateConfirmCalculation(id, wrapper);
      fail();
    } catch (RuntimeException e) {
      assertTrue(e.getMessage().contains("上限必須大於下限"));
    }
  }

  // ---- data the tests make

  private QotPolicy quotation(String no) {
    // The quotation number doubles as the applicant ID. Expiry a month ahead keeps the quotation
    // live, and the empty lists let the helpers add children.
    QotPolicy q = new QotPolicy();
    q.setQuotationNo(no);
    q.setApplicantIdno(no);
    q.setApplicantLocalName("applicant " + no);
    q.setExpireDate(LocalDate.now().plusMonths(1));
    q.setQotPlans(new ArrayList<>());
    q.setQotRateItems(new ArrayList<>());
    q.setQotRateItemCals(new ArrayList<>());
    return q;
  }

  private void plan(QotPolicy q, String name, QotPlanItemBnf... bnfs) {
    QotPlan plan = new QotPlan();
    plan.setLocalName(name);
    plan.setQotPolicy(q);
    plan.setQotPlanItems(new ArrayList<>());
    for (QotPlanItemBnf bnf : bnfs) {
      QotPlanItem item = new QotPlanItem();
      // The plan item code is the benefit code minus its last two characters, so "P" + sfx + "01"
      // becomes "P" + sfx. Each benefit gets its own plan item.
      item.setCode(bnf.getCode().substring(0, bnf.getCode().length() - 2));
      item.setQotPlan(plan);
      item.setQotPlanItemBnfs(new ArrayList<>(Arrays.asList(bnf)));
      bnf.setQotPlanItem(item);
      plan.getQotPlanItems().add(item);
    }
    q.getQotPlans().add(plan);
  }

  private QotPlanItemBnf planBnf(String code, String insAmount, String minPrem, String maxPrem) {
    QotPlanItemBnf bnf = new QotPlanItemBnf(code);
    bnf.setInsAmount(new BigDecimal(insAmount));
    bnf.setMinPrem(new BigDecimal(minPrem));
    bnf.setMaxPrem(new BigDecimal(maxPrem));
    return bnf;
  }

  private void rateItem(QotPolicy q, String code, InsuredType type, QotRateItemBnf... bnfs) {
    QotRateItem item = new QotRateItem();
    item.setCode(code);
    item.setInsuredType(type);
    item.setQotPolicy(q);
    item.setQotRateItemBnfs(new ArrayList<>(Arrays.asList(bnfs)));
    item.getQotRateItemBnfs().forEach(b -> b.setQotRateItem(item));
    q.getQotRateItems().add(item);
  }

  private QotRateItemBnf rateBnf(String code, String minRate, String suggestRate) {
    QotRateItemBnf bnf = new QotRateItemBnf();
    bnf.setCode(code);
    bnf.setMinRate(new BigDecimal(minRate));
    // Standard and suggest rate both take the second value, so any test expecting the upper rate
    // can read it from either field.
    bnf.setStandardRate(new BigDecimal(suggestRate));
    bnf.setSuggestRate(new BigDecimal(suggestRate));
    return bnf;
  }

  private QotRateItemCal cal(QotPolicy q, InsuredType type, Sex sex, Integer age, int count) {
    QotRateItemCal cal = new QotRateItemCal();
    cal.setInsuredType(type);
    cal.setSex(sex);
    cal.setAge(age);
    cal.setInsuredCount(count);
    cal.setQotPolicy(q);
    // The row is added to the quotation's list and returned, so callers can set more fields on it.
    q.getQotRateItemCals().add(cal);
    return cal;
  }

  private void injuryCal(QotPolicy q, JobRateAgeRange range) {
    // Injury statistics rows carry no sex or age and a zero count, only an age range.
    cal(q, InsuredType.INJURE, null, null, 0).setAgeRangeType(range);
  }

  private PdtItem item(String code, InsuredType type, PdtItemBnf... bnfs) {
    PdtItem item = new PdtItem();
    item.setCode(code);
    item.setLocalName(code);
    item.setInsuredType(type);
    item.setSortNo(1);
    item.setPdtItemBnfs(Arrays.asList(bnfs));
    item.getPdtItemBnfs().forEach(b -> b.setPdtItem(item));
    // The item is saved with its benefits and rates attached and sort number 1.
    return pdtItemService.save(item);
  }

  private PdtItemBnf bnf(String code, PdtItemBnfRate... rates) {
    PdtItemBnf bnf = new PdtItemBnf();
    bnf.setCode(code);
    bnf.setPdtItemBnfRates(Arrays.asList(rates));
    bnf.getPdtItemBnfRates().forEach(r -> r.setPdtItemBnf(bnf));
    return bnf;
  }

  private PdtItemBnfRate rate(Sex sex, Integer age, String jobLevel, String defaultRate) {
    PdtItemBnfRate rate = new PdtItemBnfRate();
    rate.setSex(sex);
    rate.setAge(age);
    rate.setJobLevel(jobLevel);
    rate.setDefaultRate(new BigDecimal(defaultRate));
    return rate;
  }

  /** The health standard rate knows only GTL, GCI, GCL and GMA: a benefit of this run under GCL. */
  private String gclBnf(PdtItemBnfRate... rates) {
    // A stored GCL item is reused when one exists; otherwise a new GCL item with no benefits is
    // saved.
    PdtItem gcl = pdtItemService.getByCode("GCL").orElseGet(() -> item("GCL", InsuredType.HEALTH));
    PdtItemBnf bnf = bnf("GCL" + sfx, rates);
    bnf.setPdtItem(gcl);
    return pdtItemBnfService.save(bnf).getCode();
  }

  private QotPlanModel model(String name, int count, String... codesAndAmounts) {
    QotPlanModel model = new QotPlanModel();
    model.setLocalName(name);
    model.setInsuredCount(count);
    model.setQotPlanBnfCodes(new ArrayList<>());
    model.setQotPlanBnfInsAmounts(new ArrayList<>());
    // An odd number of arguments reads past the end and throws ArrayIndexOutOfBoundsException. A
    // null amount stays null, so validation can report it.
    for (int i = 0; i < codesAndAmounts.length; i += 2) {
      model.getQotPlanBnfCodes().add(codesAndAmounts[i]);
      String amount = codesAndAmounts[i + 1];
      model.getQotPlanBnfInsAmounts().add(amount == null ? null : new BigDecimal(amount));
    }
    return model;
  }

  private List<String> texts(AjaxResponse<QotPlan> response) {
    return response.getMessages().stream().map(Message::getValue).collect(Collectors.toList());
  }

  private List<String> refusal(QotPolicy q) {
    try {
      qotPolicyService.insertUpdateValidation(q);
      fail("not refused");
      return null;
    } catch (ApplicationException e) {
      // Only an ApplicationException counts as a refusal, and its message names are the refused
      // field names.
      return e.getMessages().stream().map(Message::getName).collect(Collectors.toList());
    }
  }

  private static QotPolicy version(List<QotPolicy> versions, int version) {
    // get() throws NoSuchElementException when no row has that version number.
    return versions.stream().filter(v -> v.getVersion() == version).findFirst().get();
  }

  private static void assertRate(String expected, BigDecimal actual) {
    // compareTo ignores scale, so "2.5" matches 2.50; the failure message shows both values.
    assertEquals(expected + " vs " + actual, 0, new BigDecimal(expected).compareTo(actual));
  }

  private void inTransaction(Runnable work) {
    // The work runs in one transaction that commits when it returns. A runtime exception or failed
    // assertion makes the template roll back.
    new TransactionTemplate(transactionManager).execute(s -> {
      work.run();
      return null;
    });
  }
}
