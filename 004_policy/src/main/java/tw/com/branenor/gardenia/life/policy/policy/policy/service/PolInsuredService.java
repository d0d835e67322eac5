/*
 * Manages the insured persons of a group policy: saving them from a form, rebuilding their insured
 * items and benefits from the chosen plan, validating input, recording underwriting approvals,
 * recalculating item premiums and running the guild inform step. insertOrUpdate copies form fields
 * onto a new or loaded entity, rebuilds items when the plan is new or changed, asks the inherited
 * calculateControlService to refresh amounts, syncs the client record, re-queries the guild for
 * new ID numbers and then saves. Each premium path sets an item premium, splits it into insured
 * and applicant shares with resetInsItemBurdenPropPremium, then rolls the shares up per insured
 * with sumInsuredPremium. Apart from insertOrUpdate and the DAO update calls, methods only change
 * entities in memory, so the caller must persist them.
 */
package tw.com.branenor.gardenia.life.policy.policy.policy.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.val;
import org.apache.commons.lang3.BooleanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.commons.message.Message;
import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsured;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPlanItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPolicy;
import tw.com.branenor.gardenia.life.data.common.enums.BeneficiaryType;
import tw.com.branenor.gardenia.life.data.common.enums.Currency;
import tw.com.branenor.gardenia.life.data.common.enums.CustomerType;
import tw.com.branenor.gardenia.life.data.common.enums.PayOption;
import tw.com.branenor.gardenia.life.data.common.enums.PolStatus;
import tw.com.branenor.gardenia.life.data.common.enums.PremiumShareProportion;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.common.enums.Relation;
import tw.com.branenor.gardenia.life.data.common.enums.Sex;
import tw.com.branenor.gardenia.life.data.common.enums.UWInsuredApprovalType;
import tw.com.branenor.gardenia.life.data.common.exceptions.ApplicationException;
import tw.com.branenor.gardenia.life.data.common.utils.CheckUtils;
import tw.com.branenor.gardenia.life.data.common.utils.FunctionUtils;
import tw.com.branenor.gardenia.life.data.policy.policy.dao.PolInsuredDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItemBnf;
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
import tw.com.branenor.gardenia.life.integration.service.DisabilityTypeService;
import tw.com.branenor.gardenia.life.integration.service.GuildQueryService;
import tw.com.branenor.gardenia.life.integration.service.OccupationService;
import tw.com.branenor.gardenia.life.policy.common.service.GenericInsuredService;
import tw.com.branenor.util.CollectionUtils;
import tw.com.branenor.util.StringUtils;

/**
 * Spring service for PolInsured; getDao hands this DAO to the superclass, so the inherited getOne
 * and save used below work on policy insureds.
 */
@Service
public class PolInsuredService extends GenericInsuredService<PolInsured> {
    private static final Logger log = LoggerFactory.getLogger(PolInsuredService.class);

    /**
     * Serves both the inherited persistence calls, through getDao, and the custom finders and
     * update queries in this class.
     */
    @Autowired
    private PolInsuredDao dao;
    @Autowired
    private PolItemBnfGroupService polItemBnfGroupService;
    @Autowired
    private ClientService clientService;
    @Autowired
    private OccupationService occupationService;
    @Autowired
    private DisabilityTypeService disabilityTypeService;
    /**
     * Called with an insured's ID number when an insured is added, or its ID number changes, while
     * the policy is in status P.
     */
    @Autowired
    private GuildQueryService guildQueryService;
    /**
     * Used only to delete the liability rows stored under an insured's previous ID number before
     * the new number is queried.
     */
    @Autowired
    private PolInsuredLiaService polInsuredLiaService;

    @Override
    public GardeniaDao<PolInsured> getDao() {
        return dao;
    }

    /**
     * Writes the approval type straight through the DAO by insured id, without loading the entity;
     * saveInsuredUWApproval calls this once per form.
     */
    public int setInsuredUWApproval(UWInsuredApprovalType approvalType, Long id) {
        return dao.setInsuredUWApproval(approvalType, id);
    }

    /**
     * triggerByFamily calls this with R02 and R03 to fetch the child and parent dependants of a
     * policy.
     */
    public List<PolInsured> getByPolPolicyAndRelationshipIn(PolPolicy polpolicy,
                                                            List<Relation> relationships) {
        return dao.findByPolPolicyAndRelationshipIn(polpolicy, relationships);
    }

    public List<PolInsured> getByIdNo(String idNo) {
        return dao.findByIdNo(idNo);
    }

    public List<PolInsured> getByPolPolicyAndLiaStatus(PolPolicy polPolicy, String liaStatus) {
        return dao.findByPolPolicyAndLiaStatus(polPolicy, liaStatus);
    }

    public PolInsured getByIdNoAndPolicyNo(String idNo, String policyNo) {
        return dao.findByIdNoAndPolPolicy_policyNo(idNo, policyNo);
    }

    public List<PolInsured> getByIdNoAndPolicyNoIn(String idNo, Collection<String> policyNos) {
        return dao.findByIdNoAndPolPolicy_policyNoIn(idNo, policyNos);
    }
    /**
     * guildInform passes the insured's auto-approval type name here, or "I" when that type is
     * null.
     */
    public int setLiaInformStatus(String liaInformStatus, Long id) {
        return dao.setLiaInformStatus(liaInformStatus, id);
    }

    /**
     * Matches insureds with the given ID number whose policy has an effective date on or before
     * effDate, an expiry date on or after expDate, and the given status; passing the same date for
     * both finds policies in force on that day.
     */
    public List<PolInsured> getByIdNoAndEffDateLessThanEqualAndExpDateGreaterThanEqualAndPolStatusIs(String idNo, LocalDate effDate, LocalDate expDate, PolStatus polStatus) {
        return dao.findByIdNoAndPolPolicy_EffDateLessThanEqualAndPolPolicy_ExpDateGreaterThanEqualAndPolPolicy_PolStatusIs(idNo, effDate, expDate, polStatus);
    }

