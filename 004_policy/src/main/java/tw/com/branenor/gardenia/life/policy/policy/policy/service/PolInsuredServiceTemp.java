/*
 * Manages the insured people under a policy: it saves an insured with fields derived from the
 * stored policy, checks input before insert, loads insureds in bulk from a spreadsheet roster, and
 * rebuilds an insured's coverage items from its chosen plan. insertOrUpdate is the central path:
 * the roster upload parses every row first and then sends each one through it, and a changed plan
 * makes it call the aggregation step. That step splits plan and policy items into NB1 and NB2
 * groups by the product item's rate type. It then appends new insured items, with their benefit
 * rows, to the insured before the insured is saved.
 */
package tw.com.branenor.gardenia.life.policy.policy.policy.service;

import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toMap;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

import tw.com.branenor.commons.enums.YesNo;
import tw.com.branenor.commons.message.Message;
import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.BenRelation;
import tw.com.branenor.gardenia.life.data.common.enums.BeneficiaryType;
import tw.com.branenor.gardenia.life.data.common.enums.CustomerType;
import tw.com.branenor.gardenia.life.data.common.enums.PayMethod;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.common.enums.Relation;
import tw.com.branenor.gardenia.life.data.common.enums.Sex;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.common.utils.CheckUtils;
import tw.com.branenor.gardenia.life.data.common.utils.ExcelReader;
import tw.com.branenor.gardenia.life.data.policy.policy.dao.PolInsuredDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredBen;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItemBnf;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItemBnfGroup;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPlan;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPlanItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItem;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnf;
import tw.com.branenor.gardenia.life.policy.endorse.service.PolPolicyService;
import tw.com.branenor.gardenia.life.product.service.PdtItemService;
import tw.com.branenor.util.CollectionUtils;
import tw.com.branenor.util.StringUtils;

public class PolInsuredServiceTemp extends AbstractGardeniaService<PolInsured> {

  private static final Logger log = LoggerFactory.getLogger(PolInsuredServiceTemp.class);

  @Autowired
  private PolInsuredDao dao;

  @Autowired
  private PolInsuredBenService polInsuredBenService;

  @Autowired
  private PdtItemService pdtItemService;

  @Autowired
  private PolItemService polItemService;

  @Autowired
  private PolPlanService polPlanService;

  @Autowired
  private PolInsuredItemService polInsuredItemService;

  @Autowired
  private PolPolicyService polPolicyService;



  /**
   * Properties that BeanUtils.copyProperties skips when a plan or policy item is copied into a new
   * insured item, so the copy gets no id and no audit values from its source.
   */
  String[] ignoreColumns = {"id", "createdBy", "createdTime", "modifiedBy", "modifiedTime"};

  @Override
  public GardeniaDao<PolInsured> getDao() {
    return dao;
  }

