/*
 * Imports an Excel list of insured persons for one policy and replaces the policy's insureds with
 * it when every row is valid. uploadInsuredNameList reads the sheet into string rows,
 * splitExcel2PolInsureds maps each row by column position into a PolInsured with beneficiaries,
 * and bean, form and employee-link checks append messages to that row's error list. The employee
 * check also sees rows accepted earlier in the same file, so row order matters. Only an error-free
 * upload deletes insureds absent from the new list and saves the rest; otherwise just the error
 * summary is returned.
 */
package tw.com.branenor.gardenia.life.policy.policy.policy.service;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import tw.com.branenor.commons.enums.YesNo;
import tw.com.branenor.commons.message.Message;
import tw.com.branenor.gardenia.life.data.common.enums.BenRelation;
import tw.com.branenor.gardenia.life.data.common.enums.BeneficiaryType;
import tw.com.branenor.gardenia.life.data.common.enums.CustomerType;
import tw.com.branenor.gardenia.life.data.common.enums.DisabilityLevel;
import tw.com.branenor.gardenia.life.data.common.enums.Marriage;
import tw.com.branenor.gardenia.life.data.common.enums.PayMethod;
import tw.com.branenor.gardenia.life.data.common.enums.Relation;
import tw.com.branenor.gardenia.life.data.common.enums.Sex;
import tw.com.branenor.gardenia.life.data.common.utils.CheckUtils;
import tw.com.branenor.gardenia.life.data.common.utils.ExcelReader;
import tw.com.branenor.gardenia.life.data.common.utils.FunctionUtils;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredBen;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredUploadDetailForm;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredUploadHeaderForm;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPlan;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.data.policy.policy.validation.PolInsuredValidation;
import tw.com.branenor.gardenia.life.integration.service.As400SettingValidateService;
import tw.com.branenor.util.CollectionUtils;
import tw.com.branenor.util.StringUtils;

/**
 * 被保人名單上傳
 */
@Service
public class PolInsuredUploadService {

	private static final Logger log = LoggerFactory.getLogger(PolInsuredUploadService.class);
	
	/**
	 * Resolves the plan code read from the sheet to the policy's plan, whose id is stored on the
	 * insured.
	 */
	@Autowired
	private PolPlanService polPlanService;
	
	/**
	 * Supplies form validation for an insured, the final insertOrUpdate for each accepted row, and
	 * the delete by a list of ids.
	 */
	@Autowired
	private PolInsuredService polInsuredService;
	
	@Autowired
	private PolInsuredBenService polInsuredBenService;
	
	/**
	 * Bean Validation engine, run with the PolInsuredSave group on both the insured and each of
	 * its beneficiaries.
	 */
	@Autowired
	private Validator validator;
	
	/**
	 * Used only by validateCode to check occupation codes and disability type codes.
	 */
	@Autowired
	private As400SettingValidateService as400SettingValidateService;