    /**
     * A null form id creates a new insured; otherwise the stored one is loaded, and a
     * NotFoundException is thrown when it is missing. The form is copied onto that entity,
     * beneficiaries are replaced, items are rebuilt only on a plan change, and the saved entity is
     * returned.
     */
    public PolInsured insertOrUpdate(PolInsured form, PolPolicy dbPolPolicy) {
        log.debug("form={}", form);
        boolean needRefreshItem = false;
        // Snapshot of the stored values before the form overwrites them; the plan-change and
        // ID-change checks below compare against it. On insert it stays empty.
        PolInsured oldInsured = new PolInsured();
        var insured = form.getId() == null ? new PolInsured() : getOne(form.getId()).orElseThrow(() -> new NotFoundException("查無此被保險人 id = " + form.getId()));
        if(form.getId() == null){
            // new insert
            copyProperty(form, insured);
            // A new insured takes its status and effective date from the policy, not from the
            // form.
            insured.setInsuredStatus(dbPolPolicy.getPolStatus());
            insured.setEffDate(dbPolPolicy.getEffDate());
            // Age is derived from birthday and application date, so both must already have been
            // copied from the form.
            insured.setAge(FunctionUtils.getInsuranceAge(insured.getBirthday(),insured.getApplicationDate()));
            // A new insured without a plan gets no items; items are built only once a plan id is
            // present.
            if(insured.getPolicyPlanId() != null) {
                needRefreshItem = true;
            }
        }else{
            // The copy into oldInsured must come before copying the form, otherwise the
            // comparisons below would see the new values.
            copyProperty(insured, oldInsured);
            copyProperty(form, insured);
            // polInsuredBens is in the copy ignore list, so this clears the stored beneficiaries,
            // which are then rebuilt from the form below.
            insured.getPolInsuredBens().clear();
            // has change plan
            if(insured.getPolicyPlanId() != null && !insured.getPolicyPlanId().equals(oldInsured.getPolicyPlanId())) {
                // Only a non-null plan id that differs from the old one triggers a rebuild;
                // clearing the plan id leaves the existing items in place.
                needRefreshItem = true;
            }
        }
        // For an employee record (R00) the employee id and name mirror its own ID number and local
        // name; dependants point at that value, and employeeIdExist checks against it.
        if(Relation.R00.equals(insured.getRelationship())){
            insured.setEmployeeId(form.getIdNo());
            insured.setEmployeeLocalName(form.getLocalName());
        }
        if(BeneficiaryType.A.equals(insured.getBeneficiaryType())){
            // Only beneficiaries with no owner are pointed at this insured; any that already carry
            // an owner keep it.
            form.getPolInsuredBens().stream().filter(polInsuredBen -> polInsuredBen.getPolInsured() == null).forEach(polInsuredBen -> polInsuredBen.setPolInsured(insured));
            insured.getPolInsuredBens().addAll(form.getPolInsuredBens());
        }else { // 若切換到法定順位 則清空自訂受益人資料
            insured.getPolInsuredBens().clear();
        }


        // The item rebuild must run before the amount refresh, which works on the freshly built
        // items, with the premium and burden-info flags set.
        if(needRefreshItem) {
            log.debug("refresh or insert insured item! , insured = {}", insured);
            updateInsuredItem(insured);
            SyncPolicyModel syncPolicyModel = new SyncPolicyModel();
            syncPolicyModel.setPremium(true);
            syncPolicyModel.setBurdenInfo(true);
            calculateControlService.refreshInsuredItemAmountByInsured(syncPolicyModel,dbPolPolicy,insured);
        }

        // The client record is synced on every insert or update, before the insured itself is
        // saved.
        clientService.insertUpdateClient(insured);

        // 保單狀態為 P 時, 新增或變更身分證字號需重新向公會查詢
        if (!StringUtils.isNullOrEmpty(form.getIdNo()) && PolStatus.P.equals(dbPolPolicy.getPolStatus())) {
            // A new insured with an ID number is always queried; an update is queried only when
            // the number differs from the stored one.
            if (form.getId() == null) {
                guildQueryService.query(form.getIdNo());
            } else if (form.getId() != null && !form.getIdNo().equals(oldInsured.getIdNo())) {
                // When the ID number changes, the liability rows recorded under the old number are
                // removed first; this is skipped if the old number was empty.
                if (!StringUtils.isNullOrEmpty(oldInsured.getIdNo())) {
                    polInsuredLiaService.deleteByPolInsuredAndLiaiid(oldInsured, oldInsured.getIdNo());
                }
                guildQueryService.query(form.getIdNo());
            }
        }

        // Persists through the inherited save and returns its result, which is the entity the
        // caller should use from then on.
        return save(insured);
    }

    /**
     * Copies every same-named property from the first argument onto the second, except the listed
     * audit fields, child collections, premium totals and status fields. This keeps items,
     * beneficiaries, liabilities and computed premiums on the target from being overwritten by
     * form values.
     */
    private void copyProperty(PolInsured insured,PolInsured dbInsured){
        String[] ignoreColumn = {"ID","createdBy", "createdTime",
                "modifiedBy", "modifiedTime", "polInsuredLias",  "polInsuredItems",  "originalEndst",   "autoApprovalType",
                "polInsuredBens", "periodPremium", "totalPremium",  "insuredPremium", "insuredTemporaryPremium", "insuredOverflowPremium",
                "applicantPremium", "status", "liaStatus", "liaInformStatus"};
        BeanUtils.copyProperties(insured,dbInsured,ignoreColumn);

    }

