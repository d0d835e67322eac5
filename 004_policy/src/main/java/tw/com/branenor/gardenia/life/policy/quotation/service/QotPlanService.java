/*
 * Builds the plan comparison views of a quotation policy, and validates and saves its plans. The
 * view methods match the codes of benefits stored under each plan's items against the product
 * catalogue from PdtItemService. Only catalogue items that some plan uses appear, with zero-amount
 * placeholders for benefits a plan lacks. saveQotPlan rebuilds a plan's items and benefits from
 * the policy's rate items and the form's code and amount lists, reusing stored records by code. It
 * then saves the plan and deletes by id the records the form dropped.
 */
package tw.com.branenor.gardenia.life.policy.quotation.service;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.quotation.dao.QotPlanDao;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlan;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlanItem;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlanItemBnf;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicy;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItem;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItemBnf;
import tw.com.branenor.gardenia.life.data.policy.quotation.vo.QotPlanModel;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItem;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnf;
import tw.com.branenor.gardenia.life.product.service.PdtItemService;
import tw.com.branenor.util.BeanUtils;
import tw.com.branenor.util.CollectionUtils;
import tw.com.branenor.util.StringUtils;
import tw.com.branenor.web.http.AjaxResponse;

@Service
public class QotPlanService extends AbstractGardeniaService<QotPlan> {

  private final static Logger log = LoggerFactory.getLogger(QotPlanService.class);

  @Autowired
  private QotPlanDao dao;

  @Autowired
  private PdtItemService pdtItemService;
  @Autowired
  private QotPlanItemService qotPlanItemService;
  @Autowired
  private QotPlanItemBnfService qotPlanItemBnfService;

  @Override
  public GardeniaDao<QotPlan> getDao() {
    return dao;
  }

  /**
   * Keeps the catalogue benefits whose code appears under any given plan and groups them by item,
   * so unused items are absent. Each list keeps catalogue order, but the groupingBy map promises
   * no key order. E.g. used codes A1 and B2, with item A holding A1 and A2, give {A=[A1], B=[B2]}.
   */
  public Map<PdtItem, List<PdtItemBnf>> getPlanHeader(List<QotPlan> qotPlans) {
    // 取出planItemBnf已存在的 pdtItemBnf code
    List<String> qotPlanItemBnfCodes = getPlanExistPdtItemCodes(qotPlans);

    // 把this plan有填保額的pdtItemBnf撈出；其他沒有保額的不要，以達畫面顯示的需求
    Map<PdtItem, List<PdtItemBnf>> pdtItemMap =
        pdtItemService.getAllOrderBySortNo().stream().flatMap(pdtItem -> pdtItem.getPdtItemBnfs().stream())
            .filter(pdtItemBnf -> qotPlanItemBnfCodes.contains(pdtItemBnf.getCode()))
            .collect(Collectors.groupingBy(PdtItemBnf::getPdtItem));

    return pdtItemMap;
  }

  /**
   * For each distinct plan id, in plan order, maps codes to an item-level entry for each shown
   * item and one entry for each catalogue benefit of that item. Each benefit entry comes from the
   * plan, or else is a zero-amount placeholder, so all inner maps share one key set. Outer keys
   * are positions, not ids: plans with ids 7 and 9 give keys 0 and 1.
   */
  public Map<Integer, Map<String, QotPlanItemBnf>> getPlanListDetail(QotPolicy qotPolicy) {
    LinkedHashMap<Integer, Map<String, QotPlanItemBnf>> qotPlanItemBnfMap =
        new LinkedHashMap<Integer, Map<String, QotPlanItemBnf>>();
    List<QotPlan> qotPlans = qotPolicy.getQotPlans();
    // 取得畫面須展示的 pdtItem 及 planids，
    List<PdtItem> pdtItems = getPlanExistPdtItem(qotPlans);
    List<Long> planIds = getPlanIds(qotPlans);

    // 以 planId 在清單中的順序當key
    for (Long planId : planIds) {
      Map<String, QotPlanItemBnf> tempBnfs = new HashMap<String, QotPlanItemBnf>();
      for (PdtItem pdtItem : pdtItems) {
        tempBnfs.put(pdtItem.getCode(), new QotPlanItemBnf(pdtItem.getCode()));

        for (PdtItemBnf pdtItemBnf : pdtItem.getPdtItemBnfs()) {
          QotPlanItemBnf qotPlanItemBnf = getPlanItemBnfByPdtItemBnf(qotPlans, planId, pdtItemBnf);

          if (qotPlanItemBnf != null) {
            tempBnfs.put(qotPlanItemBnf.getCode(), qotPlanItemBnf);
          } else {
            // 本細項沒有存在pdProduct的設定之下，給空 planItemBnf
            QotPlanItemBnf tempPlanItemBnf = new QotPlanItemBnf();
            tempPlanItemBnf.setInsAmount(new BigDecimal(0));
            tempPlanItemBnf.setCode(pdtItemBnf.getCode());
            tempBnfs.put(tempPlanItemBnf.getCode(), tempPlanItemBnf);
          }
        }
      }
      qotPlanItemBnfMap.put(planIds.indexOf(planId), tempBnfs);
    }

    log.debug("qotPlanItemBnfMap={}", qotPlanItemBnfMap);
    return qotPlanItemBnfMap;
  }