  /**
   * Fills derived fields from the stored policy, trims the beneficiaries, rebuilds coverage items
   * when the plan changed, then saves and returns the same form object. A form with no policy
   * throws NotFoundException before anything is read or written.
   */
  public PolInsured insertOrUpdate(PolInsured form) {
    PolPolicy polPolicy = Optional.ofNullable(form.getPolPolicy())
            .orElseThrow(() -> new NotFoundException("找不到該筆新契約"));
    // Status, effective date and age come from the stored policy, not from the form's copy of it.
    PolPolicy dbPolPolicy = polPolicyService.getOne(polPolicy.getId()).get();


    // Sex is always derived from the ID number, so any sex sent on the form is overwritten.
    form.setSex(CheckUtils.checkSex(form.getIdNo()));
    form.setInsuredStatus(dbPolPolicy.getPolStatus());
    form.setEffDate(dbPolPolicy.getEffDate());
    // Age is the insurance age on the policy's effective date, not the calendar age; see
    // getInsuranceAge for the half-year rounding.
    form.setAge(getInsuranceAge(form.getBirthday(), dbPolPolicy.getEffDate()));

    // 若當次異動的被保險人為主員工, 則 employeeId 及 employeeName 應與該被保險人的 idNo 與 localname 相同
    if (Relation.R00.equals(form.getRelationship())) {
      form.setEmployeeId(form.getIdNo());
      form.setEmployeeLocalName(form.getLocalName());
    }

    //非自行輸入時不保留受益人資料
    if (!BeneficiaryType.A.equals(form.getBeneficiaryType())) {
      // Only the self-entered beneficiary type keeps a beneficiary list; other types save with
      // none.
      form.setPolInsuredBens(null);
    }

    // For a new insured this blank entity stands in for the stored row, so its null plan id always
    // differs from a set form plan id.
    PolInsured dbInsured = new PolInsured();
    if (form.getId() != null) {
      dbInsured = dao.getOne(form.getId());
      log.debug("update polInsured method");
      if (BeneficiaryType.A.equals(form.getBeneficiaryType())) {

        //自行輸入，但於新增異動後，將不需要的資料清掉
        List<Long> formId = form.getPolInsuredBens().stream().map(ben -> ben.getId())
                .collect(Collectors.toList());
        // Stored beneficiaries whose id is not in the form's list are deleted. Form entries
        // without an id are new ones and match no stored row, so they delete nothing.
        dbInsured.getPolInsuredBens().stream().filter(ben -> !formId.contains(ben.getId()))
                .forEach(ben -> polInsuredBenService.delete(ben));
      }
    }

    // 是否有選擇計劃別? and 計劃別有改變 ? 要重新彙總 nb 的項目
    if (form.getPolicyPlanId() != null) {
      //塞入計劃別的代碼
      PolPlan polPlan = polPlanService.getOne(form.getPolicyPlanId())
              .orElseThrow(() -> new NotFoundException("找不到此筆計劃別"));
      // The plan's numeric code is stored on the insured as text.
      form.setPlanCode(String.valueOf(polPlan.getCode()));

      // Items are rebuilt only when the plan changed. An update that keeps the same plan leaves
      // the existing insured items alone.
      if (!form.getPolicyPlanId().equals(dbInsured.getPolicyPlanId())) {
        if (form.getId() != null) {
          // Old items are removed before the new plan's items are appended. Otherwise an update
          // would keep the previous plan's coverage alongside the new one.
          polInsuredItemService.deleteByPolInsured(dbInsured);
        }
        aggregateNbOneExpenseByPlanIdAndByRelationShip(form.getPolicyPlanId(),
                form.getRelationship(), form);
      }
    }

    log.debug("form={}", form);
    save(form);
    return form;
  }


  /**
   * Gathers every failed check as a message instead of throwing; an empty list means the form
   * passed. Three checks run: a self-entered beneficiary type needs at least one beneficiary, a
   * non-main insured's employee id must match a main insured on the same policy, and a
   * natural-person ID number must pass the format check.
   */
  public List<Message> validateInsert(PolInsured form) {
    List<Message> messageList = new ArrayList<>();

    if (BeneficiaryType.A.equals(form.getBeneficiaryType())
            && CollectionUtils.isNullOrEmpty(form.getPolInsuredBens())) {
      messageList.add(new Message("受益人資訊", "受益人類型為自行輸入時，至少需要有一筆受益人資料"));
    }

    //主員工ID存在檢查
    if (!employeeIdExist(form)) {
      messageList.add(new Message("主員工ID", "該員工ID不存在"));
    }

    //身分證字號檢查
    if (CustomerType.N.equals(form.getCustomerType())
            && !StringUtils.isNullOrEmpty(form.getIdNo())
            && !CheckUtils.checkIdNo(form.getIdNo())) {
      messageList.add(new Message("身份證字號", "身分證字號格式不正確"));
    }

    return messageList;
  }