    /**
     * Discards the insured's items and rebuilds one per plan item, also setting the plan code.
     * Every plan item code must be a key of the product map, or the lookups below fail. Benefits
     * come from the benefit group when the product's rate type is NB2; otherwise there is one
     * benefit per product benefit.
     */
    @Override
    public void updateInsuredItem(PolInsured insured) {
        insured.getPolInsuredItems().clear();
        PolPlan polPlan = getPolPlanFromInsured(insured);
        // Products are looked up by item code below, once for the rate type and once for the
        // benefit list.
        val pdtItemMap =  pdtItemService.getAllToMap();
        List<PolPlanItem> planItems = polPlan.getPolPlanItems();
        insured.setPlanCode(String.valueOf(polPlan.getCode()));
        // 被保險人險種賦值
        List<PolInsuredItem> polInsuredItems = planItems.stream().map(planItem -> {
            PolInsuredItem polInsuredItem = new PolInsuredItem();
            // The id is excluded so each copied item is a new row rather than a reuse of the plan
            // item's id.
            BeanUtils.copyProperties(planItem, polInsuredItem, new String[]{"id"});

            List<PolInsuredItemBnf> polInsuredItemBnfs;
            // The branch is chosen by the product's rate calculate type, not by the plan item's
            // own value.
            if (RateCalculateType.NB2.equals(pdtItemMap.get(polInsuredItem.getCode()).getRateCalculateType())) {
                // 給付計劃
                PolItemBnfGroup polItemBnfGroup = polItemBnfGroupService.getOne(planItem.getBnfGroupId()).orElseThrow(() -> new NotFoundException("查無此給付計畫 id = " + planItem.getBnfGroupId()));
                polInsuredItemBnfs = polItemBnfGroupService.convertToInsuredItemBnf(polItemBnfGroup, polInsuredItem);
            } else {
                // 給付項目
                polInsuredItemBnfs = pdtItemMap.get(polInsuredItem.getCode()).getPdtItemBnfs().stream().map(pdtItemBnf -> {
                    // Each product benefit becomes one insured benefit carrying the item's
                    // currency and the plan item's insured amount, so every benefit of the item
                    // shares the same amount.
                    PolInsuredItemBnf polInsuredItemBnf = new PolInsuredItemBnf();
                    polInsuredItemBnf.setCode(pdtItemBnf.getCode());
                    polInsuredItemBnf.setCurrency(polInsuredItem.getCurrency());
                    polInsuredItemBnf.setInsAmount(planItem.getInsAmount());
                    polInsuredItemBnf.setPolInsuredItem(polInsuredItem);
                    return polInsuredItemBnf;
                }).collect(Collectors.toList());
            }
            polInsuredItem.getPolInsuredItemBnfs().addAll(polInsuredItemBnfs);
            polInsuredItem.setPolInsured(insured);
            return polInsuredItem;
        }).filter(polInsuredItem -> !"GMA".equals(polInsuredItem.getCode()) || !Sex.MALE.equals(insured.getSex())).collect(Collectors.toList());
        insured.getPolInsuredItems().addAll(polInsuredItems);
    }

    /**
     * Returns every problem as a message instead of throwing; an empty list means the form passed.
     * Each check runs independently, so one form can yield several messages.
     */
    public List<Message> validateInsert(PolInsured form) {
        List<Message> messageList = new ArrayList<>();

        if (Objects.nonNull(form.getPolicyPlanId())) {
            // Collects the distinct rate types across the plan's items, so the NB4 check below
            // applies if any single item of the plan uses NB4.
            List<RateCalculateType> allRateCalType = getPolPlanFromInsured(form).getPolPlanItems().stream().map(GenericPlanItem::getRateCalculateType).distinct().collect(Collectors.toList());
            boolean isEmp = Relation.R00.equals(form.getRelationship());
            if (allRateCalType.contains(RateCalculateType.NB4)) {
                if (!isEmp) {
                    messageList.add(new Message("生育給付", "生育給付必須為員工"));
                }
            }
        }
        // A manually entered beneficiary type (A) is valid only when at least one beneficiary is
        // supplied.
        if (BeneficiaryType.A.equals(form.getBeneficiaryType()) && CollectionUtils.isNullOrEmpty(form.getPolInsuredBens())) {
            messageList.add(new Message("受益人資訊", "受益人類型為自行輸入時，至少需要有一筆受益人資料"));
        }
        if (!employeeIdExist(form)) {
            messageList.add(new Message("主員工ID", "該員工ID不存在"));
        }
        // The ID number format is checked only for customer type N and only when a number is
        // given.
        if (CustomerType.N.equals(form.getCustomerType())) {
            if (StringUtils.isNotEmpty(form.getIdNo()) && !CheckUtils.checkIdNo(form.getIdNo())) {
                messageList.add(new Message("身份證字號", "身分證字號格式不正確"));
            }
        }
        if (StringUtils.isNotEmpty(form.getJobClass())) {
            if (!occupationService.checkOccupCode(form.getJobClass())) {
                messageList.add(new Message("職業代碼", "職業代碼不存在"));
            }
        }
        if (StringUtils.isNotEmpty(form.getDisabilityType())) {
            if (!disabilityTypeService.checkDisabilityTypeCode(form.getDisabilityType())) {
                messageList.add(new Message("身障代碼", "身障代碼不存在"));
            }
        }
        return messageList;
    }

    /**
     * Only a dependant (not R00) that names an employee id is checked; employees and dependants
     * with a blank employee id always pass. The id must match the ID number of an R00 insured on
     * the same policy.
     */
    private boolean employeeIdExist(PolInsured polInsured) {
        if (!Relation.R00.equals(polInsured.getRelationship()) && StringUtils.isNotEmpty(polInsured.getEmployeeId())) {
            return !CollectionUtils.isNullOrEmpty(dao.findByPolPolicyAndIdNoAndRelationship(polInsured.getPolPolicy(), polInsured.getEmployeeId(), Relation.R00));
        }
        return true;
    }