	/**
	 * Returns a header with the total row count, the error row count and one detail per failing
	 * row, each holding that row's order number and its messages joined with <br/>. The write is
	 * all or nothing: a single failing row leaves the policy unchanged. An empty sheet passes with
	 * zero errors, so the delete step then removes every insured already on the policy.
	 */
	public PolInsuredUploadHeaderForm uploadInsuredNameList(File excelFile, PolPolicy polPolicy) throws IOException {
		
		List<PolInsured> polInsureds = Lists.newArrayList();
		List<LinkedList<String>> excelData = ExcelReader.readExcel2TwoDimensionList(excelFile);
		log.debug("excelData={}", excelData);

		PolInsuredUploadHeaderForm header = new PolInsuredUploadHeaderForm();
		List<PolInsuredUploadDetailForm> polInsuredUploadDetailForms = Lists.newArrayList();

		int totalCount = 0;
		int erorrCount = 0;
		try {
			for (LinkedList<String> row : excelData) {
				// Each row gets its own message list, and every parse and check step below appends
				// to it.
				List<String> errorMessage = Lists.newArrayList();
				PolInsured polInsured = splitExcel2PolInsureds(row, polPolicy, errorMessage);
				
				// All three checks run even when parsing already found errors, so one row can
				// report several problems at once.
				beanValidateUploadFile(polInsured, errorMessage);
				formValidateUploadFile(polInsured, errorMessage);
				// Only earlier rows that passed every check are in polInsureds, so a dependent can
				// refer to an employee listed above it in the sheet but not below it.
				employeeIdExist(polPolicy, polInsureds, polInsured, errorMessage);

				if (CollectionUtils.isNotNullAndEmpty(errorMessage)) {
					PolInsuredUploadDetailForm polInsuredUploadDetailForm = new PolInsuredUploadDetailForm();
					// Rows are identified by the order number read from their own first column,
					// not by their position in the sheet.
					polInsuredUploadDetailForm.setRowSeq(polInsured.getOrderSeq());
					polInsuredUploadDetailForm.setErrorMessage(errorMessage.stream().map(Object::toString).collect(Collectors.joining("<br/>")));
					polInsuredUploadDetailForms.add(polInsuredUploadDetailForm);
					erorrCount++;
				} else {
					polInsureds.add(polInsured);
				}
				totalCount++;
			}
		} catch (Exception e) { //NOSONAR
			e.printStackTrace();
			// Any exception escaping the loop, such as a runtime exception from a parser or a row
			// with too few columns, collapses the result into one generic message placed at the
			// row after the last one counted. Example: a failure on the third row after two rows
			// were counted gives rowSeq 3.
			PolInsuredUploadDetailForm polInsuredUploadDetailForm = new PolInsuredUploadDetailForm();
			polInsuredUploadDetailForm.setRowSeq(totalCount + 1);
			polInsuredUploadDetailForm.setErrorMessage("檔案格式錯誤!");
			polInsuredUploadDetailForms.add(polInsuredUploadDetailForm);

			// Marks every row of the sheet as failed so the write below is skipped, even though
			// rows accepted before the failure remain in polInsureds.
			totalCount = excelData.size();
			erorrCount = totalCount;
		}

		header.setPolInsuredUploadDetailForms(polInsuredUploadDetailForms);
		header.setTotalCount(totalCount);
		header.setErrorCount(erorrCount);

		// The delete step must come first: it copies the ids of matching existing insureds onto
		// the new objects, so insertOrUpdate receives them carrying the existing ids.
		if(erorrCount == 0) {
			deletePolInsured(polPolicy, polInsureds);
			polInsureds.forEach(polInsured -> polInsuredService.insertOrUpdate(polInsured, polPolicy));
		}

		log.debug("header={}", header);
		return header;
	}

	/**
	 * 刪除在新名單裡不存在的 insured
	 * 
	 * @param polPolicy
	 * @param polInsureds
	 */
	private void deletePolInsured(PolPolicy polPolicy, List<PolInsured> polInsureds) {
		// 新名單中已存在的 insured (同身分證字號) 沿用其 id 與計劃別代碼、生效日、狀態, 改為更新
		polInsureds.forEach(newPolInsured -> polPolicy.getPolInsured().stream()
			.filter(insured -> insured.getIdNo() != null && insured.getIdNo().equals(newPolInsured.getIdNo()))
			.findFirst().ifPresent(insured -> {
				// Only the first existing insured with the same ID number is matched, and one with
				// a null ID number is never matched. The existing plan code, effective date and
				// status are kept, so the sheet cannot change them for a person already on the
				// policy.
				newPolInsured.setId(insured.getId());
				newPolInsured.setPlanCode(insured.getPlanCode());
				newPolInsured.setEffDate(insured.getEffDate());
				newPolInsured.setInsuredStatus(insured.getInsuredStatus());
			}));
		
		// An existing insured is deleted when no new row carries its id after the copy above.
		// Example: existing ids 1 (ID X) and 2 (ID Y), new rows with ID X and Z: the X row takes
		// id 1, the Z row has none, so the list is [2].
		List<Long> deletePolInsuredIds = polPolicy.getPolInsured().stream()
			.map(PolInsured::getId)
			.filter(id ->
				polInsureds.stream()
					.filter(newPolInsured -> newPolInsured.getId() != null)
					.noneMatch(newPolInsured -> newPolInsured.getId().equals(id)))
			.collect(Collectors.toList());
		
		log.debug("delete insureds={}", deletePolInsuredIds);
		
		// The same ids are dropped from the policy's in-memory collection so it matches what the
		// service deletes next.
		polPolicy.getPolInsured().removeIf(polInsured -> deletePolInsuredIds.contains(polInsured.getId()));
		
		polInsuredService.delete(deletePolInsuredIds);
		
		log.debug("delete insureds finish!");
	}

