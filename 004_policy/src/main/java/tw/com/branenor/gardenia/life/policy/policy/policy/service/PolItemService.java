/*
 * Keeps a policy's insured items (PolItem) in step with submitted forms, one entry point per flow
 * (NB1/NB4, NB2, NB3/NB5, plus deprecated ones), and reports whether benefit groups dropped from a
 * form are still reached by insureds through plan items. The update paths load the stored item and
 * snapshot it into a fresh PolItem. They then copy the form onto the stored item while skipping
 * id, audit fields and benefit groups, and pass old and new to synchronizeData before saving. Only
 * the NB2 path reconciles benefit groups, matching form and stored groups by id. The deprecated
 * flows also read the class type from pdtItemService and may spread the standard rate over all
 * rates.
 */
package tw.com.branenor.gardenia.life.policy.policy.policy.service;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.BooleanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.AmountType;
import tw.com.branenor.gardenia.life.data.common.enums.PremiumShareProportion;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.common.enums.RateDelimitation;
import tw.com.branenor.gardenia.life.data.common.exceptions.ApplicationException;
import tw.com.branenor.gardenia.life.data.policy.policy.dao.PolItemDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItemBnfGroup;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPlan;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.policy.common.service.GenericItemService;

@Service
public class PolItemService extends GenericItemService<PolItem> {

  private static final Logger log = LoggerFactory.getLogger(PolItemService.class);

  @Autowired
  private PolItemDao dao;

  @Autowired
  private PolPlanItemService polPlanItemService;

  @Autowired
  private PolItemBnfGroupService polItemBnfGroupService;

  @Autowired
  private PolInsuredService polInsuredService;

  @Autowired
  private PolPlanService polPlanService;
  
  /**
   * Fields that mergePolItemBnfGroups leaves untouched when it copies form groups onto stored
   * ones.
   */
  String[] ignoreColumns = {"id", "createdBy", "createdTime"};

  @Override
  public GardeniaDao<PolItem> getDao() {
    return dao;
  }

  public Optional<PolItem> getByCodeAndPolPolicy(String code, PolPolicy polPolicy) {
    return dao.findByCodeAndPolPolicy(code, polPolicy);
  }

  @Override
  protected PolInsuredService getInsuredService() {
    return this.polInsuredService;
  }

  @Override
  protected PolPlanService getPlanService() {
    return this.polPlanService;
  }

  public List<PolItem> getByPolPolicy(PolPolicy polPolicy){
	  return dao.findByPolPolicy(polPolicy);
  }
  
  /**
   * 刪除表單未包含的給付設定(PolItemBnfGroup): db有而form沒有的, 即為要刪除的
   */
  @Deprecated
  private void deleteNotExistPolItemBnfGroups(List<PolItemBnfGroup> dbPolItemBnfGroups,
      List<PolItemBnfGroup> formPolItemBnfGroups) {

    // Null ids are dropped on both sides, so new form rows never protect a stored row. Example:
    // stored ids [1,2,3] and form ids [2,null] leave [1,3] to delete.
    List<Long> formIds = formPolItemBnfGroups.stream()
        .filter(formPolItemBnfGroup -> formPolItemBnfGroup.getId() != null)
        .map(PolItemBnfGroup::getId).collect(Collectors.toList());
    log.debug("get form PolItemBnfGroups ids={}", formIds);

    List<Long> dbIds = dbPolItemBnfGroups.stream()
        .filter(dbPolItemBnfGroup -> dbPolItemBnfGroup.getId() != null)
        .map(PolItemBnfGroup::getId).collect(Collectors.toList());
    log.debug("get db PolItemBnfGroups ids={}", dbIds);

    // Removes from the freshly collected id list only; the stored groups themselves are not
    // touched here.
    dbIds.removeAll(formIds);
    log.debug("delete ids={}", dbIds);

    polItemBnfGroupService.delete(dbIds);
  }

