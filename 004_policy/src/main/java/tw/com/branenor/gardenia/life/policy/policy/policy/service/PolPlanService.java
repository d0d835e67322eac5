/*
 * Manages a policy's insurance plans and their plan items. It builds a header of product items and
 * a plan-code to item-code lookup for display, turns policy items into new plan items, checks item
 * lists, and saves plans. insertOrUpdate is the write path: a new plan is linked to the policy and
 * filled in by setPolPlanColumns. An existing one is snapshotted, overwritten from the form, given
 * rebuilt items, filled in, synchronized against the snapshot and saved. setPolPlanColumns numbers
 * the plan and copies product settings, policy item settings and policy dates onto each item.
 */
package tw.com.branenor.gardenia.life.policy.policy.policy.service;

import com.google.common.collect.Lists;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.commons.message.Message;
import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.AmountType;
import tw.com.branenor.gardenia.life.data.common.enums.CalculateRecordMode;
import tw.com.branenor.gardenia.life.data.policy.policy.dao.PolPlanDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItemBnfGroup;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPlan;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPlanItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItem;
import tw.com.branenor.gardenia.life.policy.common.service.GenericPlanService;
import tw.com.branenor.util.CollectionUtils;

@Service
public class PolPlanService extends GenericPlanService<PolPlan> {

  private static final Logger log = LoggerFactory.getLogger(PolPlanService.class);

  @Autowired
  private PolPlanDao dao;
  @Autowired
  private PolItemBnfGroupService polItemBnfGroupService;
  @Autowired
  private PolInsuredService polInsuredService;

  @Override
  public GardeniaDao<PolPlan> getDao() {
    return dao;
  }

  /**
   * Collects the distinct item codes used by any of the plans, then keeps the product items with
   * those codes. The result follows the product sort order, not plan order, and a code with no
   * product item is dropped.
   */
  public List<PdtItem> getPlanHeader(List<PolPlan> dbPolPlans) {

    // 項目code
    List<String> dbPolPlanItemCodes = dbPolPlans.stream()
        .flatMap(dbPolPlan -> dbPolPlan.getPolPlanItems().stream())
        .map(PolPlanItem::getCode)
        .distinct()
        .collect(Collectors.toList());

    // 商品項目依據SortNo排列
    List<PdtItem> pdtItems = pdtItemService.getAllOrderBySortNo().stream()
        .filter(dbPdtItem -> dbPolPlanItemCodes.contains(dbPdtItem.getCode()))
        .collect(Collectors.toList());

    return pdtItems;
  }

  public Map<Integer, Map<String, PolPlanItem>> getPlanListDetail(PolPolicy polPolicy) {
    List<PolPlanItem> dbPolPlanItems = polPolicy.getPolPlan().stream()
        .flatMap(polPlan -> polPlan.getPolPlanItems().stream())
        .collect(Collectors.toList());

    // 帶入給付計劃代碼
    for (PolPlanItem dbPolPlanItem : dbPolPlanItems) {
      // Items without a benefit group id keep their group code as it is; an id that finds no group
      // throws NotFoundException and stops the whole method.
      if (dbPolPlanItem.getBnfGroupId() != null) {
        PolItemBnfGroup polItemBnfGroup = polItemBnfGroupService.getOne(dbPolPlanItem.getBnfGroupId())
            .orElseThrow(() -> new NotFoundException("找不到此給付計劃 ID:" + dbPolPlanItem.getBnfGroupId()));
        dbPolPlanItem.setBnfGroupCode(polItemBnfGroup.getCode());
      }
    }

    // Groups by plan code, then keys items by item code; plan 1 with items A and B plus plan 2
    // with A gives {1:{A,B}, 2:{A}}. Two items with the same code in one plan make toMap throw
    // IllegalStateException.
    Map<Integer, Map<String, PolPlanItem>> polPlanItemsMap = dbPolPlanItems.stream()
        .collect(Collectors.groupingBy(
            polPlanItem -> polPlanItem.getPolPlan().getCode(),
            Collectors.toMap(PolPlanItem::getCode, polPlanItem -> polPlanItem)));

    log.debug("polPlanItemsMap={}", polPlanItemsMap);

    return polPlanItemsMap;
  }

