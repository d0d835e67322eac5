/*
 * Applies quotation rules for a policy: applicant uniqueness checks, building and editing coverage
 * plans from submitted form data, an average injury rate, and splitting life cost rows into two
 * groups. The two validations query unexpired quotations through the DAO and active contracts
 * through PolPolicyService, and either return true or throw ApplicationException. addPlan and
 * editPlan strip benefit entries that have no insured amount, attach the cleaned items to a plan
 * and put that plan into the policy's plan list; neither calls a save. expandLiftCals copies each
 * row once per positive amount before grouping.
 */
package tw.com.branenor.gardenia.life.policy.quotation.service.impl;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.hsqldb.lib.StringUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.commons.message.Message;
import tw.com.branenor.gardenia.life.data.common.exceptions.ApplicationException;
import tw.com.branenor.gardenia.life.data.policy.quotation.dao.QotPolicyDao;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlan;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlanItem;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicy;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItemBnf;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItemCal;
import tw.com.branenor.gardenia.life.policy.endorse.service.PolPolicyService;
import tw.com.branenor.gardenia.life.policy.quotation.service.QotPlanService;
import tw.com.branenor.gardenia.life.product.service.PdtItemBnfRateService;
import tw.com.branenor.gardenia.life.product.service.PdtItemBnfService;
import tw.com.branenor.util.StringUtils;

public class QotPolicyServiceImplTemp {

  private static final Logger log = LoggerFactory.getLogger(QotPolicyServiceImplTemp.class);

  @Autowired
  QotPlanService qotPlanService;

  @Autowired
  QotPolicyDao dao;

  @Autowired
  PolPolicyService polPolicyService;

  @Autowired
  private PdtItemBnfRateService pdtItemBnfRateService;

  @Autowired
  private PdtItemBnfService pdtItemBnfService;

  /**
   * Fixed commission rate of 20, read by getInjurePredictRate.
   */
  final BigDecimal GPA_COMMISSION_RATE = BigDecimal.valueOf(20);

  /**
   * The name checks always run, and the ID checks run only when the applicant ID is not empty.
   * Quotations count when their expire date is after today, contracts when their status is ACTIVE.
   * A single match is enough, so the method either returns true or throws, never false.
   */
  public Boolean insertValidation(QotPolicy policy) throws ApplicationException {

    boolean hasQotPolicysApplicantIdno = false;
    boolean hasQotPolicysApplicantLocalName =
        !dao.findByApplicantLocalNameAndExpireDateGreaterThan(policy.getApplicantLocalName(),
            LocalDate.now()).isEmpty();

    boolean hasPolPolicysApplicantIdno = false;
    boolean hasPolPolicysApplicantLocalName = !polPolicyService
        .getByApplicantLocalNameAndContractStatus(policy.getApplicantLocalName(), Status.ACTIVE)
        .isEmpty();

    if (!StringUtil.isEmpty(policy.getApplicantIdno())) {
      hasQotPolicysApplicantIdno = !dao
          .findByApplicantIdnoAndExpireDateGreaterThan(policy.getApplicantIdno(), LocalDate.now())
          .isEmpty();

      hasPolPolicysApplicantIdno = !polPolicyService
          .getByApplicantIdnoAndContractStatus(policy.getApplicantIdno(), Status.ACTIVE).isEmpty();
    }

    log.debug("hasQotPolicysApplicantIdno={}", hasQotPolicysApplicantIdno);
    log.debug("hasQotPolicysApplicantLocalName={}", hasQotPolicysApplicantLocalName);
    log.debug("hasPolPolicysApplicantIdno={}", hasPolPolicysApplicantIdno);
    log.debug("hasPolPolicysApplicantLocalName={}", hasPolPolicysApplicantLocalName);

    if (!hasQotPolicysApplicantIdno && !hasQotPolicysApplicantLocalName && !hasPolPolicysApplicantIdno
        && !hasPolPolicysApplicantLocalName) {

      return true;
    } else {
      // The message goes on applicantIdno whenever an ID is given, even if only the name matched;
      // with no ID it goes on applicantLocalName.
      String column = StringUtils.isNullOrEmpty(policy.getApplicantIdno()) ? "applicantLocalName"
          : "applicantIdno";
      List<Message> messages = Lists
          .newArrayList(new Message(column, "要保人ID或要保人名稱已存在報價或新契約中!"));

      throw new ApplicationException("error.insertUpdate", messages);

    }
  }