	/**
	 * 透過Form驗證檢核
	 * 
	 * @param polInsured
	 * @param errorMessage
	 */
	private void formValidateUploadFile(PolInsured polInsured, List<String> errorMessage) {
		// Messages named 主員工ID are dropped because employeeIdExist checks the employee link
		// itself, also against rows accepted earlier in this upload.
		List<Message> polInsuredMessages = polInsuredService.validateInsert(polInsured);
		polInsuredMessages.stream()
			.filter(message -> !"主員工ID".equals(message.getName()))
			.forEach(message -> errorMessage.add(message.getValue()));
		
		// Every beneficiary message is kept, adding only its text value without a field name.
		List<Message> polInsuredBenMessages = polInsuredBenService.validateSaveInsert(polInsured);
		polInsuredBenMessages.stream()
			.forEach(message -> errorMessage.add(message.getValue()));

	}

	/**
	 * 檢核主員工ID是否存在於保單被保人或名單前列的被保人中
	 * 
	 * @param polPolicy
	 * @param polInsureds
	 * @param polInsured
	 * @param errorMessage
	 */
	private void employeeIdExist(PolPolicy polPolicy, List<PolInsured> polInsureds, PolInsured polInsured, List<String> errorMessage) {
		boolean existEmployee = false;
		if (Relation.R00.equals(polInsured.getRelationship())) {
			existEmployee = true; // 自己是員工 不用檢核
		} else if (StringUtils.isNotEmpty(polInsured.getEmployeeId())) {
			// Looks for an insured with relation R00 whose ID number equals this row's employee
			// ID, searching the policy's current insureds and then the rows accepted so far.
			existEmployee = Stream.concat(polPolicy.getPolInsured().stream(), polInsureds.stream())
				.anyMatch(insured -> Relation.R00.equals(insured.getRelationship()) && polInsured.getEmployeeId().equals(insured.getIdNo()));
		}
		
		if (!existEmployee) {
			errorMessage.add("該員工ID不存在");
		}

	}

	/**
	 * Runs constraint validation with the PolInsuredSave group and turns each violation into the
	 * localized field label followed by the validator message. A property path absent from
	 * getLocalNameMap is concatenated as the text null. Beneficiary violations use the same label
	 * map and get the prefix 受益人.
	 */
	public void beanValidateUploadFile(PolInsured polInsured, List<String> errorMessage){
		Map<String, String> localNameMap = getLocalNameMap();
		Set<ConstraintViolation<PolInsured>> violations = validator.validate(polInsured, PolInsuredValidation.PolInsuredSave.class);

		if (!violations.isEmpty()) {
			violations.forEach(violation -> errorMessage.add(localNameMap.get(String.valueOf(violation.getPropertyPath())) + " " + violation.getMessage()));
		}

		log.debug("polInsuredBens={}", polInsured.getPolInsuredBens());
		if (CollectionUtils.isNotNullAndEmpty(polInsured.getPolInsuredBens())) {
			polInsured.getPolInsuredBens().stream().forEach(ben -> {
				Set<ConstraintViolation<PolInsuredBen>> violationBens = validator.validate(ben, PolInsuredValidation.PolInsuredSave.class);
				log.debug("violationBens={}", violationBens);
				violationBens.forEach(violation -> errorMessage.add("受益人" + localNameMap.get(String.valueOf(violation.getPropertyPath())) + " " + violation.getMessage()));
			});
		}

	}