  /**
   * Builds one unsaved plan item per policy item. Every policy item code must be a key of the
   * product item map, otherwise get returns null and reading the product fields fails.
   */
  public List<PolPlanItem> getPolPlanItems(List<PolItem> polItems) {
    Map<String, PdtItem> pdtItemsMap = pdtItemService.getAllToMap();
    return polItems.stream().map(polItem -> {
      PolPlanItem polPlanItem = new PolPlanItem();
      polPlanItem.setCode(polItem.getCode());
      polPlanItem.setLocalName(pdtItemsMap.get(polItem.getCode()).getLocalName());
      polPlanItem.setRateCalculateType(pdtItemsMap.get(polItem.getCode()).getRateCalculateType());
      polPlanItem.setAmountUnit(pdtItemsMap.get(polItem.getCode()).getAmountUnit());
      polPlanItem.setAmountType(polItem.getAmountType());
      // Benefit groups are carried over only when the list is non-empty; otherwise the new item
      // keeps its default.
      if (CollectionUtils.isNotNullAndEmpty(polItem.getPolItemBnfGroups()))
        polPlanItem.setPolItemBnfGroups(polItem.getPolItemBnfGroups());
      return polPlanItem;
    }).collect(Collectors.toList());
  }

  /**
   * Yields at most one message: an empty or null list gets the missing-content message, otherwise
   * only duplicate codes are checked.
   */
  public List<Message> validate(List<PolPlanItem> polPlanItems) {
    List<Message> messages = Lists.newArrayList();

    // 投保內容
    if (CollectionUtils.isNullOrEmpty(polPlanItems)) {
      messages.add(new Message("投保內容", "請至少輸入一筆投保內容"));
    } else {
      // 投保險種代碼重複
      List<String> codes = polPlanItems.stream()
          .map(PolPlanItem::getCode)
          .filter(StringUtils::isNotEmpty)
          .collect(Collectors.toList());
      // Empty codes were filtered out, so they never count as duplicates; codes A, B, A give 3
      // against a set size of 2 and add the message.
      if (codes.size() > new HashSet<>(codes).size())
        messages.add(new Message("投保險種", "請勿輸入重複的投保險種"));
    }
    return messages;
  }

  /**
   * A null id means insert, and the plan code is assigned later. Any other id must exist, or
   * NotFoundException is thrown before anything is changed.
   */
  public PolPlan insertOrUpdate(PolPolicy dbPolPolicy, PolPlan form) {
    // 新增
    if (form.getId() == null) {
      form.setPolPolicy(dbPolPolicy);
      setPolPlanColumns(form);
      return save(form);
    }
    PolPlan dbPolPlan = getOne(form.getId())
        .orElseThrow(() -> new NotFoundException("找不到此投保計劃 ID:" + form.getId()));

    // 修改
    // 原始投保計劃
    PolPlan oldPolPlan = new PolPlan();

    // Keeps the stored plan code, so a form cannot renumber a plan; because it is non-zero,
    // setPolPlanColumns keeps it too.
    form.setCode(dbPolPlan.getCode()); // for 更新計劃時, 複製時取dbPolPlan來更新
    // The stored plan is copied into oldPolPlan before the form overwrites it, so synchronizeData
    // can compare old values with new ones.
    form.setPolPolicy(dbPolPolicy);

    // 資料同步:復原
    copyProperty(dbPolPlan, oldPolPlan);

    // 複製更新資訊（排除Id, 關聯租、planItem）
    copyProperty(form, dbPolPlan);

    // 組planItem資料
    dbPolPlan.getPolPlanItems().clear();
    // Items are rebuilt rather than merged: each form item is copied without its id and pointed at
    // the stored plan. An unknown product code throws NotFoundException before the new items are
    // added.
    ArrayList<PolPlanItem> items = Lists.newArrayList();
    form.getPlanItems().forEach(item -> {
      PolPlanItem planItem = new PolPlanItem();
      BeanUtils.copyProperties(item, planItem, "id");
      planItem.setPolPlan(dbPolPlan);
      PdtItem pdtItem = pdtItemService.getByCode(item.getCode())
          .orElseThrow(() -> new NotFoundException("無此商品Code=【 " + item.getCode() + " 】"));
      planItem.setRateCalculateType(pdtItem.getRateCalculateType());
      planItem.setClsType(pdtItem.getClsType());
      items.add(planItem);
    });
    dbPolPlan.getPolPlanItems().addAll(items);

    // Runs after the new items are attached, so numbering, product settings and dates reach every
    // rebuilt item before synchronization and save.
    setPolPlanColumns(dbPolPlan);

    // 資料同步:同步
    synchronizeData(oldPolPlan, dbPolPlan, dbPolPolicy);

    return save(dbPolPlan);
  }