    /**
     * 依商品給付項目, 重組被保險人險種的給付
     *
     * @param planItems PolPlanItems : 保單計畫別險種
     * @param pdtBnfs   PdtBnfs      : 商品給付項目
     * @param finalItems 被保險人險種
     * @param emptyBnfs 收集重組後的給付項目
     * @param formBnfGroup 當 NB2 , 從上游傳入指定 自訂給付清單
     */
    @Deprecated
    private void copyBnfs(List<PolPlanItem> planItems, List<PdtItemBnf> pdtBnfs, ArrayList<PolInsuredItem> finalItems, ArrayList<PolInsuredItemBnf> emptyBnfs, PolItemBnfGroup formBnfGroup) {
        // For each product benefit, builds a benefit in TWD, attaches it to the first final item
        // with the same product item code, throwing if there is none, and sets its amount through
        // setBnfInsAmount. Each final item's benefit list is then replaced by the collected
        // benefits that point at an item with its code.
        for (PdtItemBnf pdtBnf : pdtBnfs) {
            PolInsuredItemBnf tempPolInsuredItemBnf = new PolInsuredItemBnf();
            tempPolInsuredItemBnf.setCode(pdtBnf.getCode());
            tempPolInsuredItemBnf.setCurrency(Currency.TWD);
            String thisItemCode = pdtBnf.getPdtItem().getCode();
            // reduce keeps the first matching item, so duplicate codes do not throw; the exception
            // fires only when nothing matches.
            PolInsuredItem thisPolInsuredItem =
                    finalItems.stream()
                              .filter(item -> thisItemCode.equals(item.getCode()))
                              .reduce((polInsuredItem, polInsuredItem2) -> polInsuredItem)
                              .orElseThrow(() -> new ApplicationException("正在設定被保險人給付項目, 可能因為找不到對應代碼的被保險人險種, 因此無法設定!"));
            tempPolInsuredItemBnf.setPolInsuredItem(thisPolInsuredItem);
            setBnfInsAmount(planItems, tempPolInsuredItemBnf, thisPolInsuredItem, formBnfGroup);

            emptyBnfs.add(tempPolInsuredItemBnf);
        }

        // This replaces each item's benefit list with a new list, so benefits the item held before
        // are no longer in that list.
        finalItems.forEach(polInsuredItem -> polInsuredItem.setPolInsuredItemBnfs(
                emptyBnfs.stream()
                         .filter(polInsuredItemBnf -> polInsuredItem.getCode().equals(polInsuredItemBnf.getPolInsuredItem().getCode()))
                         .collect(Collectors.toList()))
        );

        // 清除取不到的險種 Item => null
        finalItems.removeIf(polInsuredItem -> polInsuredItem == null);
    }

    /**
     * 依險種的費率計算方式, 設定給付項目的保額
     */
    @Deprecated
    private void setBnfInsAmount(List<PolPlanItem> policyPlanPlanItems,
                                 PolInsuredItemBnf tempPolInsuredItemBnf,
                                 PolInsuredItem thisPolInsuredItem,
                                 PolItemBnfGroup formBnfGroup) {
        // NB1, NB3 and NB4 copy the item's insured amount onto the benefit; NB2 takes one of five
        // amounts from a benefit group; any other type, or a null one, leaves the amount unset.
        RateCalculateType thisRateCalType = thisPolInsuredItem.getRateCalculateType();
        if (RateCalculateType.NB1.equals(thisRateCalType)) {
            tempPolInsuredItemBnf.setInsAmount(thisPolInsuredItem.getInsAmount());
        } else if (RateCalculateType.NB3.equals(thisRateCalType)) {
            tempPolInsuredItemBnf.setInsAmount(thisPolInsuredItem.getInsAmount());
        } else if (RateCalculateType.NB4.equals(thisRateCalType)) {
            tempPolInsuredItemBnf.setInsAmount(thisPolInsuredItem.getInsAmount());
        } else if (RateCalculateType.NB2.equals(thisRateCalType)) {
            PolItemBnfGroup thisPolItemBnfGroup;
            // Without a group from the caller, the group id is taken from the first plan item with
            // the same code, and the group is loaded by that id; either lookup throws
            // ApplicationException when it finds nothing.
            if(Objects.isNull(formBnfGroup)) {
                // 保單計畫別的 險種代碼 與 名冊險種代碼
                Long thisBnfGroupId = policyPlanPlanItems.stream()
                                                         .filter(planItem -> planItem.getCode().equals(thisPolInsuredItem.getCode()))
                                                         .map(GenericPlanItem::getBnfGroupId)
                                                         .reduce((bnfGroupId, other) -> bnfGroupId)
                                                         .orElseThrow(() -> {
                                                             return new ApplicationException("正在從【計劃別險種代碼】比對【名冊險種代碼】找出【給付計劃ID】, 可能因為找不到對應代碼的【給付計劃ID】, 因此發生錯誤!");
                                                         });
                thisPolItemBnfGroup = polItemBnfGroupService.getOne(thisBnfGroupId)
                                                            .orElseThrow(() -> new ApplicationException("正在依據【給付計劃ID】=【" + thisBnfGroupId + "】抓出【給付計劃】, 可能因為找不到對應ID的【給付計劃】, 因此發生錯誤!"));
            }else{
                thisPolItemBnfGroup = formBnfGroup;
            }
            // 短碼欲取 01 ~ 05
            String bnfNb2Code = tempPolInsuredItemBnf.getCode().substring(tempPolInsuredItemBnf.getCode().length() - 2, tempPolInsuredItemBnf.getCode().length());
            // Any suffix outside 01 to 05 matches no case, so the amount stays unset.
            switch (bnfNb2Code) {
                case "01":
                    tempPolInsuredItemBnf.setInsAmount(thisPolItemBnfGroup.getInsAmount1());
                    break;
                case "02":
                    tempPolInsuredItemBnf.setInsAmount(thisPolItemBnfGroup.getInsAmount2());
                    break;
                case "03":
                    tempPolInsuredItemBnf.setInsAmount(thisPolItemBnfGroup.getInsAmount3());
                    break;
                case "04":
                    tempPolInsuredItemBnf.setInsAmount(thisPolItemBnfGroup.getInsAmount4());
                    break;
                case "05":
                    tempPolInsuredItemBnf.setInsAmount(thisPolItemBnfGroup.getInsAmount5());
                    break;
            }
        }
    }