	/**
	 * Maps one sheet row by fixed positions: 33 leading columns for the insured, then groups of
	 * five per beneficiary. Columns skipped for some rows are still counted, so every later field
	 * keeps its position. Parse failures are recorded in errorMessage and the field gets whatever
	 * the helper returned.
	 */
	private PolInsured splitExcel2PolInsureds(LinkedList<String> row, PolPolicy polPolicy, List<String> errorMessage) {
		String[] columns = row.stream().toArray(String[]::new);
		PolInsured polInsured = new PolInsured();

		int index = 0;
		setColumnValue(polInsured, "orderSeq", string2Integer(columns[index++], "序號", errorMessage), "序號", errorMessage);
		final int orderSeq = polInsured.getOrderSeq();
		polInsured.setOrderSeq(orderSeq);
		
		try {
			// Any failure here, whether a non-numeric code, a failed lookup or reading the plan
			// id, is reported with the single message 計劃別不存在, and policyPlanId stays unset.
			final int planCode = Integer.parseInt(columns[index++]);
			final PolPlan polPlan = polPlanService.getByPolPolicyAndCode(polPolicy, planCode);
			polInsured.setPolicyPlanId(polPlan.getId());
		} catch (Exception e) {
			errorMessage.add("計劃別不存在");
		}
		
		setColumnValue(polInsured, "customerType", string2Enum("CustomerType", columns[index++], "客戶類別", errorMessage), "客戶類別", errorMessage);
		setColumnValue(polInsured, "idNo", columns[index++], "身分證字號", errorMessage);
		log.debug("idno={}", polInsured.getIdNo());
		// When the ID number passes CheckUtils.checkIdNo, the sex column is skipped and sex is
		// mapped from the ID number itself; otherwise the sex column is read.
		if (CheckUtils.checkIdNo(polInsured.getIdNo())) {
			index++;
			setColumnValue(polInsured, "sex", string2Enum("Sex", polInsured.getIdNo(), "性別", errorMessage), "性別", errorMessage);
		} else {
			setColumnValue(polInsured, "sex", string2Enum("Sex", columns[index++], "性別", errorMessage), "性別", errorMessage);
		}
		setColumnValue(polInsured, "birthday", string2LocalDate(columns[index++], "出生日期", errorMessage), "出生日期", errorMessage);


		// 以要保書填寫日期為基準重新計算被保險人之保險年齡
		int age = FunctionUtils.getInsuranceAge(polInsured.getBirthday(), polPolicy.getApplicationDate());
		setColumnValue(polInsured, "age", age, "年齡", errorMessage);
		setColumnValue(polInsured, "localName", columns[index++], "姓名", errorMessage);
		setColumnValue(polInsured, "nationType", columns[index++], "國籍", errorMessage);
		setColumnValue(polInsured, "relationship", string2Enum("Relation", columns[index++], "身份別",errorMessage), "身份別", errorMessage);

		// A self row (R00) is its own employee, so the employee ID and name come from its own ID
		// number and name and the two employee columns are skipped.
		if (Relation.R00.equals(polInsured.getRelationship())) {
			polInsured.setEmployeeId(polInsured.getIdNo());
			polInsured.setEmployeeLocalName(polInsured.getLocalName());
			index = index + 2;
		} else {
			setColumnValue(polInsured, "employeeId", columns[index++], "主員工ID", errorMessage);
			setColumnValue(polInsured, "employeeLocalName", columns[index++], "員工姓名", errorMessage);
		}
		setColumnValue(polInsured, "zipCode", columns[index++], "郵遞區號", errorMessage);
		setColumnValue(polInsured, "address", columns[index++], "通訊地址", errorMessage);
		setColumnValue(polInsured, "tel", columns[index++], "電話(O)", errorMessage);
		setColumnValue(polInsured, "mobile", columns[index++], "電話(M)", errorMessage);
		setColumnValue(polInsured, "homeTel", columns[index++], "電話(H)", errorMessage);
		setColumnValue(polInsured, "email", columns[index++], "E_MAIL", errorMessage);
		setColumnValue(polInsured, "height", string2Integer(columns[index++], "身高" , errorMessage), "身高", errorMessage);
		setColumnValue(polInsured, "weight", string2Integer(columns[index++], "體重", errorMessage), "體重", errorMessage);
		setColumnValue(polInsured, "jobClass", validateCode("occupation", columns[index++], "職業代碼", errorMessage), "職業代碼", errorMessage); 
		setColumnValue(polInsured, "jobTitle", columns[index++], "職稱", errorMessage);
		setColumnValue(polInsured, "isHealInformed", string2Enum("YesNo", columns[index++], "健康告知", errorMessage), "健康告知", errorMessage);
		setColumnValue(polInsured, "remark", columns[index++], "備註", errorMessage);
		setColumnValue(polInsured, "department", columns[index++], "部門別", errorMessage);
		setColumnValue(polInsured, "marriage", string2Enum("Marriage", columns[index++], "婚姻狀態", errorMessage), "婚姻狀態", errorMessage);
		setColumnValue(polInsured, "hiredDate", string2LocalDate(columns[index++], "僱用日期", errorMessage), "僱用日期", errorMessage);
		setColumnValue(polInsured, "salary", string2BigDecimal(columns[index++], "薪資(倍薪/職災)", errorMessage), "薪資(倍薪/職災)" , errorMessage);
		setColumnValue(polInsured, "monthlyInsuranceSalary", string2BigDecimal(columns[index++], "勞保月投保薪資", errorMessage), "勞保月投保薪資", errorMessage);
		setColumnValue(polInsured, "payMethod", string2Enum("PayMethod", columns[index++], "繳費方式", errorMessage), "繳費方式", errorMessage);
		setColumnValue(polInsured, "isGetDisabilityManual", string2Boolean(columns[index++], "是否領有身心障礙手冊或證明(Y/N)", errorMessage), "是否領有身心障礙手冊或證明(Y/N)", errorMessage);
		// A blank or N disability answer clears both disability fields and skips their two
		// columns; only Y reads them.
		if (polInsured.getIsGetDisabilityManual()) {
			setColumnValue(polInsured, "disabilityLevel", string2Enum("DisabilityLevel", columns[index++], "身障等級", errorMessage), "身障等級", errorMessage);
			setColumnValue(polInsured, "disabilityType", validateCode("disabilityType", columns[index++], "身障類別", errorMessage), "身障類別", errorMessage);
		} else {
			polInsured.setDisabilityLevel(null);
			polInsured.setDisabilityType(null);
			index = index + 2;
		}
		setColumnValue(polInsured, "beneficiaryType", string2Enum("BeneficiaryType", columns[index++], "受益人類型", errorMessage), "受益人類型", errorMessage);

		List<PolInsuredBen> polInsuredBens = Lists.newArrayList();
		// The remaining columns are divided into groups of five, rounding up. Example: 43 columns
		// leave 10 after index 33, giving 2 beneficiaries; 41 columns leave 8, which also rounds
		// up to 2.
		int benCount = Long.valueOf(Math.round(Math.ceil((columns.length - index) / 5.0))).intValue();
		log.debug("ben count={}", benCount);

		for (int i = 0; i < benCount; i++) {
			log.debug("ben index={}", i);
			PolInsuredBen polInsuredBen = new PolInsuredBen();
			setColumnValue(polInsuredBen, "relationship", string2Enum("BenRelation", columns[index++], "受益人 關係", errorMessage), "受益人 關係" ,  errorMessage);
			setColumnValue(polInsuredBen, "localName", columns[index++], "受益人 姓名", errorMessage);
			setColumnValue(polInsuredBen, "idNo", columns[index++], "受益人 身分證字號", errorMessage);
			setColumnValue(polInsuredBen, "benefitOrder", string2Integer(columns[index++], "受益人 順位", errorMessage), "受益人 順位", errorMessage);
			setColumnValue(polInsuredBen, "benefitRatio", string2Integer(columns[index++], "受益人 比例", errorMessage), "受益人 比例", errorMessage);
			polInsuredBens.add(polInsuredBen);
		}

		polInsured.setPolInsuredBens(polInsuredBens);
		polInsured.setPolPolicy(polPolicy);
		log.debug("polInsured={}", polInsured);

		return polInsured;
	}