  /**
   * Copies every bean property except id, the audit fields and polPlanItems from the first plan to
   * the second; it is called in both directions.
   */
  private void copyProperty(PolPlan polPlan, PolPlan dbPolPlan) {
    String[] ignoreColumns = { "id", "createdBy", "createdTime", "modifiedBy", "modifiedTime", "polPlanItems" };
    BeanUtils.copyProperties(polPlan, dbPolPlan, ignoreColumns);
  }

  private void setPolPlanColumns(PolPlan polPlan) {
    PolPolicy dbPolPolicy = polPlan.getPolPolicy();

    // A non-zero code is kept; otherwise the plan gets 1 when the policy has no plans, else the
    // highest existing code plus one (codes 1 and 3 give 4).
    int planCode = polPlan.getCode() != 0
        ? polPlan.getCode() // from copy & assign to replace
        : CollectionUtils.isNullOrEmpty(dbPolPolicy.getPolPlan())
            ? 1
            : dbPolPolicy.getPolPlan().stream().mapToInt(PolPlan::getCode).max().getAsInt() + 1;
    polPlan.setCode(planCode);

    // Maps each code to the last policy item with that code.
    Map<String, PolItem> polItemsMap = dbPolPolicy.getPolItem().stream().collect(
        Collectors.groupingBy(PolItem::getCode, Collectors.reducing(null, (oldItem, newItem) -> newItem)));

    Map<String, PdtItem> pdtItemsMap = pdtItemService.getAllToMap();

    polPlan.getPolPlanItems().stream()
        .forEach(polPlanItem -> {
          // Both lookups must succeed for every plan item code, since the product and the policy
          // item are read without null checks.
          PolItem polItem = polItemsMap.get(polPlanItem.getCode());
          PdtItem pdtItem = pdtItemsMap.get(polPlanItem.getCode());

          polPlanItem.setPlanCode(planCode);
          polPlanItem.setClsType(pdtItem.getClsType());
          polPlanItem.setRateCalculateType(pdtItem.getRateCalculateType());
          polPlanItem.setAmountType(polItem.getAmountType());
          polPlanItem.setAmountUnit(pdtItem.getAmountUnit());
          
          // Only amount type F gets a salary premium, the plan's multiple salary times the item's
          // multiple; 30000 times 2 gives 60000.
          if (AmountType.F.equals(polPlanItem.getAmountType()))
               polPlanItem.setMultipleSalaryPremium(polPlan.getMultipleSalary().multiply(polPlanItem.getMultipleSalaryTimes()));
          
          setPlanItemDates(polPlanItem, dbPolPolicy);

          // 設定計算紀錄模式
          polPlanItem.setCalculateRecordMode(CalculateRecordMode.DONE);
        });

  }

  /**
   * Each policy date is copied only when present, so a null leaves the item's own date as it was.
   */
  private void setPlanItemDates(PolPlanItem polPlanItem, PolPolicy dbPolPolicy) {

    LocalDate effDate = dbPolPolicy.getEffDate();
    LocalDate expDate = dbPolPolicy.getExpDate();

    // 設定Date
    if (effDate != null)
      polPlanItem.setEffDate(effDate);
    if (expDate != null)
      polPlanItem.setExpDate(expDate);
    // 設O_DAY and DAY
    if (effDate != null && expDate != null) {
      // Day count between the two dates, set as both current and original insured days; an expiry
      // 365 days after the effective date gives 365, one before it gives a negative count, and a
      // count beyond int range throws ArithmeticException.
      int days = Math.toIntExact(ChronoUnit.DAYS.between(effDate, expDate));
      polPlanItem.setInsuredDay(days);
      polPlanItem.setOriginalInsuredDay(days);
    }
  }

  /**
   * Returns the DAO's result directly, with no NotFoundException check.
   */
  public PolPlan getByPolPolicyAndCode(PolPolicy polPolicy, int code) {
    return dao.findByPolPolicyAndCode(polPolicy, code);
  }

  /**
   * Supplies the insured service to the generic plan base class.
   */
  @Override
  protected PolInsuredService getInsuredService() {
    return polInsuredService;
  }

}