  /**
   * Codes of every benefit under every item of every plan, with duplicates kept, since callers
   * only test membership with contains. A null item or benefit list would throw.
   */
  private List<String> getPlanExistPdtItemCodes(List<QotPlan> qotPlans) {
    List<String> qotPlanItemBnfCodes = qotPlans.stream()
        .flatMap(qotPlan -> qotPlan.getQotPlanItems().stream()).flatMap(qotPlanItem -> qotPlanItem.getQotPlanItemBnfs().stream())
        .map(QotPlanItemBnf::getCode).collect(Collectors.toList());
    return qotPlanItemBnfCodes;
  }

  private List<Long> getPlanIds(List<QotPlan> qotPlans) {
    List<Long> planIds = qotPlans.stream().map(GardeniaEntity::getId).distinct().collect(Collectors.toList());
    log.debug("planIds={}", planIds);
    return planIds;
  }

  /**
   * Catalogue items in sortNo order, minus any item none of whose benefits is used by a plan.
   * removeIf edits the list returned by getAllOrderBySortNo in place, so that list must be
   * modifiable.
   */
  private List<PdtItem> getPlanExistPdtItem(List<QotPlan> qotPlans) {
    // 從 pdtItemService 把 pdtItem 與 pdtItemBnf 拿出來
    // 比對 qotPlanItemBnfCodes, 把把剔除不必要的pdtItem
    List<PdtItem> pdtItems = pdtItemService.getAllOrderBySortNo();
    List<String> qotPlanItemBnfCodes = getPlanExistPdtItemCodes(qotPlans);
    pdtItems
        .removeIf(pdtItem -> pdtItem.getPdtItemBnfs().stream().noneMatch(pdtItemBnf -> qotPlanItemBnfCodes.contains(pdtItemBnf.getCode())));
    return pdtItems;
  }

  /**
   * Returns the first stored benefit with the catalogue benefit's code under the plan whose id
   * matches, or null. Objects.equals lets a null planId match a plan with a null id; a stored
   * benefit with a null code would throw.
   */
  private QotPlanItemBnf getPlanItemBnfByPdtItemBnf(List<QotPlan> qotPlans, Long planId, PdtItemBnf pdtItemBnf) {
    QotPlanItemBnf qotPlanItemBnf = qotPlans.stream()
        // 所有投保別，找出 planId 相等的那個
        .filter(plan -> Objects.equals(plan.getId(), planId))
        // insitem=每個保項
        .flatMap(plan -> plan.getQotPlanItems().stream()).flatMap(insitem -> insitem.getQotPlanItemBnfs().stream())
        // qotPlanItemBnfs=每個保項底下所有保障
        .filter(benefit -> benefit.getCode().equals(pdtItemBnf.getCode())).findFirst().orElse(null);
    return qotPlanItemBnf;
  }