	/**
	 * Returns null and records 數字 輸入錯誤 for any unparseable value; a null or empty cell also fails,
	 * since Integer.parseInt rejects both.
	 */
	private Integer string2Integer(String integer, String localName, List<String> errorMessage) {
		Integer result = null;
		try {
			result = Integer.parseInt(integer);
		} catch (Exception e) {
			log.error("localName={}, value={} ", localName, integer);
			errorMessage.add(localName +  " 數字 輸入錯誤");
		}
		return result;
	}

	/**
	 * Same contract as string2Integer; a null cell fails in the BigDecimal constructor and is
	 * caught by the generic handler.
	 */
	private BigDecimal string2BigDecimal(String decimal, String localName, List<String> errorMessage) {
		BigDecimal result = null;
		try {
			result = new BigDecimal(decimal);
		} catch (Exception e) {
			log.error("localName={}, value={} ", localName, decimal);
			errorMessage.add(localName +  " 數字 輸入錯誤");
		}
		return result;
	}

	/**
	 * Expects year, month and day separated by hyphens. Example: 1990-05-07 splits to 1990, 5, 7.
	 * Fewer parts, non-numeric parts, an impossible date such as 2021-02-30, or a null cell all
	 * end in the same date format message and a null result.
	 */
	private LocalDate string2LocalDate(String date, String localName, List<String> errorMessage) {
		LocalDate result = null;
		try {
			String[] dateEntry = date.split("-");
			result = LocalDate.of(Integer.parseInt(dateEntry[0]), Integer.parseInt(dateEntry[1]), Integer.parseInt(dateEntry[2]));
		} catch (Exception e) {
			log.error("localName={}, date={} ", localName, date);
			errorMessage.add(localName +  " 日期格式 輸入錯誤");
		}
		return result;
	}

