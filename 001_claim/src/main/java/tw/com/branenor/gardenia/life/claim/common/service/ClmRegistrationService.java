/*
 * Validates and saves claim registrations and answers lookups about an accident.
 * validateRegistration collects user-facing messages without throwing. insertOrUpdate either
 * creates a registration with a new case number and an opening remark, or loads the stored one,
 * appends a remark when the status pair changed, copies fields across and replaces the
 * accident-cause and calculation-result collections. getApplyTimes and getApplyItems answer
 * per-accident queries through the DAO and the policy and item-mapping services.
 */
package tw.com.branenor.gardenia.life.claim.common.service;

import com.google.common.collect.Lists;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.commons.message.Message;
import tw.com.branenor.data.entity.GenericEntity;
import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.gardenia.life.claim.setting.service.SetClmItemMappingService;
import tw.com.branenor.gardenia.life.data.claim.common.dao.ClmRegistrationDao;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmAccidentCause;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRemark;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmStatus;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmSubStatus;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmItemMapping;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericItem;
import tw.com.branenor.gardenia.life.data.common.enums.PolStatus;
import tw.com.branenor.gardenia.life.data.common.enums.Priority;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmAccidentCause;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.integration.claim.service.SetClmAccidentCauseService;
import tw.com.branenor.gardenia.life.integration.service.CountryService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolInsuredService;
import tw.com.branenor.util.BeanUtils;
import tw.com.branenor.util.CollectionUtils;
import tw.com.branenor.util.StringUtils;

@Service
public class ClmRegistrationService extends AbstractGardeniaService<ClmRegistration> {

  private static final Logger log = LoggerFactory.getLogger(ClmRegistrationService.class);

  @Autowired
  private ClmRegistrationDao dao;

  @Autowired
  private CaseNoService caseNoService;

  @Autowired
  private PolInsuredService polInsuredService;

  @Autowired
  private SetClmAccidentCauseService setClmAccidentCauseService;

  @Autowired
  private SetClmItemMappingService setClmItemMappingService;
  
  @Autowired
  private CountryService countryService;

  @Override
  public GardeniaDao<ClmRegistration> getDao() {
    return dao;
  }

  /**
   * Returns an empty list when the form passes. Every check runs, and each failure adds one
   * message keyed by a field label, so several messages can come back together.
   */
  public List<Message> validateRegistration(ClmRegistration form) {
    List<Message> messages = Lists.newArrayList();

    // The accident-cause checks run only when causes are given, so an empty list also skips the
    // primary-cause requirement.
    if (CollectionUtils.isNotNullAndEmpty(form.getClmAccidentCauses())) {
      if (!form.getClmAccidentCauses().stream()
          .anyMatch(clmAccidentCause -> Priority.PRIMARY.equals(clmAccidentCause.getPriority()))) {
        messages.add(new Message("主要事故原因", "主要事故原因為必填"));
      }

      // Each cause entry must have its accident cause set, because its code is read here.
      List<String> codes = form.getClmAccidentCauses().stream()
          .map(ClmAccidentCause::getAccidentCause).map(As400ClmAccidentCause::getCode)
          .collect(Collectors.toList());
      // Compares the number of entries with how many configured causes match the codes. Any
      // difference flags an invalid code.
      if (form.getClmAccidentCauses().size() != setClmAccidentCauseService
          .countByCodeIn(codes).longValue())
        messages.add(new Message("主要/次要事故原因", "請輸入正確的事故代碼"));

      // A set drops repeats, so codes A, B, A give a list size of 3 against a set size of 2 and
      // add the duplicate message.
      if (codes.size() > new HashSet<>(codes).size()) {
        messages.add(new Message("主要/次要事故原因", "請勿輸入重複的事故代碼"));
      }
    }

    // When the country is TW, all three further location fields must be filled.
    if ("TW".equals(form.getAccidLoc1()) && (StringUtils.isNullOrEmpty(form.getAccidLoc2())
        || StringUtils.isNullOrEmpty(form.getAccidLoc3())
        || StringUtils.isNullOrEmpty(form.getAccidLoc4())))
      messages.add(new Message("事故地點", "請輸入縣市、鄉鎮市區和郵遞區號"));

    // A non-empty country code must match exactly one country under countByCodeLike. Zero matches
    // and several matches both fail.
    if (StringUtils.isNotEmpty(form.getAccidLoc1()) && countryService.countByCodeLike(form.getAccidLoc1()) != 1L)
      messages.add(new Message("事故地點(國家)", "請輸入正確的國家代碼"));

    // The accident person's ID must have at least one insured record.
    if (StringUtils.isNotEmpty(form.getAccidId())
        && polInsuredService.getByIdNo(form.getAccidId()).isEmpty())
      messages.add(new Message("保單", "無此ID的承保資料"));

    return messages;
  }