  /**
   * Same rules as insertValidation, except that any found record whose id equals the policy's own
   * id is dropped before the emptiness test, so the policy being updated does not clash with
   * itself.
   */
  public Boolean updateValidation(QotPolicy policy) throws ApplicationException {
    boolean hasQotPolicysApplicantIdno = false;
    boolean hasQotPolicysApplicantLocalName = !dao
        .findByApplicantLocalNameAndExpireDateGreaterThan(policy.getApplicantLocalName(),
            LocalDate.now())
        .stream().filter(a -> !a.getId().equals(policy.getId())).collect(Collectors.toList())
        .isEmpty();

    boolean hasPolPolicysApplicantIdno = false;
    boolean hasPolPolicysApplicantLocalName = !polPolicyService
        .getByApplicantLocalNameAndContractStatus(policy.getApplicantLocalName(), Status.ACTIVE)
        .stream().filter(a -> !a.getId().equals(policy.getId())).collect(Collectors.toList())
        .isEmpty();

    if (!StringUtil.isEmpty(policy.getApplicantIdno())) {
      hasQotPolicysApplicantIdno = !dao
          .findByApplicantIdnoAndExpireDateGreaterThan(policy.getApplicantIdno(), LocalDate.now())
          .stream().filter(a -> !a.getId().equals(policy.getId())).collect(Collectors.toList())
          .isEmpty();

      hasPolPolicysApplicantIdno = !polPolicyService
          .getByApplicantIdnoAndContractStatus(policy.getApplicantIdno(), Status.ACTIVE).stream()
          .filter(a -> !a.getId().equals(policy.getId())).collect(Collectors.toList()).isEmpty();
    }

    log.debug("hasQotPolicysApplicantIdno={}", hasQotPolicysApplicantIdno);
    log.debug("hasQotPolicysApplicantLocalName={}", hasQotPolicysApplicantLocalName);
    log.debug("hasPolPolicysApplicantIdno={}", hasPolPolicysApplicantIdno);
    log.debug("hasPolPolicysApplicantLocalName={}", hasPolPolicysApplicantLocalName);

    if (!hasQotPolicysApplicantIdno && !hasQotPolicysApplicantLocalName && !hasPolPolicysApplicantIdno
        && !hasPolPolicysApplicantLocalName) {

      return true;
    } else {
      String column = StringUtils.isNullOrEmpty(policy.getApplicantIdno()) ? "applicantLocalName"
          : "applicantIdno";
      List<Message> messages = Lists
          .newArrayList(new Message(column, "要保人ID或要保人名稱已存在報價或新契約中!"));

      throw new ApplicationException("error.insertUpdate", messages);

    }
  }

  /**
   * Builds a new plan from the form's job level, relation and name and appends it to the policy's
   * plan list; nothing is saved here.
   */
  public QotPlan addPlan(QotPolicy policy, QotPlan form) {
    List<QotPlan> plans = policy.getQotPlans();
    QotPlan qotPlan = new QotPlan();
    qotPlan.setQotPolicy(policy);
    qotPlan.setJobLevel(form.getJobLevel());
    qotPlan.setRelation(form.getRelation());
    qotPlan.setLocalName(form.getLocalName());

    // 取出 qotPlans的最大方案代號，並加1序到新增中的
    int maxPlanCode = CollectionUtils.isEmpty(plans) ? 1
        : plans.stream().map(plan -> plan.getCode()).collect(Collectors.summarizingInt(i -> i))
            .getMax() + 1;
    log.debug("maxCount = {}", maxPlanCode);
    // maxPlanCode is the highest existing code plus one, so codes 1, 2 and 5 give 6 and gaps are
    // never refilled; an empty list gives 1.
    qotPlan.setCode(maxPlanCode);

    // 刪除前端傳過來的空值，然後存起來
    // form 是前端傳過來的新增plan, 但有空值
    form.getQotPlanItems().stream().forEach(
        qotPlanItem -> qotPlanItem.getQotPlanItemBnfs().removeIf(x -> x.getInsAmount() == null));
    // Runs after the inner removal, so an item whose benefits all lacked an amount is dropped
    // entirely. The form's own item list is then handed to the new plan, so the form object
    // changes too.
    form.getQotPlanItems().removeIf(x -> x.getQotPlanItemBnfs().isEmpty());
    qotPlan.setQotPlanItems(form.getQotPlanItems());
    plans.add(qotPlan);
    policy.setQotPlans(plans);
    return qotPlan;
  }