	/**
	 * Converts a cell to the enum named by enumType. A null or empty cell returns null with no
	 * message, so enum columns are optional here. Some types match on a prefix: the first two
	 * characters for Relation and PayMethod, the first one for BeneficiaryType and BenRelation.
	 */
	private Object string2Enum(String enumType, String value, String localName, List<String> errorMessage) {
		log.debug("enumType={}, enum value={}", enumType, value);
		if (StringUtils.isNullOrEmpty(value)) {
			return null;
		}
		Object enumObject = new Object();
		try {
			switch (enumType) {
			case "CustomerType":
				enumObject = CustomerType.valueOf(value);
				break;
			case "Sex":
				enumObject = Sex.getSexMapping(value);
				break;
			case "Relation":
				enumObject = Relation.getRelationMapping(value.substring(0, 2));
				break;
			case "YesNo":
				// Only the exact text 是 gives Y; any other non-empty text gives N.
				enumObject = "是".equals(value) ? YesNo.Y : YesNo.N;
				break;
			case "PayMethod":
				enumObject = PayMethod.valueOf(value.substring(0, 2));
				break;
			case "BeneficiaryType":
				enumObject = BeneficiaryType.getBeneficiaryTypeMapping(value.substring(0, 1));
				break;
			case "BenRelation":
				enumObject = BenRelation.getBenRelationMapping(value.substring(0, 1));
				break;
			case "Marriage":
				enumObject = Marriage.getMarriageMapping(value);
				break;
			case "DisabilityLevel":
				enumObject = DisabilityLevel.valueOf(value);
				break;
			default:
				break;
			}
		} catch (IllegalArgumentException e) {
			// valueOf with an unknown name throws IllegalArgumentException and is reported as a
			// missing value; other failures, such as a value shorter than the prefix being cut,
			// are reported as 值輸入錯誤.
			log.error("enumType={}, localName={}, date={} ", enumType, localName, value);
			errorMessage.add(localName +  " 值輸入不存在");
			return null;
		} catch (Exception e) { //NOSONAR
			log.error("enumType={}, localName={}, date={} ", enumType, localName, value);
			errorMessage.add(localName +  " 值輸入錯誤");
			return null;
		}
		
		// A mapping method that yields null is also reported as a missing value, and null is
		// returned.
		if (enumObject == null) {
			errorMessage.add(localName +  " 值輸入不存在");
		}
		
		return enumObject;

	}