  /**
   * True unless the insured is not the main employee and names an employee id that no R00 insured
   * on the same policy has as ID number. An empty employee id or an R00 insured always passes.
   */
  boolean employeeIdExist(PolInsured polInsured) {
    if (!Relation.R00.equals(polInsured.getRelationship())
            && !StringUtils.isNullOrEmpty(polInsured.getEmployeeId())) {
      // 當輸入的 employeeId 為該保單下身分別為 R00 的 idNo 時, 判定為存在
      // 當輸入的 employeeId 不存在該保單下, 則判定為 employeeId 不存在
      return !CollectionUtils.isNullOrEmpty(dao.findByPolPolicyAndIdNoAndRelationship
              (polInsured.getPolPolicy(), polInsured.getEmployeeId(), Relation.R00));
    }
    return true;
  }


  /**
   * Builds the insured's items for a plan. Matching everywhere is by item code equality. The
   * policy items are kept only when their code is both an NB1 (or NB2) product item and an item of
   * the plan. A missing plan falls back to an empty PolPlan.
   */
  public void aggregateNbOneExpenseByPlanIdAndByRelationShip(Long policyPlanId,
                                                             Relation relationship,
                                                             PolInsured polInsured) {
    //1. 拿到該保單的所有保障項目
    List<PolItem> polItems = polItemService.getByPolPolicy(polInsured.getPolPolicy());
    //2. 拿到所有保險項目(used for filtering out nb-1/2 項目)
    List<PdtItem> pdtItems = pdtItemService.getAll();
    //2.1 拿到所有保險項目的 nb-1/2 item
    List<PdtItem> nb1PdtItems = pdtItems.stream()
            .filter(pdtItem -> RateCalculateType.NB1.equals(pdtItem.getRateCalculateType()))
            .collect(toList());
    List<PdtItem> nb2PdtItems = pdtItems.stream()
            .filter(pdtItem -> RateCalculateType.NB2.equals(pdtItem.getRateCalculateType()))
            .collect(toList());
    //3. 取得計畫別
    PolPlan polPlan = polPlanService.getOne(policyPlanId).orElse(new PolPlan());

    //3.1 將計畫別切成 nb1/2
    List<PolPlanItem> nb1PolPlanItems = polPlan.getPolPlanItems().stream()
            .filter(polPlanItem -> (nb1PdtItems.stream()
                    .anyMatch(pdtItem -> pdtItem.getCode().equals(polPlanItem.getCode()))))
            .collect(Collectors.toList());
    List<PolPlanItem> nb2PolPlanItems = polPlan.getPolPlanItems().stream()
            .filter(polPlanItem -> (nb2PdtItems.stream()
                    .anyMatch(pdtItem -> pdtItem.getCode().equals(polPlanItem.getCode()))))
            .collect(Collectors.toList());

    //4. 將該保單的Item 切成 nb1/nb2
    List<PolItem> nb1PolItems = polItems.stream()
            .filter(polItem -> nb1PdtItems.stream() //先篩選出nb1涵蓋的哪些item
                    .anyMatch(pdtItem -> pdtItem.getCode().equals(polItem.getCode())))
            .filter(polItem -> (nb1PolPlanItems.stream()
                    .anyMatch(polPlanItem -> polPlanItem.getCode().equals(polItem.getCode()))))
            .collect(toList());

    List<PolItem> nb2PolItems = polItems.stream()
            .filter(polItem -> nb2PdtItems.stream()
                    .anyMatch(pdtItem -> pdtItem.getCode().equals(polItem.getCode())))
            .filter(polItem -> (nb2PolPlanItems.stream()
                    .anyMatch(polPlanItem -> polPlanItem.getCode().equals(polItem.getCode()))))
            .collect(toList());

    //5.1 nb1 insert/update polInsuredItem
    insertUpdateNb1(polInsured, nb1PdtItems, nb1PolPlanItems, nb1PolItems);

    //5.2 nb2 insert/update polInsuredItem
    insertUpdateNb2(polInsured, nb2PdtItems, nb2PolPlanItems, nb2PolItems);
  }