    /**
     * Maps each item code to the rate column for the relation: R00 insured rate, R01 companion,
     * R02 child, R03 parent; any other relation gives an empty map. Collectors.toMap throws on a
     * duplicate code or a null rate, and a null relationship fails at the switch.
     */
    @Deprecated
    private Map<String,BigDecimal> getRatesByRelationship(Relation relationship, List<PolItem> polNb1Items){
        log.debug("給定新契約單以及計劃別之下的所有保險項目【可選集合】, 正在根據【身分別】從中取出【對應的費率】");
        log.debug("身分別 ={}", relationship);
        log.debug("【可選集合】={}", polNb1Items);

        Map<String,BigDecimal> itemsRatesMap;
        switch (relationship) {
            case R00:
                itemsRatesMap = polNb1Items.stream().collect(Collectors.toMap(GenericItem::getCode, GenericItem::getInsuredRate));
                break;
            case R01:
                itemsRatesMap = polNb1Items.stream().collect(Collectors.toMap(GenericItem::getCode, GenericItem::getCompanionRate));
                break;
            case R02:
                itemsRatesMap = polNb1Items.stream().collect(Collectors.toMap(GenericItem::getCode, GenericItem::getChildRate));
                break;
            case R03:
                itemsRatesMap = polNb1Items.stream().collect(Collectors.toMap(GenericItem::getCode, GenericItem::getParentRate));
                break;
            default:
                log.debug("名冊輸入的身份別不存在");
                itemsRatesMap = Maps.newLinkedHashMap();
                break;
        }
        return itemsRatesMap;
    }

    /**
     * Compares the form's six rates and two burden proportions with the stored ones; if any
     * differ, each insured item on the policy with this code is repriced from the form and its
     * shares are recomputed, and each affected insured's totals are rolled up again.
     */
    @Deprecated
    void triggerByNb1(PolItem form, PolItem dbItem, String code, PolPolicy policy) {
        boolean isDiff = false;
        // The non-short-circuit | evaluates every comparison, so a null burden value throws even
        // when an earlier rate already differs; burden values are compared by their int value.
        isDiff |= isRateDiff(form.getStandardRate(), dbItem.getStandardRate())
                | isRateDiff(form.getInsuredRate(), dbItem.getInsuredRate())
                | isRateDiff(form.getCompanionRate(), dbItem.getCompanionRate())
                | isRateDiff(form.getChildRate(), dbItem.getChildRate())
                | isRateDiff(form.getParentRate(), dbItem.getParentRate())
                | isRateDiff(form.getCommissionRate(), dbItem.getCommissionRate())
                | isRateDiff(new BigDecimal(form.getEmployeeBurdenPremium().intValue()), new BigDecimal(dbItem.getEmployeeBurdenPremium().intValue()))
                | isRateDiff(new BigDecimal(form.getDependentBurdenPremium().intValue()), new BigDecimal(dbItem.getDependentBurdenPremium().intValue()));

        if (isDiff) {
            List<PolInsuredItem> toBeChangeItems = policy.getPolInsured().stream()
                                             .map(PolInsured::getPolInsuredItems)
                                             .flatMap(Collection::stream)
                                             .filter(polInsuredItem -> code.equals(polInsuredItem.getCode()))
                                             .collect(Collectors.toList());

            for (PolInsuredItem one : toBeChangeItems) {
                Map<String, BigDecimal> relationRateMap = getRatesByRelationship(one.getPolInsured()
                                                                                   .getRelationship(), Lists.newArrayList(form));
                // Premium is insured amount times the relation's rate, e.g. 100000 × 0.002 = 200.
                // The insured's relationship must be R00 to R03, or the map has no entry and the
                // multiply fails.
                BigDecimal originalInsItemPremium =
                        one.getInsAmount().multiply(relationRateMap.get(one.getCode()));

                // The shares are computed from the new premium before the premium itself is set,
                // using the form's burden settings.
                resetInsItemBurdenPropPremium(one.getPolInsured().getRelationship(), form, one, originalInsItemPremium);
                one.setPremium(originalInsItemPremium);
                one.setStandardRate(form.getStandardRate());
                one.setCommissionRate(form.getCommissionRate());
            }
            // distinct keeps an insured with several matching items from being summed more than
            // once.
            List<PolInsured> toBeChangeInsureds = toBeChangeItems.stream()
                                                     .map(PolInsuredItem::getPolInsured)
                                                     .distinct()
                                                     .collect(Collectors.toList());

            sumInsuredPremium(toBeChangeInsureds, policy.getPayOption());
        }
    }