  /**
   * Only adds field-labelled messages to a fresh response and changes nothing. When no non-empty
   * code exists, amounts and duplicates go unchecked. E.g. codes [A, blank, A] give 'not selected'
   * for the blank and 'duplicate', since [A, A] shrinks to one entry in the HashSet. A null code
   * would throw.
   */
  public AjaxResponse<QotPlan> validQotPlan(QotPolicy dbQotPolicy, QotPlanModel form) {
    AjaxResponse<QotPlan> response = new AjaxResponse<>();
    // check1. 不能沒有-若沒有就return message
    List<String> checkBnfCodes = form.getQotPlanBnfCodes().stream().filter(code -> !code.isEmpty()).collect(Collectors.toList());
    if (checkBnfCodes.isEmpty()) {
      response.addMessage("給付項目", "請至少輸入一筆給付項目");
    } else {
      // check2.不能空值-但如果有輸入的，再delete，就return message
      if (form.getQotPlanBnfCodes().stream().anyMatch(code -> code.isEmpty())) {
        response.addMessage("給付項目", "有給付項目尚未選擇");
      }
      if (form.getQotPlanBnfInsAmounts().stream().anyMatch(amount -> amount == null)) {
        response.addMessage("保險金額", "有保險金額尚未輸入");
      }
      // check3. code not duplicated, if form when not empty
      if (checkBnfCodes.size() > new HashSet<>(checkBnfCodes).size()) {
        response.addMessage("給付項目", "請勿輸入重複的給付項目");
      }
    }


    // check name not duplicated, if form not empty
    if (CollectionUtils.isNotNullAndEmpty(dbQotPolicy.getQotPlans()) && !StringUtils.isNullOrEmpty(form.getLocalName())) {
      // A clash is another stored plan with the same local name. The id test lets a plan keep its
      // own name, and with a null form id any stored plan with that name counts.
      if (dbQotPolicy.getQotPlans().stream()
          .anyMatch(dbQotPlan -> form.getLocalName().equals(dbQotPlan.getLocalName()) && !dbQotPlan.getId().equals(form.getId()))) {
        response.addMessage("計劃別名稱", "計劃別名稱已重複，請重新命名");
      }
    }

    return response;
  }