  /**
   * Makes one NB1 insured item per NB1 plan item, copying the plan item's properties except
   * ignoreColumns. It gives the item one benefit row per benefit of the product item with the same
   * code, each row carrying the plan item's insured amount.
   */
  private void insertUpdateNb1(PolInsured polInsured, List<PdtItem> pdtItems,
                               List<PolPlanItem> nb1PlanItem, List<PolItem> nb1PolItems) {

    log.debug("nb1 polInsured={}", polInsured);

    for (PolPlanItem polPlanItem : nb1PlanItem) {
      PolInsuredItem polInsuredItem = new PolInsuredItem();
      BeanUtils.copyProperties(polPlanItem, polInsuredItem, ignoreColumns);
      polInsuredItem.setRateCalculateType(RateCalculateType.NB1);

      // Looks up the product item with the same code as the plan item; the first match wins.
      PdtItem pdtItem = pdtItems.stream()
              .filter(pdtItemEntry -> polPlanItem.getCode().equals(pdtItemEntry.getCode()))
              .findFirst()
              .orElse(null);

      //新增/修改 insuredItemBnf
      List<PolInsuredItemBnf> polInsuredItemBnfs = Lists.newArrayList();

      for (PdtItemBnf pdtItemBnf : pdtItem.getPdtItemBnfs()) {
        PolInsuredItemBnf polInsuredItemBnf = new PolInsuredItemBnf();
        polInsuredItemBnf.setCode(pdtItemBnf.getCode());
        polInsuredItemBnf.setInsAmount(polPlanItem.getInsAmount());
        polInsuredItemBnfs.add(polInsuredItemBnf);
      }

      polInsuredItem.setPolInsuredItemBnfs(polInsuredItemBnfs);
      polInsuredItem.setPolInsured(polInsured);

      log.debug("nb1 polInsuredItem={}", polInsuredItem);

      // The item list is created on first use; later items are appended to the insured's existing
      // list.
      if (CollectionUtils.isNullOrEmpty(polInsured.getPolInsuredItems())) {
        polInsured.setPolInsuredItems(Lists.newArrayList(polInsuredItem));
      } else {
        polInsured.getPolInsuredItems().add(polInsuredItem);
      }
    }
  }