  /**
   * Optional.get throws NoSuchElementException when no stored plan has the form's id; otherwise
   * the stored plan takes the form's header fields and the cleaned form items.
   */
  public QotPlan editPlan(QotPolicy policy, QotPlan form) {
    List<QotPlan> plans = policy.getQotPlans();

    // 前端傳回來的itemId並沒有設定方案itembnf id, 所以要用qtpPlan.qotPlanItems來比對
    List<QotPlanItem> dbQotPlanItems =
        qotPlanService.getOne(form.getId()).get().getQotPlanItems();

    // A second getOne call whose items are replaced later; dbQotPlanItems still holds the list
    // from the first call for matching.
    QotPlan qotPlan = qotPlanService.getOne(form.getId()).get();
    qotPlan.setJobLevel(form.getJobLevel());
    qotPlan.setRelation(form.getRelation());
    qotPlan.setLocalName(form.getLocalName());
    qotPlan.setCode(form.getCode());

    // 刪除前端傳過來的空值，用form的insAmount取代原本db的
    form.getQotPlanItems().forEach(qotPlanItem -> {
      // 先刪除前端送出過來insAmount為null的bean (都沒填分項金額的給付項目)
      qotPlanItem.getQotPlanItemBnfs()
          .removeIf(x -> x.getInsAmount() == null);

      // 把原本db的值(除了分項金額、佣金率、異動資訊以外)copy到前端傳回來的QotPlanItemBnf
      qotPlanItem.getQotPlanItemBnfs()
          .forEach(formPlanItemBnf -> dbQotPlanItems.stream()
              .flatMap(dbQotPlanItem -> dbQotPlanItem.getQotPlanItemBnfs().stream())
              .filter(dbQotPlanItemBnf -> dbQotPlanItemBnf.getCode()
                  .equals(formPlanItemBnf.getCode()))
              .forEach(dbQotPlanItemBnf -> BeanUtils.copyProperties(dbQotPlanItemBnf,
                  formPlanItemBnf, "insAmount", "commissionRate", "modifiedBy",
                  "modifiedTime")));

      // 設定id
      dbQotPlanItems.stream()
          .filter(dbQotPlanItem -> dbQotPlanItem.getCode().equals(qotPlanItem.getCode()))
          .forEach(dbQotPlanItem -> qotPlanItem.setId(dbQotPlanItem.getId()));

    });

    // By now each remaining form benefit has taken every stored property except insAmount,
    // commissionRate, modifiedBy and modifiedTime from any stored benefit of this plan with the
    // same code. Stored ids and other fields therefore come back while the form's amount and rate
    // win, and a code not found in storage keeps only form values. Matching spans all stored
    // items, so when two items share a benefit code the last copy wins. Each form item also takes
    // the id of the stored item with the same item code.
    form.getQotPlanItems().removeIf(x -> x.getQotPlanItemBnfs().isEmpty());

    qotPlan.setQotPlanItems(form.getQotPlanItems());
    // The old entry with the same id is removed and the updated plan appended, so an edited plan
    // moves to the end of the policy's list.
    plans.removeIf(plan -> qotPlan.getId().equals(plan.getId()));
    plans.add(qotPlan);
    policy.setQotPlans(plans);
    return qotPlan;
  }

  /**
   * 試算職災預測費率
   *
   * @param itemBnf
   * @param underFifteens
   * @param overFifteens
   * @return 平均費率
   */
  public BigDecimal getInjurePredictRate(QotRateItemBnf itemBnf, String[] underFifteens,
      String[] overFifteens) {
    log.debug("Predicting Rate : {}", itemBnf.getCode());

    Double rate = new Double(0.0);

    BigDecimal commissionRate = GPA_COMMISSION_RATE;

    // Divides rate by the insured total count of itemBnf and rounds to two decimals, half-even.
    BigDecimal averageRate =
        new BigDecimal(rate.doubleValue() / itemBnf.getInsuredTotalCount().intValue())
            .setScale(2, RoundingMode.HALF_EVEN);

    return averageRate;
  }

