package tw.com.branenor.gardenia.life.policy.endorse.service.impl;

import com.google.common.collect.Lists;

import java.time.LocalDate;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.BooleanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.commons.message.Message;
import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;
import tw.com.branenor.gardenia.life.data.common.enums.PolStatus;
import tw.com.branenor.gardenia.life.data.policy.policy.dao.PolPolicyDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.integration.policy.service.PolicyNoService;
import tw.com.branenor.gardenia.life.integration.service.ClientService;
import tw.com.branenor.gardenia.life.policy.common.service.GenericInsuredService;
import tw.com.branenor.gardenia.life.policy.common.service.GenericItemService;
import tw.com.branenor.gardenia.life.policy.common.service.GenericPlanService;
import tw.com.branenor.gardenia.life.policy.common.service.GenericPolicyService;
import tw.com.branenor.gardenia.life.policy.endorse.service.PolPolicyService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolInsuredService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolItemService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolPlanService;
import tw.com.branenor.util.StringUtils;

@Service
public class PolPolicyServiceImpl extends GenericPolicyService<PolPolicy> implements PolPolicyService {

  private static final Logger log = LoggerFactory.getLogger(PolPolicyServiceImpl.class);

  @Autowired
  private PolPolicyDao dao;
  @Autowired
  private PolicyNoService policyNoService;

  @Autowired
  private PolItemService polItemService;

  @Autowired
  private PolPlanService polPlanService;

  @Autowired
  private PolInsuredService polInsuredService;

  @Autowired
  private ClientService clientService;

  @Override
  public PolPolicyDao getDao() {
    return this.dao;
  }

  @Override
  public List<PolPolicy> getByInsuredidNoAndPeriod(String idNo, LocalDate accidDate) {
    return dao.getByInsuredidNoAndPeriod(idNo, accidDate);
  }

  @Override
  public List<PolPolicy> getByApplicantIdnoAndContractStatus(String applicantIdno, Status status) {
    return dao.findByApplicantIdnoAndContractStatus(applicantIdno, status);
  }
  @Override
  public List<PolPolicy> getByApplicantLocalNameAndContractStatus(String applicantLocalName, Status status) {
    return dao.findByApplicantLocalNameAndContractStatus(applicantLocalName, status);
  } 
  @Override
  public Page<PolPolicy> getByInsuredidNo(String insuredidNo, Pageable pageable) {
    return dao.getByInsuredidNo(insuredidNo, pageable);
  }

  @Override
  public List<PolPolicy> getByPolStatus(PolStatus polStatus) {
    return dao.findByPolStatus(polStatus);
  }

  @Override
  public List<Message> validateDuplicateIdNo(PolPolicy form) {
    List<Message> messages = Lists.newArrayList();
    // 要保單位統編
    if (!StringUtils.isNullOrEmpty(form.getApplicantIdno())) {
      // This query runs only when an ID number is given; a null or empty one returns an empty
      // list.
      List<PolPolicy> dbPolPolicys = dao.findByApplicantIdno(form.getApplicantIdno());
      // A row with the same ID number counts as a duplicate only if its id differs from the form's
      // id. For example, form id 5 with rows [5] passes and rows [5, 8] fail, while a new form
      // with a null id fails on any match.
      if (dbPolPolicys.stream().anyMatch(dbPolPolicy -> !Objects.equals(dbPolPolicy.getId(), form.getId()))) {
        messages.add(new Message("統一編號", "此統一編號已存在"));
      }
    }
    return messages;
  }

  @Override
  public List<Message> validateDuplicateLocalName(PolPolicy form) {
    List<Message> messages = Lists.newArrayList();
    // 要保單位名稱重複
    if (!StringUtils.isNullOrEmpty(form.getApplicantLocalName())) {
      // The name check follows the same rule on ids as the ID number check above.
      List<PolPolicy> dbPolPolicys = dao.findByApplicantLocalName(form.getApplicantLocalName());
      if (dbPolPolicys.stream().anyMatch(dbPolPolicy -> !Objects.equals(dbPolPolicy.getId(), form.getId()))) {
        messages.add(new Message("要保單位名稱", "此要保單位名稱已存在"));
      }
    }
    return messages;
  }

  @Override
  public List<Message> validateBenefitType(PolPolicy form) {
    List<Message> messages = Lists.newArrayList();

    // DB舊資料
    PolPolicy dbPolPolicy = this.getOne(form.getId()).orElseThrow(() -> new NotFoundException("找不到此保單資料 ID:" + form.getId()));
    // 判斷是否存在受益人相關資料:身故受益人、生存受益人
    if (dbPolPolicy.getBeneficiaryType() != null) {
      // The stored row is loaded first, and a missing one raises NotFoundException. A warning is
      // added only when the stored type is non-null, the form's type differs from it (a null form
      // type counts as different), and validFlag is false.
      if (!dbPolPolicy.getBeneficiaryType().equals(form.getBeneficiaryType()) && !form.isValidFlag()) {
        // 有修改受益人類型
        messages.add(new Message("beneficiaryType", "「受益人類型」非為0(自行輸入)，被保險人之受益人相關欄位將予清除。"));
      }
    }

    return messages;
  }