  /**
   * Makes one NB2 insured item per NB2 policy item. Benefit rows come from the policy item's
   * benefit groups that some NB2 plan item references by group id, read slot by slot from numbered
   * properties.
   */
  private void insertUpdateNb2(PolInsured polInsured, List<PdtItem> nb2PdtItems,
                               List<PolPlanItem> nb2PlanItems, List<PolItem> nb2PolItems) {

    log.debug("nb2 polInsured={}", polInsured);

    for (PolItem polItem : nb2PolItems) {
      PolInsuredItem polInsuredItem = new PolInsuredItem();
      BeanUtils.copyProperties(polItem, polInsuredItem, ignoreColumns);
      polInsuredItem.setRateCalculateType(RateCalculateType.NB2);

      //新增/修改 insuredItemBnf
      List<PolInsuredItemBnf> polInsuredItemBnfs = Lists.newArrayList();

      List<PolItemBnfGroup> polItemBnfGroups = polItem.getPolItemBnfGroups().stream()
              .filter(polItemBnfGroup -> nb2PlanItems.stream()
                      .anyMatch(planItem -> planItem.getBnfGroupId().equals(polItemBnfGroup.getId()))) //只保留計畫別有用到的給付群組
              .collect(toList());

      log.debug("polItemBnfGroups={}", polItemBnfGroups);

      for (PolItemBnfGroup polItemBnfGroup : polItemBnfGroups) {
        log.debug("polItemBnfGroup={}", polItemBnfGroup);

        // The number of benefit slots to read equals the number of benefits on the product item
        // with the same code, or the benefit count of an empty PdtItem when none matches.
        int size = nb2PdtItems.stream()
                .filter(pdtItem -> pdtItem.getCode().equals(polItem.getCode()))
                .findFirst()
                .orElse(new PdtItem())
                .getPdtItemBnfs().size();

        log.debug("size={}", size);

        // Slots are numbered from 1. With size 3 this reads bnfCode1/insAmount1,
        // bnfCode2/insAmount2 and bnfCode3/insAmount3 from the group by property name.
        for (int i = 1; i <= size; i++) {

          PolInsuredItemBnf polInsuredItemBnf = new PolInsuredItemBnf();
          copyAttribute(polItemBnfGroup, "bnfCode" + i, polInsuredItemBnf, "code");
          copyAttribute(polItemBnfGroup, "insAmount" + i, polInsuredItemBnf, "insAmount");

          log.debug("polInsuredItemBnf={}", polInsuredItemBnf);

          //保險金額不為零
          if (polInsuredItemBnf.getInsAmount().compareTo(new BigDecimal("0")) != 0) {
            polInsuredItemBnf.setPolInsuredItem(polInsuredItem);
            polInsuredItemBnfs.add(polInsuredItemBnf);
          }
        }
      }

      polInsuredItem.setPolInsuredItemBnfs(polInsuredItemBnfs);
      polInsuredItem.setPolInsured(polInsured);

      log.debug("nb2 polInsuredItem={}", polInsuredItem);

      if (CollectionUtils.isNullOrEmpty(polInsured.getPolInsuredItems())) {
        polInsured.setPolInsuredItems(Lists.newArrayList(polInsuredItem));
      } else {
        polInsured.getPolInsuredItems().add(polInsuredItem);
      }
    }
  }

  /**
   * Copies one JavaBeans property by name through its getter and setter, which makes numbered
   * source properties reachable from a loop. The value is copied only when both property types
   * have the same class name, and string values are trimmed. Introspection and invocation errors
   * are logged and swallowed, leaving the destination property unchanged.
   */
  private void copyAttribute(Object src, String srcColumnName, Object dst, String dstColumnName) {
    try {
      PropertyDescriptor writer = new PropertyDescriptor(dstColumnName, dst.getClass());
      PropertyDescriptor reader = new PropertyDescriptor(srcColumnName, src.getClass());
      Object value = reader.getReadMethod().invoke(src);
      Class<?> sourceType = reader.getPropertyType();
      Class<?> destionationType = writer.getPropertyType();
      if (sourceType.getName().equals(destionationType.getName())) {
        Object tempValue = value;
        if (tempValue instanceof String) {
          tempValue = tempValue.toString().trim();
        }
        writer.getWriteMethod().invoke(dst, tempValue);
      }
    } catch (IntrospectionException e) {
      log.error(e.getMessage(), e);
    } catch (IllegalAccessException e) {
      log.error(e.getMessage(), e);
    } catch (IllegalArgumentException e) {
      log.error(e.getMessage(), e);
    } catch (InvocationTargetException e) {
      log.error(e.getMessage(), e);
    }
  }