  /**
   * A null id means a new registration. Otherwise the stored entity is loaded, changed in place
   * and saved.
   */
  public ClmRegistration insertOrUpdate(ClmRegistration form) {
    // The property copy skips the identity and audit columns and the child collections. The
    // children are handled below or left as stored.
    String[] ignoreColumns = {"id", "createdBy", "createdTime", "modifiedBy", "modifiedTime",
        "clmAccidentCauses", "clmLifeInsurance", "clmPolicies", "clmOtherDetails", "clmRemarks", "clmCalculationResults"};

    if (form.getId() == null) {
      // The case number comes from CaseNoService's yearly counter before the save.
      form.setCaseNo(caseNoService.getCaseNo());
      form.setStatus(ClmStatus.PROCESSING);

      // A new registration starts with exactly one remark, recording status PROCESSING with the
      // default sub-status.
      form.setClmRemarks(Lists.newArrayList(writeInsertRemark(form)));

      return save(form);

    } else {
      // An unknown id raises NotFoundException with the id in its message.
      ClmRegistration dbClmRegistration = getOne(form.getId()).orElseThrow(
          () -> new NotFoundException("賠案受理資料不存在 id:" + form.getId()));

      // This must run before copyProperties, because it compares the stored status pair with the
      // form's. After the copy they would match and no remark would be written.
      dbClmRegistration.getClmRemarks().addAll(checkInsertRemark(form, dbClmRegistration));

      BeanUtils.copyProperties(form, dbClmRegistration, ignoreColumns);

      // Causes are replaced only when the form sends some, so a null or empty list keeps the
      // stored causes. Each incoming cause is first stamped with the stored case number.
      if (CollectionUtils.isNotNullAndEmpty(form.getClmAccidentCauses())) {
        form.getClmAccidentCauses().stream().forEach(clmAccidentCause -> clmAccidentCause
            .setCaseNo(dbClmRegistration.getCaseNo()));
        
        // Clearing and refilling keeps the stored entity's own collection object instead of
        // assigning a new list.
        dbClmRegistration.getClmAccidentCauses().clear();
        dbClmRegistration.getClmAccidentCauses().addAll(form.getClmAccidentCauses());
      }

      // Unlike the causes, a non-null but empty result list clears the stored results. Only null
      // leaves them untouched.
      if(form.getClmCalculationResults() != null) {
        dbClmRegistration.getClmCalculationResults().clear();
        dbClmRegistration.getClmCalculationResults().addAll(form.getClmCalculationResults());
      }
      
      return save(dbClmRegistration);
    }
  }

  /**
   * Builds the opening remark for a new registration, tagged with table name C_RGST and the form's
   * handler.
   */
  public ClmRemark writeInsertRemark(ClmRegistration form) {
    ClmRemark remark = new ClmRemark();
    remark.setStatus(ClmStatus.PROCESSING);
    remark.setSubStatus(ClmSubStatus.DEFAULT);
    remark.setHandlerId(form.getHandlerId());
    remark.setTableName("C_RGST");
    return remark;
  }

  public List<ClmRemark> checkInsertRemark(ClmRegistration form,
      ClmRegistration dbClmRegistration) {
    List<ClmRemark> remarks = Lists.newArrayList();
    // Enum constants compare by identity, so a change in either status or sub-status yields one
    // remark holding the form's new pair. When neither changed, the list is empty.
    if (dbClmRegistration.getStatus() != form.getStatus()
        || dbClmRegistration.getSubStatus() != form.getSubStatus()) {
      ClmRemark remark = new ClmRemark();
      remark.setStatus(form.getStatus());
      remark.setSubStatus(form.getSubStatus());
      remark.setHandlerId(form.getHandlerId());
      remark.setTableName("C_RGST");
      remarks.add(remark);
    }
    return remarks;
  }

  /**
   * 取得事故日申請次數
   * 
   * @param accidId 事故者ID
   * @param accidDate 事故日
   * @return
   */
  public Long getApplyTimes(String accidId, LocalDate accidDate) {
    // Counts stored registrations with the same accident-person ID and accident date.
    return dao.countByAccidIdAndAccidDate(accidId, accidDate);
  }

  /**
   * 取得事故日所有有效保單受益項目
   * 
   * @param accidId 事故者ID
   * @param accidDate 事故日
   * @return
   */
  public List<Long> getApplyItems(String accidId, LocalDate accidDate) {
    // Selects insured records for the ID whose policy period covers the accident date, inclusive
    // at both ends, and whose policy status is S.
    List<PolInsured> polInsureds = polInsuredService
        .getByIdNoAndEffDateLessThanEqualAndExpDateGreaterThanEqualAndPolStatusIs(
            accidId, accidDate, accidDate, PolStatus.S);
    // Collects the distinct item codes across all of those policies.
    List<String> codes = polInsureds.stream().map(PolInsured::getPolPolicy)
        .flatMap(polPolicy -> polPolicy.getPolItem().stream()).map(GenericItem::getCode)
        .distinct().collect(Collectors.toList());
    // With no codes the mapping lookup is skipped, and the method falls through to return an empty
    // list.
    if (CollectionUtils.isNotNullAndEmpty(codes)) {
      List<SetClmItemMapping> setClmItemMappings = setClmItemMappingService.getByPdtItemCodeIn(codes);
      // Mappings without apply items are skipped. The ids of the remaining apply items are merged
      // without repeats, so mappings giving 1,2 and 2,3 return 1,2,3.
      return setClmItemMappings.stream().filter(
          setClmItemMapping -> CollectionUtils.isNotNullAndEmpty(setClmItemMapping.getApplyItems()))
          .flatMap(setClmItemMapping -> setClmItemMapping.getApplyItems().stream())
          .map(GenericEntity::getId).distinct().collect(Collectors.toList());
    }
    return Lists.newArrayList();
  }

}