    /**
     * Finds the plans that reference any of the form's benefit groups, then the insureds on those
     * plans. For each one it reprices the item with this code from the matching form group's
     * premium, rebuilds that item's benefits from the form group, and finally rolls up every
     * affected insured. Throws ApplicationException when the product code is unknown.
     */
    @Deprecated
    public void triggerByNb2(PolItem form, PolItem dbItem, String code, PolPolicy policy) {
        PdtItem pdtItem = pdtItemService.getByCode(code).orElseThrow(() -> new ApplicationException("找不到此險種代碼所對應的商品, code = 【" + code + "】"));
        //        【名冊】包含此更動之 【給付項目Group】 所 【屬的ID】
        List<Long> toBeUpdateBnfGroupIds = form.getPolItemBnfGroups().parallelStream().map(GardeniaEntity::getId).collect(Collectors.toList());

        // 【詢保單】【計畫別】包含此更動群組的計畫別ID
        List<Long> toBeUpdatePolicyPlanIds = policy.getPolPlan().stream()
                                                   .map(PolPlan::getPolPlanItems)
                                                   .flatMap(Collection::stream)
                                                   .filter(polPlanItem -> toBeUpdateBnfGroupIds.contains(polPlanItem.getBnfGroupId()))
                                                   .map(polPlanItem -> polPlanItem.getPolPlan().getId())
                                                   .collect(Collectors.toList());

        // 【詢保單】(所有)【被保險人】包含此更動計畫別ID的被保人(多個)
        List<PolInsured> toBeUpdateInsureds =
                policy.getPolInsured().parallelStream()
                      .filter(polInsured -> toBeUpdatePolicyPlanIds.contains(polInsured.getPolicyPlanId()))
                      .collect(Collectors.toList());

        // 【詢保單】【明細】【計畫別】【給付計畫】【原被保險人】
        for (PolInsured one : toBeUpdateInsureds) {
            // For each insured, the plan item, stored group, insured item and form group are each
            // the first match; reduce never fails on duplicates, so these exceptions fire only
            // when no match exists.
            PolPlan dbPlan = getPolPlanFromInsured(one);
            PolPlanItem dbPlanItem = dbPlan.getPolPlanItems().stream().filter(polPlanItem -> code.equals(polPlanItem.getCode())).reduce((polPlanItem, other) -> polPlanItem)
                                           .orElseThrow(() -> new ApplicationException("計畫別險種項目不是唯一" + " 計畫別ID=【" + one.getPolicyPlanId() + "】, 險種代碼=【" + code + "】"));
            PolItemBnfGroup bnfGroup = polItemBnfGroupService.getOne(dbPlanItem.getBnfGroupId())
                                                             .orElseThrow(() -> new ApplicationException("計畫別險種項目不是唯一"
                                                                                                                 + " 計畫別ID=【" + one.getPolicyPlanId() + "】"
                                                                                                                 + ", 險種代碼=【" + code + "】"
                                                                                                                 + ", 給付計畫ID =【" + dbPlanItem.getBnfGroupId() + "】"));

            PolInsuredItem thisItem = one.getPolInsuredItems().stream().filter(polInsuredItem -> code.equals(polInsuredItem.getCode()))
                                              .reduce((polInsuredItem, other) -> polInsuredItem)
                                              .orElseThrow(() -> new ApplicationException("受影響的被保險人擁有非唯一的險種代碼=【" + code + "】"));
            // The stored group id must also appear among the form's groups, since the form group's
            // premium and amounts are what get applied.
            PolItemBnfGroup formBnfGroup = form.getPolItemBnfGroups().stream().filter(polItemBnfGroup -> bnfGroup.getId().equals(polItemBnfGroup.getId()))
                                               .reduce((polItemBnfGroup, other) -> polItemBnfGroup)
                                               .orElseThrow(() -> new ApplicationException("計畫別險種項目不是唯一"
                                                                                                   + " 計畫別ID=【" + one.getPolicyPlanId() + "】"
                                                                                                   + ", 險種代碼=【" + code + "】"
                                                                                                   + ", 給付計畫ID =【" + dbPlanItem.getBnfGroupId() + "】"));

            // Shares are split from the form group's premium before that premium is set on the
            // item.
            resetInsItemBurdenPropPremium(one.getRelationship(), form, thisItem, formBnfGroup.getPremium());
            thisItem.setPremium(formBnfGroup.getPremium());
            thisItem.setCommissionRate(form.getCommissionRate());

            ArrayList<PolInsuredItemBnf> finalBnfs = Lists.newArrayList();
            // Single-element lists limit copyBnfs to this one plan item and insured item; passing
            // formBnfGroup makes NB2 amounts come from the form rather than the stored group.
            copyBnfs(Lists.newArrayList(dbPlanItem), pdtItem.getPdtItemBnfs(), Lists.newArrayList(thisItem), finalBnfs, formBnfGroup);
            // 原保單被保險各個項目 - 重組項目下的給付
            thisItem.setPolInsuredItemBnfs(finalBnfs);

        }
        sumInsuredPremium(toBeUpdateInsureds, policy.getPayOption());
    }

    /**
     * Nulls count as zero, and compareTo ignores scale, so 1.0 and 1.00 are equal; squaring the
     * -1, 0 or 1 result is nonzero exactly when the values differ.
     */
    @Deprecated
    private boolean isRateDiff(BigDecimal form, BigDecimal db) {
        int rateComp = Optional.ofNullable(form).orElse(BigDecimal.ZERO).compareTo(Optional.ofNullable(db).orElse(BigDecimal.ZERO));
        return rateComp * rateComp != 0;
    }

    /**
     * 將 Form 傳來的核保結果設定至 DB 原本的保險項目
     *
     * @param dbItems        DB原本就有的保險項目
     * @param updatableItems Form傳來要更新的保險項目
     * @return DB原本就有的保險項目
     */
    public List<PolInsuredItem> saveUwInsuredItems(List<PolInsuredItem> dbItems, List<PolInsuredItem> updatableItems) {
        // Matches form items to stored items by id and copies only the underwriting approval type;
        // form items with no stored match are ignored. The stored list is changed in place and
        // returned, and saving is left to the caller.
        for (val formItem : updatableItems) {
            for (val dbItem : dbItems) {
                if (dbItem.getId().equals(formItem.getId())) {
                    dbItem.setUwApprovalType(formItem.getUwApprovalType());
                }
            }
        }
        return dbItems;
    }