  /**
   * 展開並分割身故失能欄位
   *
   * @param formCals
   * @return GTL / GCI 分組後的 cals
   */
  private Map<String, List<QotRateItemCal>> expandLiftCals(List<QotRateItemCal> formCals) {

    // Each input row becomes one row per positive amount, keeping age, sex and insured count. Both
    // amounts above zero give (0, amount2) and (amount1, 0), a single positive amount gives only
    // that one, and neither positive gives nothing. A null amount throws NullPointerException from
    // compareTo.
    List<QotRateItemCal> expandedLifeCals = Lists.newArrayList();

    // Copies of rows with both amounts positive come first, the amount2 copies before the amount1
    // copies, followed by the single-amount rows.
    expandedLifeCals.addAll(formCals.stream()
        .filter(a -> a.getInsAmount1().compareTo(BigDecimal.ZERO) > 0)
        .filter(b -> b.getInsAmount2().compareTo(BigDecimal.ZERO) > 0).map(c -> {
          QotRateItemCal cal =
              QotRateItemCal.builder().insAmount1(BigDecimal.ZERO).insAmount2(c.getInsAmount2())
                  .build();
          cal.setAge(c.getAge());
          cal.setSex(c.getSex());
          cal.setInsuredCount(c.getInsuredCount());
          return cal;
        }).collect(Collectors.toList()));

    expandedLifeCals.addAll(formCals.stream()
        .filter(a -> a.getInsAmount1().compareTo(BigDecimal.ZERO) > 0)
        .filter(b -> b.getInsAmount2().compareTo(BigDecimal.ZERO) > 0).map(c -> {
          QotRateItemCal cal =
              QotRateItemCal.builder().insAmount1(c.getInsAmount1()).insAmount2(BigDecimal.ZERO)
                  .build();
          cal.setAge(c.getAge());
          cal.setSex(c.getSex());
          cal.setInsuredCount(c.getInsuredCount());
          return cal;
        }).collect(Collectors.toList()));

    expandedLifeCals.addAll(formCals.stream()
        .filter(a -> a.getInsAmount1().compareTo(BigDecimal.ZERO) > 0)
        .filter(b -> b.getInsAmount2().compareTo(BigDecimal.ZERO) <= 0).map(c -> {
          QotRateItemCal cal =
              QotRateItemCal.builder().insAmount1(c.getInsAmount1()).insAmount2(BigDecimal.ZERO)
                  .build();
          cal.setAge(c.getAge());
          cal.setSex(c.getSex());
          cal.setInsuredCount(c.getInsuredCount());
          return cal;
        }).collect(Collectors.toList()));

    expandedLifeCals.addAll(formCals.stream()
        .filter(a -> a.getInsAmount1().compareTo(BigDecimal.ZERO) <= 0)
        .filter(b -> b.getInsAmount2().compareTo(BigDecimal.ZERO) > 0).map(c -> {
          QotRateItemCal cal =
              QotRateItemCal.builder().insAmount1(BigDecimal.ZERO).insAmount2(c.getInsAmount2())
                  .build();
          cal.setAge(c.getAge());
          cal.setSex(c.getSex());
          cal.setInsuredCount(c.getInsuredCount());
          return cal;
        }).collect(Collectors.toList()));

    log.debug("被擴充展開的壽險cals={}", expandedLifeCals);

    // Rows with a positive insAmount1 map to GTL, and the rest, which carry only insAmount2, map
    // to GCI. Example: age 30 with amounts 100000 and 50000 yields (100000, 0) under GTL and (0,
    // 50000) under GCI. groupingBy creates a key only for a non-empty group, so input with no
    // positive amount2 has no GCI entry.
    Map<Boolean, List<QotRateItemCal>> groupedLifeCalsMap = expandedLifeCals.stream()
        .collect(Collectors.groupingBy(a -> BigDecimal.ZERO.compareTo(a.getInsAmount1()) < 0));

    Map<String, List<QotRateItemCal>> stringfyGroupedLifeCalsMap =
        groupedLifeCalsMap.entrySet().stream()
            .collect(Collectors.toMap(a -> a.getKey() ? "GTL" : "GCI", a -> a.getValue()));

    return stringfyGroupedLifeCalsMap;
  }
}