  /**
   * 合併給付設定(多筆), 規則如下:<br/>
   * 
   * <pre>
   * 1.若有id, 合併至db
   * 2.若無id, 則拋棄
   * </pre>
   */
  private List<PolItemBnfGroup> mergePolItemBnfGroups(List<PolItemBnfGroup> dbPolItemBnfGroups,
	      List<PolItemBnfGroup> formPolItemBnfGroups) {
	  
	  // Form groups are matched to stored groups by code, not by id. Duplicate codes among stored
	  // groups make toMap throw IllegalStateException. A form code with no stored match gives a
	  // null target, which Spring's copy rejects. The returned list holds the form objects.
	  List<PolItemBnfGroup> mergePolItemBnfGroups = formPolItemBnfGroups.stream()
			  .filter(formPolItemBnfGroup -> formPolItemBnfGroup.getId() != null).collect(Collectors.toList());
	  
	  Map<String, PolItemBnfGroup> dbPolItemBnfGroupMap = dbPolItemBnfGroups.stream()
			  .collect(Collectors.toMap(PolItemBnfGroup::getCode, Function.identity()));
	  
	  mergePolItemBnfGroups.forEach(formPolItemBnfGroup -> 
		  BeanUtils.copyProperties(formPolItemBnfGroup, 
				  dbPolItemBnfGroupMap.get(formPolItemBnfGroup.getCode()), ignoreColumns));
	  
	  return mergePolItemBnfGroups;
  }
  
  /**
   * 新單流程1
   */
  @Deprecated
  public void insertNbOneItemIntoPolicy(long id, String code, PolItem form, PolPolicy policy) {
    // The class type is read from the product item with the same code, and an ApplicationException
    // stops the insert when none exists.
    form.setEffDate(policy.getEffDate());
    form.setClsType(pdtItemService.getByCode(code)
            .orElseThrow(() -> new ApplicationException("PdtItem中並不存在代碼為【" + code + "】之商品, 請確認商品設定擋是否還未建立或已經毀損."))
            .getClsType());
    form.setCode(code);
    // A missing or A delimitation makes setAllRates fill every identity rate from the standard
    // rate.
    if(form.getRateDelimitation() == null || RateDelimitation.A.equals(form.getRateDelimitation())) {
    	setAllRates(form);
    }
    form.setPolPolicy(policy);
    // Adds the form to the policy's in-memory item list before saving, so callers holding the
    // policy see the new item.
    policy.getPolItem().add(form);
    setAmountType(form);
    log.debug("正在儲存NB1, 商品代碼【" + code + "】, 新契約 【" + id + "】");
    save(form);
  }

  /**
   * 變更流程01
   */
  @Deprecated
  public void updateNbOneItemIntoPolicy(long id, String code, PolItem form, PolPolicy policy) {
    // Fails with ApplicationException when the policy has no item with this code. The stored id
    // and code are forced onto the form, so the later copy targets the same row.
    PolItem dbItem = getByCodeAndPolPolicy(code, policy)
        .orElseThrow(() -> new ApplicationException(
            "新契約ID=【" + policy.getId() + "】不存在險種代碼=【" + code + "】之險種設定."));
    form.setId(dbItem.getId());
    form.setCode(dbItem.getCode());
    form.setClsType(pdtItemService.getByCode(code)
    		.orElseThrow(() -> new ApplicationException("PdtItem中並不存在代碼為【" + code + "】之商品, 請確認商品設定擋是否還未建立或已經毀損."))
    		.getClsType());
    // Compared before the copy overwrites the stored item, with null treated as false. For
    // example, stored null and form TRUE counts as a change.
    boolean isPremiumCountByFamilyChange = false;
    if (BooleanUtils.isTrue(dbItem.getPremiumCountByFamily())
        != BooleanUtils.isTrue(form.getPremiumCountByFamily())) {
      isPremiumCountByFamilyChange = true;
    }
    if(form.getRateDelimitation() == null || RateDelimitation.A.equals(form.getRateDelimitation())) {
    	setAllRates(form);
    }
    // Runs while the stored item still holds its old values, so triggerByNb1 can compare form and
    // stored state.
    polInsuredService.triggerByNb1(form, dbItem, code, policy);
    form.setPolPolicy(policy);
    // The stored policy link, code, class type, audit fields and benefit groups survive the copy.
    BeanUtils.copyProperties(form, dbItem,
        new String[] {"polPolicy", "code", "polItemBnfGrup", "clsType", "createdBy", "createdTime",
            "modifiedBy", "modifiedTime", "polItemBnfGroups"});
    if (isPremiumCountByFamilyChange) {
      polInsuredService.triggerByFamily(policy, form);
    }
    save(dbItem);
  }