  /**
   * Maps item code to the rate column for the relationship: R00 uses the insured rate, R01 the
   * companion rate, R02 the child rate and R03 the parent rate. Any other relationship gives an
   * empty map. Collectors.toMap throws IllegalStateException when two items share a code.
   */
  private Map<String, BigDecimal> getRatesByRelationshipFromPolItems(Relation relationship,
                                                                     List<PolItem> policyPlanNb1Items) {
    log.debug("給定新契約單以及計劃別之下的所有保險項目【可選集合】, 正在根據【身分別】從中取出【對應的費率】");
    log.debug("身分別 ={}", relationship);
    log.debug("【可選集合】={}", policyPlanNb1Items);
    Map<String, BigDecimal> itemsRatesMap;
    switch (relationship) {
      case R00: itemsRatesMap = policyPlanNb1Items.stream()
              .collect(toMap(b -> b.getCode(), b -> b.getInsuredRate()));
        break;
      case R01: itemsRatesMap = policyPlanNb1Items.stream()
              .collect(toMap(b -> b.getCode(), b -> b.getCompanionRate()));
        break;
      case R02: itemsRatesMap = policyPlanNb1Items.stream()
              .collect(toMap(b -> b.getCode(), b -> b.getChildRate()));
        break;
      case R03: itemsRatesMap = policyPlanNb1Items.stream()
              .collect(toMap(b -> b.getCode(), b -> b.getParentRate()));
        break;
      default: log.debug("名冊輸入的身份別不存在");
        itemsRatesMap = Maps.newLinkedHashMap();
    }
    return itemsRatesMap;
  }




  
  /**
   * Every row is parsed before any insert, so a malformed row throws before any insured is saved.
   * Each parsed insured is then given the policy and goes through insertOrUpdate in row order.
   */
  public void uploadInsuredNameList(File excelFile, PolPolicy polPolicy) throws IOException {
    List<PolInsured> polInsureds = splitExcel2PolInsureds(excelFile, polPolicy);
    for (PolInsured polInsured : polInsureds) {
      polInsured.setPolPolicy(polPolicy);
      insertOrUpdate(polInsured);
    }
  }

  /**
   * Each text row from the reader holds fields separated by the literal "(;)". Columns 0 to 28 are
   * fixed insured fields, and from column 29 on come beneficiaries of five columns each. Numeric,
   * date and enum columns throw on malformed text.
   */
  private List<PolInsured> splitExcel2PolInsureds(File excelFile, PolPolicy polPolicy) throws IOException {
    List<PolInsured> polInsureds = Lists.newArrayList();
    List<String> excelfile2Txt = ExcelReader.readExcel(excelFile);
    for (String entry : excelfile2Txt) {
      // Pattern.quote makes the separator literal. The -1 limit keeps empty trailing fields, which
      // the beneficiary loop count relies on.
      List<String> insuredStr = Arrays.asList(entry.split(Pattern.quote("(;)"), -1));
      log.debug("insuredStr={}", insuredStr);
      PolInsured polInsured = new PolInsured();
      polInsured.setOrderSeq(Integer.parseInt(insuredStr.get(0)));
      // Column 2 is the plan code, resolved to the plan id within this policy.
      PolPlan polPlan = polPlanService.getByPolPolicyAndCode(polPolicy, Integer.parseInt(insuredStr.get(2)));
      polInsured.setPolicyPlanId(polPlan.getId());
      polInsured.setCustomerType(CustomerType.valueOf(insuredStr.get(3)));
      polInsured.setIdNo(insuredStr.get(4));
      polInsured.setSex(Sex.getSexMapping(insuredStr.get(4)));
      polInsured.setBirthday(string2LocalDate(insuredStr.get(5)));
      polInsured.setAge(getInsuranceAge(string2LocalDate(insuredStr.get(5)), polPolicy.getEffDate()));
      polInsured.setLocalName(insuredStr.get(6));
      polInsured.setNationType(insuredStr.get(7));
      // Only the first two characters of the relationship cell are used as its code; pay method
      // uses the first two characters and beneficiary type the first one.
      polInsured.setRelationship(Relation.getRelationMapping(insuredStr.get(8).substring(0, 2)));
      polInsured.setZipCode(insuredStr.get(9));
      polInsured.setAddress(insuredStr.get(10));
      polInsured.setTel(insuredStr.get(11));
      polInsured.setMobile(insuredStr.get(12));
      polInsured.setEmail(insuredStr.get(13));
      polInsured.setHeight(Integer.parseInt(insuredStr.get(14)));
      polInsured.setWeight(Integer.parseInt(insuredStr.get(15)));
      polInsured.setJobDescription(insuredStr.get(16));
      polInsured.setJobLevel(insuredStr.get(17));
      polInsured.setJobTitle(insuredStr.get(18));
      // Only the exact text "是" counts as yes; any other value, including empty, becomes no.
      polInsured.setIsHealInformed("是".equals(insuredStr.get(19)) ? YesNo.Y : YesNo.N);
      polInsured.setRemark(insuredStr.get(20));
      polInsured.setHiredDate(string2LocalDate(insuredStr.get(21)));
      polInsured.setSalary(new BigDecimal(insuredStr.get(22)));
      polInsured.setOccupationalSalary(new BigDecimal(insuredStr.get(23)));
      polInsured.setMonthlyInsuranceSalary(new BigDecimal(insuredStr.get(24)));
      polInsured.setTotalSalary(new BigDecimal(insuredStr.get(25)));
      String[] payDate = insuredStr.get(26).split("-");
      polInsured.setPayDate(LocalDate.of(Integer.parseInt(payDate[0]), Integer.parseInt(payDate[1]), Integer.parseInt(payDate[2])));
      polInsured.setPayMethod(PayMethod.valueOf(insuredStr.get(27).substring(0, 2)));
      polInsured.setBeneficiaryType(BeneficiaryType.getBeneficiaryTypeMapping(insuredStr.get(28).substring(0, 1)));

      //受益人資料自第 29 欄開始
      List<PolInsuredBen> polInsuredBens = Lists.newArrayList();

      // With one beneficiary the row splits into 35 entries, so the bound is 5 and only i = 0
      // runs, reading columns 29 to 33. With two beneficiaries there are 40 entries, the bound is
      // 10, and i is 0 and then 5.
      for (int i = 0; i < insuredStr.size() - 30; i = i + 5) { // 每位受益人 5 欄, 末項為列尾分隔後的空字串
        PolInsuredBen polInsuredBen = new PolInsuredBen();
        polInsuredBen.setRelationship(BenRelation.getBenRelationMapping(insuredStr.get(29 + i).substring(0, 1)));
        polInsuredBen.setLocalName(insuredStr.get(30 + i));
        polInsuredBen.setIdNo(insuredStr.get(31 + i));
        polInsuredBen.setBenefitOrder(Integer.parseInt(insuredStr.get(32 + i)));
        polInsuredBen.setBenefitRatio(Integer.parseInt(insuredStr.get(33 + i)));
        polInsuredBens.add(polInsuredBen);
      }
      polInsured.setPolInsuredBens(polInsuredBens);

      log.debug("polInsured={}", polInsured);
      polInsureds.add(polInsured);
    }

    return polInsureds;
  }