  @Override
  public List<Message> validateCrossField(PolPolicy form) {
    List<Message> messages = Lists.newArrayList();

    if (BooleanUtils.isNotTrue(form.getApplicantIdnoEmpty())) {
      if (StringUtils.isNullOrEmpty(form.getApplicantIdno())) {
      }
    }
    // A group policy with no group name gets a message; forms that are not group policies skip
    // this check.
    if (BooleanUtils.isTrue(form.getIsGroup())) {
      // 集體投保可填寫
      if (StringUtils.isNullOrEmpty(form.getGroupName())) {
        messages.add(new Message("集團投保", "集團投保允許時，請選擇集團別"));
      }
    }
    if (form.getPayDaye() != null && form.getPayAfterDate() != null) {
      // The check runs only when both pay dates are set, and a second date equal to or earlier
      // than the first is rejected; for example, the same day for both fails.
      if (!form.getPayAfterDate().isAfter(form.getPayDaye())) {
        messages.add(new Message("繳費日期", "第二期時間請晚於第一期時間"));
      }
    }
    // The application date is compared against tomorrow, so a date of today or earlier passes and
    // a date of tomorrow or later gets a message.
    if (form.getApplicationDate() != null) {
      // 若投保日期大於當日
      if (!LocalDate.now().plusDays(1).isAfter(form.getApplicationDate())) {
        messages.add(new Message("applicationDate", "不可大於當日"));
      }
    }
    return messages;
  }

  @Override
  public PolPolicy insertOrUpdate(PolPolicy form) {
    // Expiry is always set to one year after the effective date, replacing any submitted expiry;
    // if there is no effective date, the submitted value stays.
    if (form.getEffDate() != null) {
      form.setExpDate(form.getEffDate().plusYears(1));
    }
    // A null id means a new policy, which gets status P, module nb, and a number from
    // PolicyNoService keyed by the channel code unless a number was already supplied.
    if (form.getId() == null) {
      // 新增狀態為「投保中」
      form.setPolStatus(PolStatus.P);
      // 設置送件編號
      if (StringUtils.isNullOrEmpty(form.getPolicyNo())) {
        String channelCode = form.getChannelCode();
        String policyNo = policyNoService.getPolicyNo(channelCode);
        form.setPolicyNo(policyNo);
      }
      form.setModule(InsuredModule.nb);
      return this.save(form);
    } else {
      // dbPolicy 由ID從DB撈出來的舊資料
      PolPolicy dbPolPolicy = this.getOne(form.getId()).orElseThrow(() -> new NotFoundException("找不到此保單資料 ID:" + form.getId()));
      // The stored row is copied before the merge so that synchronizeData receives both the prior
      // values and the merged entity; the ignored columns, such as id and polStatus, stay unset on
      // this copy.
      PolPolicy oldForm = new PolPolicy();
      copyProperty(dbPolPolicy, oldForm);
      // Form values overwrite the stored entity except for the ignored columns, and nulls are
      // copied too, which clears those fields.
      copyProperty(form, dbPolPolicy);
      synchronizeData(oldForm, dbPolPolicy);
      return this.save(dbPolPolicy);
    }
  }

  @Override
  public PolPolicy findByPolicyNo(String policyNo) {
    return dao.findByPolicyNo(policyNo);
  }


  @Override
  public PolPolicy setPolStatusToP(String policyNo) {
    // The status is set to P whatever it was before; a null lookup result raises
    // NotFoundException.
    PolPolicy policy = Optional.ofNullable(this.findByPolicyNo(policyNo))
        .orElseThrow(() -> new NotFoundException("查無此保單 policyNo = " + policyNo));
    policy.setPolStatus(PolStatus.P);
    return this.save(policy);
  }

  @Override
  public PolPolicy setPolStatusToO(PolPolicy polPolicy) {
    // Only a P policy moves to O; any other status is returned as the same object without being
    // saved.
    if (PolStatus.P.equals(polPolicy.getPolStatus())) {
      polPolicy.setPolStatus(PolStatus.O);
      return this.save(polPolicy);
    }
    return polPolicy;
  }
  /**
   * 過濾param2欄位，將param1 copy到param2
   * 
   * @param policy
   * @param dbPolicy
   */
  private void copyProperty(PolPolicy policy, PolPolicy dbPolicy) {
    // Neither the copy of the stored row nor the merge changes these columns, including the audit
    // fields, policyNo, the status fields and the child collections.
    String[] ignoreColumn = {"id", "createdBy", "createdTime", "modifiedBy", "modifiedTime", "policyNo", "uwApprovalType", "uwVersion", "contractStatus", "module", "polStatus", "polItem",
        "polPlan", "polInsured"};
    BeanUtils.copyProperties(policy, dbPolicy, ignoreColumn);
  }

  @Override
  public PolPolicy setPolStatusToI(PolPolicy polPolicy) {
    // Only O moves to I, so a P policy must go through setPolStatusToO first; other statuses are
    // returned unchanged and unsaved.
    if (PolStatus.O.equals(polPolicy.getPolStatus())) {
      polPolicy.setPolStatus(PolStatus.I);
      return this.save(polPolicy);
    }
    return polPolicy;
  }
  @Override
  protected <T extends GenericItemService> GenericItemService getItemService() {
    return polItemService;
  }

  @Override
  protected <T extends GenericPlanService> GenericPlanService getPlanService() {
    return polPlanService;
  }

  @Override
  protected <T extends GenericInsuredService> GenericInsuredService getInsuredService() {
    return polInsuredService;
  }




}