	/**
	 * A blank cell means false without a message; only the exact letters Y and N are accepted.
	 */
	private boolean string2Boolean(String value, String localName, List<String> errorMessage) {
		if (StringUtils.isNullOrEmpty(value)) {
			return false;
		}
		if ("Y".equals(value)) {
			return true;
		} else if ("N".equals(value)) {
			return false;
		} else {
			errorMessage.add(localName +  " 值輸入不存在");
			return false;
		}
	}

	/**
	 * BeanUtils.setProperty converts the value to the named property's type. Only access and
	 * invocation failures become a row message; runtime exceptions propagate to the loop in
	 * uploadInsuredNameList and are reported there as a file format error.
	 */
	private void setColumnValue(Object object, String columnName, Object columnValue, String localName, List<String> errorMessage) {
		log.debug("columnName={}, columnValue={}", columnName, columnValue);
		try {
			BeanUtils.setProperty(object, columnName, columnValue);
		} catch (IllegalAccessException | InvocationTargetException e) { //NOSONAR
			log.error("columnName={}, columnValue={}, localName={}", columnName, columnValue, localName);
			log.debug(e.getMessage());
			errorMessage.add(localName +  " 值輸入錯誤");
		}
	}

	/**
	 * Blank codes are accepted as null without a message. An occupation or disability type code
	 * rejected by the settings service is replaced by null and reported as 不存在; any other type
	 * passes the code through unchecked.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
	private String validateCode(String type, String code, String localName, List<String> errorMessage) {
		log.debug("validateCode type={}, code={}", type, code);
		if (StringUtils.isNullOrEmpty(code)) {
			return null;
		}

		if ("occupation".equals(type) && !as400SettingValidateService.validateOccupCode(code)) {
			log.debug(localName +  " 不存在");
			code = null;
		} else if ("disabilityType".equals(type) && !as400SettingValidateService.validateDisabilityType(code)) {
			log.debug(localName +  " 不存在");
			code = null;
		}

		if (StringUtils.isNullOrEmpty(code)) {
			errorMessage.add(localName +  " 不存在");
		}

		return code;
	}

	/**
	 * Maps bean property names, as they appear in a violation's property path, to the labels used
	 * in messages; the map is rebuilt on each call.
	 */
	private Map<String, String> getLocalNameMap() {
		Map<String, String> localNameMap = new HashMap<>();
		localNameMap.put("orderSeq", "序號");
		localNameMap.put("policyPlanId", "計劃別");
		localNameMap.put("customerType", "客戶類別");
		localNameMap.put("idNo", "身分證字號");
		localNameMap.put("sex", "性別");
		localNameMap.put("birthday", "生日");
		localNameMap.put("age", "年齡");
		localNameMap.put("localName", "姓名");
		localNameMap.put("nationType", "國籍");
		localNameMap.put("relationship", "關係");
		localNameMap.put("zipCode", "郵遞區號");
		localNameMap.put("address", "通訊地址");
		localNameMap.put("tel", "電話(O)");
		localNameMap.put("mobile", "電話(M)");
		localNameMap.put("email", "E_MAIL");
		localNameMap.put("height", "身高");
		localNameMap.put("weight", "體重");
		localNameMap.put("jobDescription", "工作內容");
		localNameMap.put("jobLevel", "職業代碼");
		localNameMap.put("jobTitle", "職稱");
		localNameMap.put("isHealInformed", "健康告知");
		localNameMap.put("remark", "備註");
		localNameMap.put("hiredDate", "僱用日期");
		localNameMap.put("salary", "薪資(倍薪/職災)");
		localNameMap.put("monthlyInsuranceSalary", "勞保月投保薪資");
		localNameMap.put("payMethod", "繳費方式 ");
		localNameMap.put("beneficiaryType", "受益人類型");
		localNameMap.put("benRelation", "關係");
		localNameMap.put("benefitOrder", "順位");
		localNameMap.put("benefitRatio", "比例");
		localNameMap.put("isGetDisabilityManual", "是否領有身心障礙手冊或證明(Y/N)");
		localNameMap.put("disabilityLevel", "身障等級 ");
		localNameMap.put("disabilityType", "身障類別");
		localNameMap.put("department", "部門別");
		localNameMap.put("marriage", "婚姻狀態");
		
		return localNameMap;
		
	}
	
}