  /** 變更流程04 */
  @Deprecated
  public void updateNb4ItemIntoPolicy(long id, String code, PolItem form, PolPolicy policy) {
    PolItem dbItem = getByCodeAndPolPolicy(code, policy)
        .orElseThrow(() -> new ApplicationException(
            "新契約ID=【" + policy.getId() + "】不存在險種代碼=【" + code + "】之險種設定."));
    form.setId(dbItem.getId());
    form.setCode(dbItem.getCode());
    form.setClsType(pdtItemService.getByCode(code)
    		.orElseThrow(() -> new ApplicationException("PdtItem中並不存在代碼為【" + code + "】之商品, 請確認商品設定擋是否還未建立或已經毀損."))
    		.getClsType());
    
    // Overrides whatever the form sent: proportion A with both burdens set to 100, before rates
    // and amount type are settled.
    form.setPremiumShareProportion(PremiumShareProportion.A);
    form.setEmployeeBurdenPremium(100);
    form.setDependentBurdenPremium(100);
    
    if(form.getRateDelimitation() == null || RateDelimitation.A.equals(form.getRateDelimitation())) {
    	setAllRates(form);
    }
    setAmountType(form);
    polInsuredService.triggerByNb1(form, dbItem, code, policy);
    form.setPolPolicy(policy);
    BeanUtils.copyProperties(form, dbItem,
        new String[] {"polPolicy", "code", "polItemBnfGrup", "clsType", "createdBy", "createdTime",
            "modifiedBy", "modifiedTime", "polItemBnfGroups"});
    save(dbItem);
  }

  @Deprecated
  private void setAllRates(PolItem form) {
	// Forces A even when the delimitation was null, then gives the standard rate to the insured,
	// child, companion and parent rates.
	log.error("判斷出【費率分界指示】為【選擇到依身分別】");
	form.setRateDelimitation(RateDelimitation.A);
    form.setInsuredRate(form.getStandardRate());
    form.setChildRate(form.getStandardRate());
    form.setCompanionRate(form.getStandardRate());
    form.setParentRate(form.getStandardRate());
  }

  /**
   * Returns the plan id once for every plan item that points at a removed group. A plan with two
   * such items therefore appears twice, which contains() lookups tolerate. The removed-id list is
   * rebuilt for each plan item.
   */
  private List<Long> getRemovalPlansIds(List<PolItemBnfGroup> removalBnfGroups,
                                   List<PolPlan> polPlans) {
    return polPlans.parallelStream().map(polPlan -> polPlan.getPolPlanItems())
            .flatMap(polPlanItems -> polPlanItems.parallelStream())
            .filter(polPlanItem -> removalBnfGroups.parallelStream()
                    .map(removalBnfGroup -> removalBnfGroup.getId()).collect(Collectors.toList())
                    .contains(polPlanItem.getBnfGroupId()))
            .map(polPlanItem -> polPlanItem.getPolPlan().getId()).collect(Collectors.toList());
  }

  /**
   * Keeps the insureds whose policyPlanId is among the affected plan ids.
   */
  private List<PolInsured> getRemovalInsureds(List<Long> removalPlansIds,
                                   List<PolInsured> polInsured) {
    return polInsured.parallelStream().
            filter(insured -> removalPlansIds.contains(insured.getPolicyPlanId())).
            collect(Collectors.toList());
  }

  /**
   * A stored group counts as removed when no form group carries its id. Form groups with a null id
   * never match, so adding rows never saves a stored one.
   */
  private List<PolItemBnfGroup> getRemovalBnfGroups(PolItem form, PolItem dbPolItem) {
    return dbPolItem.getPolItemBnfGroups().parallelStream()
            .filter(dbBnfGroup -> !form.getPolItemBnfGroups().parallelStream()
                    .anyMatch(formBnfGroup -> dbBnfGroup.getId().equals(formBnfGroup.getId())))
            .collect(Collectors.toList());
  }

  /**
   * Works like getRemovalPlansIds but returns the plan objects, taken from the stored item's own
   * policy.
   */
  private List<PolPlan> getRemovalPlans(PolItem dbPolItem, List<PolItemBnfGroup> removalBnfGroups) {
    return dbPolItem.getPolPolicy().getPolPlan().parallelStream()
            .map(polPlan -> polPlan.getPolPlanItems())
            .flatMap(polPlanItems -> polPlanItems.parallelStream())
            .filter(polPlanItem -> removalBnfGroups.parallelStream()
                    .map(removalBnfGroup -> removalBnfGroup.getId()).collect(Collectors.toList())
                    .contains(polPlanItem.getBnfGroupId()))
            .map(polPlanItem -> polPlanItem.getPolPlan()).collect(Collectors.toList());
  }