    /**
     * Forms without an insured id are skipped; each remaining form is a separate DAO update.
     */
    public void saveInsuredUWApproval(List<UnderWriteModel> forms) {
        log.debug("Service saveInsuredUWApproval start");
        forms.forEach(form -> {
            log.debug("Service saveInsuredUWApproval form = {}", form);
            if (form.getInsuredId() != null) {
                log.debug("Service saveInsuredUWApproval insuredId = {}", form.getInsuredId());
                setInsuredUWApproval(form.getAutoApprovalType(), form.getInsuredId());
            }
        });
    }

    /**
     * 新契約單更新後, 更新 【眷屬】 保費
     * <p>
     * 同一員工之同身分別(子女 / 父母)眷屬有多位時, 除最小 id 者外, 其餘眷屬依保險項目更新保費
     */
    void triggerByFamily(PolPolicy policy, PolItem form) {
        List<PolInsured> insureds = getByPolPolicyAndRelationshipIn(policy, Lists.newArrayList(Relation.R02, Relation.R03));

        // Dependants with a blank employee id are excluded, and the rest are grouped first by
        // employee id and then by relationship.
        Map<String, Map<Relation, List<PolInsured>>> insuredsMap = insureds.stream().filter(insured -> StringUtils.isNotEmpty(insured.getEmployeeId())).collect(Collectors.groupingBy(GenericInsured::getEmployeeId, Collectors.groupingBy(GenericInsured::getRelationship)));

        insuredsMap.forEach(
                (empId, map) ->
                        map.forEach(
                                (relation, manyInsureds) -> {
                                    // A lone child or parent of an employee is never touched; only
                                    // groups of two or more are repriced.
                                    if (manyInsureds.size() > 1) {
                                        PolInsured payBillInsured;
                                        if (Relation.R02.equals(relation) || Relation.R03.equals(relation)) {
                                            // The dependant with the smallest id is kept as is;
                                            // e.g. children with ids 5, 9 and 12 of one employee
                                            // leave 5 unchanged and update 9 and 12.
                                            payBillInsured = manyInsureds.stream()
                                                                         .peek(oneInsured -> log.debug("某人={}", oneInsured))
                                                                         .min(Comparator.comparing(GardeniaEntity::getId))
                                                                         .orElseThrow(() -> new ApplicationException("子女或父母在比大小 (誰最先出現) 時出現錯誤"));
                                        } else {
                                            payBillInsured = new PolInsured();
                                        }

                                        manyInsureds.forEach(
                                                insured -> {
                                                    if (!insured.equals(payBillInsured)) {
                                                        updatePremiumByFamily(insured, form);
                                                    }
                                                }
                                        );
                                    }
                                })
        );
    }

    /**
     * 依家庭計費設定將眷屬之保費歸零, 或由 保險項目 之費率計算保費
     */
    private void updatePremiumByFamily(PolInsured insured, PolItem polItem) {
        // Uses the first insured item whose code matches the policy item; if none matches,
        // ApplicationException is thrown.
        PolInsuredItem renewableItem = insured.getPolInsuredItems().stream()
                                              .filter(polInsuredItem -> polItem.getCode().equals(polInsuredItem.getCode()))
                                              .reduce((polInsuredItem, item2) -> polInsuredItem)
                                              .orElseThrow(() -> new ApplicationException(
                                                      "該新契約中, 同一個被保險人id=【" + insured.getId() + "】不應具有重複險種代碼code=【 " + polItem.getCode() + " 】的情況."));

        // A null family-count flag counts as false; when the flag is true the extra dependant pays
        // nothing on this item, so the premium and both shares are zeroed.
        if (BooleanUtils.isTrue(polItem.getPremiumCountByFamily())) {
            renewableItem.setPremium(BigDecimal.ZERO);
            renewableItem.setInsuredPremium(BigDecimal.ZERO);
            renewableItem.setApplicantPremium(BigDecimal.ZERO);
        } else {
            // 取得被保險人計畫別中同一險種項目的保額
            BigDecimal insAmount = getPolPlanFromInsured(insured).getPolPlanItems()
                                                                 .stream()
                                                                 .filter(polPlanItem -> polItem.getCode().equals(polPlanItem.getCode()))
                                                                 .reduce((polPlanItem, pI2) -> polPlanItem)
                                                                 .orElseThrow(() -> new ApplicationException("一個計劃別不應該存在多個相同code =【" + polItem.getCode() + "】的item")).getInsAmount();
            // 事先建構相關費率, 再計算保費 (身分別不同會有影響)
            BigDecimal insRate = BigDecimal.ZERO;
            // The rate stays zero for relations other than R02 and R03, which gives a zero
            // premium.
            Relation relationship = insured.getRelationship();
            if (Relation.R02.equals(relationship)) {
                insRate = polItem.getChildRate();
            }
            if (Relation.R03.equals(relationship)) {
                insRate = polItem.getParentRate();
            }
            // E.g. a plan amount of 500000 with child rate 0.001 gives a premium of 500, which is
            // then split into shares.
            BigDecimal allEmpBurdenPremium = insAmount.multiply(insRate);
            resetInsItemBurdenPropPremium(relationship, polItem, renewableItem, allEmpBurdenPremium);
            renewableItem.setPremium(allEmpBurdenPremium);
        }
        // The totals are rolled up right after each insured changes, using that insured's own
        // policy pay option.
        sumInsuredPremium(Lists.newArrayList(insured), insured.getPolPolicy().getPayOption());
    }