  /**
   * Rebuilds dbQotPlan from the form and the policy's rate items, saves it, then deletes the
   * stored benefits and items the form no longer covers. Form codes with no matching rate benefit
   * are dropped silently. dbQotPlan needs a non-null item list even when new, since that list is
   * streamed before any id check.
   */
  public QotPlan saveQotPlan(QotPolicy dbQotPolicy, QotPlan dbQotPlan, QotPlanModel form) {
    // ignore these properties when copy data from rateItem to planItem
    String[] ignoreColumns = {"id", "createdBy", "createdTime", "modifiedBy", "modifiedTime"};

    // confirm each form's insAmount and its corresponding rateItemBene
    Map<String, BigDecimal> codeWithAmount = new HashMap<>();
    // Pairs codes with amounts by index, so the amounts list must be at least as long. A repeated
    // code keeps its last amount. E.g. codes [A, B] and amounts [100, 200] give {A=100, B=200}.
    for (int i = 0; i < form.getQotPlanBnfCodes().size(); i++) {
      codeWithAmount.put(form.getQotPlanBnfCodes().get(i), form.getQotPlanBnfInsAmounts().get(i));
    }
    form.setQotPlanCodeWithAmounts(codeWithAmount);

    // get needed data.
    // dbQotPlanItemBnfs, dbQotRateItems
    List<QotPlanItemBnf> dbQotPlanItemBnfs =
        dbQotPlan.getQotPlanItems().stream().flatMap(item -> item.getQotPlanItemBnfs().stream()).collect(Collectors.toList());
    List<QotRateItem> dbQotRateItems = dbQotPolicy.getQotRateItems();
    List<QotPlanItem> qotPlanItems = Lists.newArrayList();
    // wait to be deleted
    List<Long> deletedItem = Lists.newArrayList();
    List<Long> deletedBnf = Lists.newArrayList();

    if (dbQotPlan.getId() != null) {
      List<QotPlanItem> dbQotPlanItems = dbQotPlan.getQotPlanItems();
      // for each planItemBnf, if its code doesn't exist in form, the planItemBnf should be deleted
      deletedBnf.addAll(dbQotPlanItems.stream().flatMap(item -> item.getQotPlanItemBnfs().stream())
          .filter(bnf -> !form.getQotPlanBnfCodes().contains(bnf.getCode())).map(GardeniaEntity::getId)
          .collect(Collectors.toList()));
    }

    dbQotRateItems.stream().flatMap(items -> items.getQotRateItemBnfs().stream())
        .filter(rateBnf -> form.getQotPlanBnfCodes().contains(rateBnf.getCode())).forEach(rateBnf -> {

          // find out if db already has it, or create & copy new one
          QotPlanItemBnf qotPlanItemBnf = dbQotPlanItemBnfs.stream().filter(planBnf -> rateBnf.getCode().equals(planBnf.getCode()))
              .findFirst().orElseGet(QotPlanItemBnf::new);

          // copy data of this rateItemBene & insAmount from form
          BeanUtils.copyProperties(rateBnf, qotPlanItemBnf, ignoreColumns);
          // The form's amount overrides whatever the copy set. A null amount or a null insured
          // count makes the premium lines below throw.
          qotPlanItemBnf.setInsAmount(form.getQotPlanCodeWithAmounts().get(qotPlanItemBnf.getCode()));
          qotPlanItemBnf.setMinRate(rateBnf.getMinRate());
          qotPlanItemBnf.setSuggestRate(rateBnf.getSuggestRate());
          // calculate minPrem + maxPrem of each planItemBnf
          qotPlanItemBnf.setMinPrem(qotPlanItemBnf.getInsAmount().multiply(qotPlanItemBnf.getMinRate())
              .multiply(new BigDecimal(form.getInsuredCount().intValue())));
          // Premium is amount × rate × insured count. Amount 1,000,000, minRate 0.0012,
          // suggestRate 0.0015 and 10 insured give minPrem 12,000 and maxPrem 15,000.
          qotPlanItemBnf.setMaxPrem(qotPlanItemBnf.getInsAmount().multiply(qotPlanItemBnf.getSuggestRate())
              .multiply(new BigDecimal(form.getInsuredCount().intValue())));
          // find out if the new planItemBnf's planItem exists, or new one and copy to it
          QotPlanItem qotPlanItem = null;

          // A reused stored benefit keeps its parent item. A new benefit is matched by rate item
          // code, first among items built in this call, then among the plan's stored items, else
          // it gets a fresh item.
          if (qotPlanItemBnf.getQotPlanItem() != null) {
            qotPlanItem = qotPlanItemBnf.getQotPlanItem();
          } else {
            qotPlanItem =
                Stream.concat(qotPlanItems.stream(), dbQotPlan.getQotPlanItems().stream())
                    .filter(item -> item.getCode().equals(rateBnf.getQotRateItem().getCode())).findFirst()
                    .orElse(new QotPlanItem());
          }

          // check if planItem exists in collection already, then sum prems up to it
          if (!qotPlanItems.contains(qotPlanItem) || CollectionUtils.isNullOrEmpty(qotPlanItem.getQotPlanItemBnfs())) {
            // The first time an item is met in this call, it is overwritten from the rate item,
            // and its benefit list is reset to just this benefit, dropping stored ones whose
            // removed codes are already queued for delete. Its premiums start from this benefit.
            BeanUtils.copyProperties(rateBnf.getQotRateItem(), qotPlanItem, ignoreColumns);
            qotPlanItem.setQotPlanItemBnfs(Lists.newArrayList(qotPlanItemBnf));
            qotPlanItem.setMinPrem(qotPlanItemBnf.getMinPrem());
            qotPlanItem.setMaxPrem(qotPlanItemBnf.getMaxPrem());
            qotPlanItems.add(qotPlanItem);
          } else {
            // Item already collected: append the benefit and add its premiums. E.g. benefits with
            // minPrem 12,000 and 3,000 under one item leave its minPrem at 15,000.
            qotPlanItem.getQotPlanItemBnfs().add(qotPlanItemBnf);
            qotPlanItem.setMinPrem(qotPlanItem.getMinPrem().add(qotPlanItemBnf.getMinPrem()));
            qotPlanItem.setMaxPrem(qotPlanItem.getMaxPrem().add(qotPlanItemBnf.getMaxPrem()));
          }

        });

    if (dbQotPlan.getId() != null) {
      List<QotPlanItem> dbQotPlanItems = dbQotPlan.getQotPlanItems();
      deletedItem.addAll(dbQotPlanItems.stream().filter(item -> !qotPlanItems.contains(item)).map(GardeniaEntity::getId)
          .collect(Collectors.toList()));
    }

    dbQotPlan.setCode(form.getCode());
    dbQotPlan.setLocalName(form.getLocalName());
    dbQotPlan.setInsuredCount(form.getInsuredCount());
    dbQotPlan.setJobLevel(form.getJobLevel());
    dbQotPlan.setRelation(form.getRelation());
    dbQotPlan.setQotPlanItems(qotPlanItems);
    dbQotPlan.setQotPolicy(dbQotPolicy);

    QotPlan saveResult = save(dbQotPlan);

    // Deletes run after the save, benefits before items, so no benefit row is left pointing at a
    // removed item.
    if (!deletedBnf.isEmpty()) {
      qotPlanItemBnfService.delete(deletedBnf);
    }
    if (!deletedItem.isEmpty()) {
      qotPlanItemService.delete(deletedItem);
    }

    return saveResult;
  }

}