  /**
   * Chains removed groups, then plan ids, then insureds. Example: stored groups 10 and 11, form
   * keeps 10 and adds a new row, so group 11 is removed. A plan item of plan 7 with bnfGroupId 11
   * yields [7], and any insured on plan 7 makes the result true. renewalBnfGroups is only logged.
   */
  public boolean isRemovalBnfGroupsInUsed(PolItem form) {
    PolItem dbPolItem = getOne(form.getId()).orElseThrow(() -> new ApplicationException("code 【" + form.getCode() + "】, 並未找保險項目資料"));
    List<PolItemBnfGroup> renewalBnfGroups = form.getPolItemBnfGroups().parallelStream()
            .filter(bnfGroup -> bnfGroup.getId() == null).collect(Collectors.toList());
    log.debug("【新增列】form有但是db沒有, renewalBnfGroups={}", renewalBnfGroups);

    List<PolItemBnfGroup> removalBnfGroups = getRemovalBnfGroups(form, dbPolItem);

    log.debug("【刪除列】form沒有但是db有, removalBnfGroups={}", removalBnfGroups);

    List<Long> planIds = getRemovalPlansIds(removalBnfGroups, dbPolItem.getPolPolicy().getPolPlan());
    log.debug("受【刪除列】影響的計畫別ID={}", planIds);

    List<PolInsured> insureds = getRemovalInsureds(planIds, dbPolItem.getPolPolicy().getPolInsured());
    log.debug("受【刪除列】影響的被保險人={}", insureds);

    return !insureds.isEmpty();
  }

  /**
   * NB1 or NB4
   */
  public PolItem insertOrUpdateNB1NB4(PolItem form, PolPolicy policy) {
    // A null id means a new item: it is attached to the policy and saved as submitted.
    if(form.getId() == null) {
      form.setPolPolicy(policy);
      return save(form);
    } else {
      PolItem dbItem = getOne(form.getId())
        .orElseThrow(() -> new NotFoundException("此新契約ID=【" + policy.getId() + "】不存在該投保險種ID=【 " + form.getId() + " 】"));

      // The snapshot must be taken before the form is copied onto dbItem, or synchronizeData would
      // compare the new values with themselves. copyProperty skips id and groups, so the snapshot
      // carries neither.
      PolItem oldForm = new PolItem();
      copyProperty(dbItem, oldForm);

      copyProperty(form, dbItem);
      synchronizeData(oldForm, dbItem, policy);
      return save(dbItem);
    }
  }
  