  /**
   * Insurance age is the whole years from birth to the effective date, plus one when the effective
   * date is more than six months past the last birthday. For birth 1990-01-15 and effective date
   * 2020-08-01, whole years are 30 and the cutoff is 2020-07-15; the date is after it, so the age
   * is 31. On 2020-07-15 itself it stays 30. A null date or a negative result gives 0.
   */
  private int getInsuranceAge(LocalDate birth, LocalDate effDate) {
    log.debug("birth={}, effDate={}", birth, effDate);
    if (birth != null && effDate != null) {
      int age = Math.toIntExact(ChronoUnit.YEARS.between(birth, effDate));
      //足歲後超過半年則保險年齡加一
      birth = birth.plusYears(age).plusMonths(6);
      if (effDate.isAfter(birth)) {
        age = age + 1;
      }
      log.debug("InsuranceAge={}", age);
      return age < 0 ? 0 : age;
    }

    return 0;
  }

  /**
   * Expects year-month-day separated by hyphens. Each part is parsed as an integer, so "2020-7-5"
   * works, and LocalDate.of throws on an impossible date.
   */
  private LocalDate string2LocalDate(String date) {
    String[] dateEntry = date.split("-");
    return LocalDate.of(Integer.parseInt(dateEntry[0]), Integer.parseInt(dateEntry[1]), Integer.parseInt(dateEntry[2]));
  }


}