    /**
     * Picks the employer burden percent, the dependent burden for anyone not R00 and the employee
     * burden for R00, then splits the premium by share type. Type A puts all of it on the
     * applicant, B all on the insured, and any other or null type leaves both shares unchanged.
     */
    private void resetInsItemBurdenPropPremium(Relation relationship, PolItem polItem, PolInsuredItem renewableItem, BigDecimal allEmpBurdenPremium) {
        Integer empBurdenProp = new Integer("0"); // 給init值以確保 private int 存在與否運作不會出錯
        if (!Relation.R00.equals(relationship)) {
            empBurdenProp = polItem.getDependentBurdenPremium();
        } else if (Relation.R00.equals(relationship)) {
            empBurdenProp = polItem.getEmployeeBurdenPremium();
        }

        PremiumShareProportion premiumShareProportion = polItem.getPremiumShareProportion();
        // For C, e.g. 60 percent of 1000 gives 600.00 to the applicant and 400.00 to the insured;
        // an integer percent divided by 100 is exact at two decimals, so the rounding never
        // changes it. Only this branch reads the percent, so a null one fails only here.
        if (PremiumShareProportion.C.equals(premiumShareProportion)) {
            renewableItem.setInsuredPremium(BigDecimal.ONE.subtract(new BigDecimal(empBurdenProp.intValue()).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP))
                                                          .multiply(allEmpBurdenPremium));
            renewableItem.setApplicantPremium(new BigDecimal(empBurdenProp.intValue()).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP)
                                                          .multiply(allEmpBurdenPremium));
        } else if (PremiumShareProportion.A.equals(premiumShareProportion)) {
            renewableItem.setInsuredPremium(BigDecimal.ZERO);
            renewableItem.setApplicantPremium(allEmpBurdenPremium);
        } else if (PremiumShareProportion.B.equals(premiumShareProportion)) {
            renewableItem.setInsuredPremium(allEmpBurdenPremium);
            renewableItem.setApplicantPremium(BigDecimal.ZERO);
        }
    }


    /**
     * Sums the item shares for each insured: periodPremium is insured plus applicant for one
     * period, and the two premiums are each multiplied by the pay option's stage. E.g. shares
     * 100/300 and 50/0 with stage 12 give 450, 1800 and 3600.
     */
    private void sumInsuredPremium(List<PolInsured> polInsureds, PayOption payOption) {
        BigDecimal periodMultiplier = payOption.getStage();
        polInsureds.forEach(
                polInsured -> {
                    log.debug("sumInsuredPremium : polInsured = {}", polInsured);
                    List<BigDecimal> insuredPremiums = new ArrayList<>();
                    List<BigDecimal> applicantPremiums = new ArrayList<>();
                    List<PolInsuredItem> polInsuredItems = polInsured.getPolInsuredItems();
                    log.debug("sumInsuredPremium : polInsuredItems = {}", polInsuredItems);
                    log.debug("sumInsuredPremium : polInsuredItems is null = {}", polInsuredItems == null);
                    // An insured with a null or empty item list is left unchanged, with its
                    // earlier totals kept; a null share on any item fails the additions.
                    if(polInsuredItems != null) {
                        polInsured.getPolInsuredItems().forEach(polInsuredItem -> {
                            log.debug("Service sumInsuredPremium : InsuredPremium = {}, ApplicantPremium = {}",polInsuredItem.getInsuredPremium(), polInsuredItem.getApplicantPremium());
                            insuredPremiums.add(polInsuredItem.getInsuredPremium());
                            applicantPremiums.add(polInsuredItem.getApplicantPremium());
                        });
                    }
                    // Both lists always get the same number of entries, so this checks that the
                    // insured has at least one item.
                    if (!insuredPremiums.isEmpty() && !applicantPremiums.isEmpty()) {
                        BigDecimal insuredPremium = insuredPremiums.stream()
                                .reduce(BigDecimal::add)
                                .orElse(BigDecimal.ZERO);
                        BigDecimal applicantPremium = applicantPremiums.stream()
                                .reduce(BigDecimal::add)
                                .orElse(BigDecimal.ZERO);
                        polInsured.setPeriodPremium(insuredPremium.add(applicantPremium));
                        polInsured.setInsuredPremium(insuredPremium.multiply(periodMultiplier));
                        polInsured.setApplicantPremium(applicantPremium.multiply(periodMultiplier));
                    }
                });
    }

    /**
     * compareGuildInform decides whether this insured qualifies; if so, the superclass inform runs
     * and the inform status becomes the auto-approval type name or "I". True is returned whether
     * or not the inform ran.
     */
    @Override
    public boolean guildInform(GenericInsured insured, GenericPolicy policy){
        // 判斷是否有可進行工會告知之條件
        var result = this.compareGuildInform( insured);
        if(result) {
            super.guildInform(insured, policy);
            // 修改 liaInformStatus
            this.setLiaInformStatus( insured.getAutoApprovalType() == null ? "I" : insured.getAutoApprovalType().name(), insured.getId());
        }
        return true;
    }

    @Override
    public boolean guildInform(List<GenericInsured> insureds, GenericPolicy policy){
        // Only the qualifying insureds are sent, in one superclass call; nothing is sent when none
        // qualify, and the result is still true.
        val guildInsureds = insureds.stream().filter(insured -> this.compareGuildInform(insured))
                .collect(Collectors.toList());
        if(CollectionUtils.isNotNullAndEmpty(guildInsureds)) {
            super.guildInform(guildInsureds, policy);
            // Each status is written through a separate DAO update by id after the whole batch has
            // been informed.
            for (val insured : guildInsureds) {
                this.setLiaInformStatus(insured.getAutoApprovalType() == null ? "I" : insured.getAutoApprovalType().name(), insured.getId());
            }
        }
        return true;
    }
}