  /**
   * NB2
   */
  public PolItem insertOrUpdateNB2(PolItem form, PolPolicy policy) {
    
	// Set before the branch so both the insert and the copy onto the stored item carry amount type
	// B.
	form.setAmountType(AmountType.B);
	
	  if(form.getId() == null) {
      form.setPolPolicy(policy);
      return save(form);
    } else {
      PolItem dbItem = getOne(form.getId())
        .orElseThrow(() -> new NotFoundException("code 【" + form.getCode() + "】, 並未找保險項目資料"));

      PolItem oldForm = new PolItem();
      copyProperty(dbItem, oldForm);

      copyProperty(form, dbItem);
      List<PolItemBnfGroup> formGroups = form.getPolItemBnfGroups();
      List<PolItemBnfGroup> dbGroups = dbItem.getPolItemBnfGroups();
      // Form groups whose id matches no stored group are new, and every null-id row lands here.
      // Example: stored [10,11], form [10, null] gives new [null row], edited [10], removed [11].
      List<PolItemBnfGroup> renewGroups = formGroups.stream().filter(formG -> dbGroups.stream().allMatch(dbG -> !dbG.getId().equals(formG.getId()))).peek(formG -> log.debug("新增的給付計畫={}", formG)).collect(Collectors.toList());
      List<PolItemBnfGroup> editFormGroups = formGroups.stream().filter(formG -> dbGroups.stream().anyMatch(dbG -> dbG.getId().equals(formG.getId()))).peek(formG -> log.debug("編輯的給付計畫(form)={}", formG)).collect(Collectors.toList());
      List<PolItemBnfGroup> editDbGroups = dbGroups.stream().filter(dbG -> editFormGroups.stream().anyMatch(editG -> dbG.getId().equals(editG.getId()))).peek(dbG -> log.debug("編輯的給付計畫(DB)={}", dbG)).collect(Collectors.toList());
      // Keyed by id, which is unique among stored groups, so toMap cannot hit a duplicate key
      // here.
      Map<Long, PolItemBnfGroup> editDbGroupsMap = editDbGroups.stream().collect(Collectors.toMap((dbGroup) -> dbGroup.getId(), (dbGroup) -> dbGroup));
      // Null form ids become 0L so they match no stored group and cannot keep one alive.
      List<PolItemBnfGroup> removeGroups = dbGroups.stream().filter(dbG -> formGroups.stream().allMatch(formG -> Optional.ofNullable(formG.getId()).orElse(0L).equals(dbG.getId()) == false)).peek(dbG -> log.debug("刪除的給付計畫={}", dbG)).collect(Collectors.toList());
      
      // Removes from the stored item's own collection, so the save drops those rows from the item.
      dbItem.getPolItemBnfGroups().removeIf(dbGroup -> removeGroups.stream().anyMatch(removeGroup -> removeGroup.getId().equals(dbGroup.getId())));
      
      ArrayList<PolItemBnfGroup> groups = Lists.newArrayList();
      renewGroups.forEach(group -> {
        // New rows copy every field but id and are attached to the stored item.
        PolItemBnfGroup bnf = new PolItemBnfGroup();
        BeanUtils.copyProperties(group, bnf,"id");
        bnf.setPolItem(dbItem);
        groups.add(bnf);
      });
      editFormGroups.forEach(formGroup -> {
        PolItemBnfGroup editDbGroup = editDbGroupsMap.get(formGroup.getId());
        // A stored group is overwritten (id kept) only when one of its five insured amounts or its
        // premium differs from the form; otherwise it is left as stored.
        if(isRateDiff(formGroup.getInsAmount1(), editDbGroup.getInsAmount1()) | isRateDiff(formGroup.getInsAmount2(), editDbGroup.getInsAmount2()) | isRateDiff(
          formGroup.getInsAmount3(), editDbGroup.getInsAmount3()) | isRateDiff(formGroup.getInsAmount4(), editDbGroup.getInsAmount4()) | isRateDiff(
          formGroup.getInsAmount5(), editDbGroup.getInsAmount5()) | isRateDiff(formGroup.getPremium(), editDbGroup.getPremium())) {
          BeanUtils.copyProperties(formGroup, editDbGroup, "id");
        }
      });
      // New groups are appended only after edits and removals, so removeIf never sees them.
      dbItem.getPolItemBnfGroups().addAll(groups);
      // Marks the stored item as calculated by the NB2 rules whatever the form sent.
      dbItem.setRateCalculateType(RateCalculateType.NB2);
      synchronizeData(oldForm, dbItem, policy);
      return save(dbItem);
    }
  }

  /**
   * NB3 or NB5
   */
  public PolItem insertOrUpdateNB3NB5(PolItem form, PolPolicy policy) {
    if(form.getId() == null) {
      form.setPolPolicy(policy);
      return save(form);
    } else {
      PolItem dbItem = getOne(form.getId())
        .orElseThrow(() -> new NotFoundException("此新契約ID=【" + policy.getId() + "】不存在該投保險種ID=【 " + form.getId() + " 】"));

      PolItem oldForm = new PolItem();
      copyProperty(dbItem, oldForm);
      // Puts the stored item's own policy on the form, so the copy keeps the item's policy link;
      // the passed policy only reaches synchronizeData.
      form.setPolPolicy(dbItem.getPolPolicy());

      copyProperty(form, dbItem);
      synchronizeData(oldForm, dbItem, policy);
      return save(dbItem);
    }
  }
  
  /**
   * Used both to snapshot the stored item and to apply the form, so either way id, audit fields
   * and benefit groups are left as the target had them.
   */
  private void copyProperty(PolItem item, PolItem dbItem){
    String[] ignoreColumn = { "id", "createdBy", "createdTime", "modifiedBy", "modifiedTime", "polItemBnfGroups"};
    BeanUtils.copyProperties(item, dbItem, ignoreColumn);
  }

}
