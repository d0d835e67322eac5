/*
 * Quotation policies and their child records are validated, versioned, rebuilt and priced here.
 * The child records are plans with plan items and plan-item benefits, rate items with rate-item
 * benefits, and rate calculation rows split by insured type. Product item definitions from
 * pdtItemService supply the benefit lists and rate tables, and calculateRate,
 * calculateStandardRateByItemCodeAndBnfCode and getInjurePredictRate turn the quote's calculation
 * rows into min, standard and suggested rates. Several update methods delete removed child rows by
 * id through the child services, swap one insured type's children on the loaded quote while
 * keeping the others, then save it. rateConfirmCalculation splits confirm forms into NB1 and NB2,
 * prices benefits with the two interpolation helpers, and calculateQotPolicy rolls the results
 * into the quote premium and a premium-weighted commission rate.
 */
package tw.com.branenor.gardenia.life.policy.quotation.service.impl;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.commons.message.Message;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericRateItemBnf;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericRateItemCal;
import tw.com.branenor.gardenia.life.data.common.enums.AggregateType;
import tw.com.branenor.gardenia.life.data.common.enums.ClsType;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredType;
import tw.com.branenor.gardenia.life.data.common.enums.OpStatus;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.common.enums.Sex;
import tw.com.branenor.gardenia.life.data.common.exceptions.ApplicationException;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.data.policy.quotation.dao.QotPolicyDao;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlan;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlanItem;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlanItemBnf;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicy;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicyRateConfirmForm;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicyRateConfirmFormWrapper;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItem;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItemBnf;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItemCal;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItem;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnf;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnfRate;
import tw.com.branenor.gardenia.life.policy.endorse.service.PolPolicyService;
import tw.com.branenor.gardenia.life.policy.quotation.service.QotPlanItemService;
import tw.com.branenor.gardenia.life.policy.quotation.service.QotPlanService;
import tw.com.branenor.gardenia.life.policy.quotation.service.QotPolicyService;
import tw.com.branenor.gardenia.life.policy.quotation.service.QotRateItemBnfService;
import tw.com.branenor.gardenia.life.policy.quotation.service.QotRateItemCalService;
import tw.com.branenor.gardenia.life.policy.quotation.service.QotRateItemService;
import tw.com.branenor.gardenia.life.product.service.PdtItemBnfService;
import tw.com.branenor.gardenia.life.product.service.PdtItemService;
import tw.com.branenor.util.StringUtils;

/**
 * Spring service bean for QotPolicy; the getOne and save calls made on this come from
 * AbstractGardeniaService, which works on the DAO handed back by getDao.
 */
@Service
public class QotPolicyServiceImpl extends AbstractGardeniaService<QotPolicy> implements // 報價主檔SERVICE
		QotPolicyService {

	private final static Logger log = LoggerFactory.getLogger(QotPolicyServiceImpl.class);

	/**
	 * Source of product items, looked up by code or by insured type in sort order; their benefit
	 * items and benefit rate tables feed most rate computations here.
	 */
	@Autowired
	private PdtItemService pdtItemService;

	/**
	 * Looks up a single product benefit by code, used only by getInjurePredictRate for its
	 * job-level rate table.
	 */
	@Autowired
	private PdtItemBnfService pdtItemBnfService;

	/**
	 * Deletes calculation rows by a list of ids before a quote's replacement rows are saved.
	 */
	@Autowired
	private QotRateItemCalService qotRateItemCalService;

	/**
	 * Saves and deletes rate items by id or entity, and reloads a rate item before it is deleted
	 * in saveLifeRateItemCal.
	 */
	@Autowired
	QotRateItemService qotRateItemService;

	/**
	 * Removes the benefits of a rate item before the rate item itself is deleted.
	 */
	@Autowired
	QotRateItemBnfService qotRateItemBnfService;

	@Autowired
	QotPlanService qotPlanService;

	/**
	 * Queried directly for versions by quotation number, for unexpired quotes by applicant ID or
	 * name, and for getOne by id.
	 */
	@Autowired
	QotPolicyDao dao;
	/**
	 * Consulted only by insertUpdateValidation, to find active contracts held by the same
	 * applicant ID or name.
	 */
	@Autowired
	PolPolicyService polPolicyService;

	@Autowired
	protected QotPlanItemService qotPlanItemService;

	final BigDecimal GPA_COMMISSION_RATE = BigDecimal.valueOf(20);
	/**
	 * Multiplier that turns an interpolation ratio between 0 and 1 into a commission rate: ratio 1
	 * gives 15, ratio 0.5 gives 7.5.
	 */
	final BigDecimal STANDARD_COMMISSION_RATE = BigDecimal.valueOf(15);

	/**
	 * Binds the inherited generic operations to this DAO.
	 */
	@Override
	public QotPolicyDao getDao() {
		return dao;
	}

	@Override
	public List<QotPolicy> getByQuotationNo(String quotationNo) {
		return dao.findByQuotationNo(quotationNo);
	}

	/**
	 * Checks applicant ID and applicant name separately. A value is rejected if an unexpired quote
	 * with a different quotation number uses it, or if any active contract does; both errors are
	 * gathered and thrown together as one ApplicationException. A null or empty value skips its
	 * check, and other versions of the same quotation never count as a clash. Only quotes whose
	 * expire date is after today are searched, so a quote expiring today does not block.
	 */
	@Override
	public void insertUpdateValidation(QotPolicy qotPolicy) {
		log.debug("applicantIdno={}", qotPolicy.getApplicantIdno());
		log.debug("applicantLocalName={}", qotPolicy.getApplicantLocalName());
		boolean qotMatchApplicant = false;
		boolean polMatchApplicant = false;
		ArrayList<Message> errorMessages = Lists.newArrayList();
		if (!StringUtils.isNullOrEmpty(qotPolicy.getApplicantIdno())) {
			List<QotPolicy> qotPolicys = dao
					.findByApplicantIdnoAndExpireDateGreaterThan(qotPolicy.getApplicantIdno(), LocalDate.now());
			// Quotes carrying the same quotation number are other versions of this one, so they
			// are excluded here.
			qotMatchApplicant = qotPolicys.stream()
					.anyMatch(curretPolicy -> !curretPolicy.getQuotationNo().equals(qotPolicy.getQuotationNo()));

			log.debug("qotPolicy={}", qotPolicy);
			log.debug("qotPolicys={}", qotPolicys);
			log.debug("qotMatchApplicant={}", qotMatchApplicant);
			// Contracts are searched only when no quote matched, since either match produces the
			// same error.
			if (!qotMatchApplicant) {
				List<PolPolicy> polPolicys = polPolicyService.getByApplicantIdnoAndContractStatus(qotPolicy.getApplicantIdno(), Status.ACTIVE);
				log.debug("polPolicys={}", polPolicys);
				if (!CollectionUtils.isEmpty(polPolicys)) {
					polMatchApplicant = true;
				}
			}

			if (qotMatchApplicant || polMatchApplicant) {
				errorMessages.add(new Message("applicantIdno", "要保人ID已存在報價或新契約中!"));
			}
		}

		if (!StringUtils.isNullOrEmpty(qotPolicy.getApplicantLocalName())) {
			List<QotPolicy> qotPolicys = dao
					.findByApplicantLocalNameAndExpireDateGreaterThan(qotPolicy.getApplicantLocalName(), LocalDate.now());
			qotMatchApplicant = qotPolicys.stream()
					.anyMatch(curretPolicy -> !curretPolicy.getQuotationNo().equals(qotPolicy.getQuotationNo()));

			log.debug("qotPolicy={}", qotPolicy);
			log.debug("qotPolicys={}", qotPolicys);
			log.debug("qotMatchApplicant={}", qotMatchApplicant);
			// Reset so that a contract match found in the ID branch cannot raise the name error on
			// its own.
			polMatchApplicant = false;
			if (!qotMatchApplicant) {
				List<PolPolicy> polPolicys = polPolicyService.getByApplicantLocalNameAndContractStatus(qotPolicy.getApplicantLocalName(), Status.ACTIVE);
				log.debug("polPolicys={}", polPolicys);
				if (!CollectionUtils.isEmpty(polPolicys)) {
					polMatchApplicant = true;
				}
			}

			if (qotMatchApplicant || polMatchApplicant) {
				errorMessages.add(new Message("applicantLocalName", "要保人名稱已存在報價或新契約中!"));
			}
		}
		// Nothing is thrown until both checks have run, so the caller sees both field errors at
		// once.
		if (!CollectionUtils.isEmpty(errorMessages)) {
			throw new ApplicationException("error.insertUpdate", errorMessages);
		}
	}

	/**
	 * Creates a new draft version from the stored copy of the given quote, reading only its id.
	 * The whole child tree is deep-copied, the version becomes the highest existing version plus
	 * one, and the new row is marked last; the previous last versions are then cleared and saved.
	 * Example: versions 1, 2 and 3 with 3 marked last yield a new version 4 marked last, and 3 is
	 * no longer last.
	 */
	@Override
	public QotPolicy copyVersion(QotPolicy policy) throws Exception {

		QotPolicy currenQotPolicy = dao.getOne(policy.getId());

		List<QotPolicy> qotPolicys = this.getByQuotationNo(currenQotPolicy.getQuotationNo());

		// The highest version among all stored versions; a null version would fail when unboxed by
		// Integer::intValue.
		int maxVersion = qotPolicys.stream().map(QotPolicy::getVersion).collect(Collectors.summarizingInt(Integer::intValue)).getMax();

		log.debug("maxVersion={}", maxVersion);

		QotPolicy qotPolicy = new QotPolicy();

		copyQotPolicy(currenQotPolicy, qotPolicy);

		qotPolicy.setIsLast(true);
		qotPolicy.setVersion(maxVersion + 1);
		qotPolicy.setOpStatus(OpStatus.DRF);
		log.debug("qotPolicy={}", qotPolicy);

		// The new copy is saved before the old flags change, and it is absent from qotPolicys,
		// which was fetched earlier, so the reset below cannot unmark it.
		this.save(qotPolicy);

		List<QotPolicy> lastQotPolicy = qotPolicys.stream().filter(entry -> entry.getIsLast()).collect(Collectors.toList());

		if (!lastQotPolicy.isEmpty()) {
			lastQotPolicy.stream().forEach(a -> a.setIsLast(false));
		}

		// An empty list is saved when no version was marked last.
		this.save(lastQotPolicy);

		return qotPolicy;
	}

	/**
	 * Makes the version with the given id the only one of its quotation number that is final, last
	 * and ACTIVE. Every other version is set to not final, not last and CANCEL, and each is saved
	 * on its own. The result is reloaded by id after all saves.
	 */
	@Override
	public QotPolicy confirmVersion(QotPolicy policy) {
		getByQuotationNo(policy.getQuotationNo()).stream().forEach(currentPolicy -> {
			boolean isLastPolicy = currentPolicy.getId().equals(policy.getId());
			currentPolicy.setIsFinal(isLastPolicy);
			currentPolicy.setIsLast(isLastPolicy);
			currentPolicy.setContractStatus(isLastPolicy ? Status.ACTIVE : Status.CANCEL);
			this.save(currentPolicy);
		});
		return dao.getOne(policy.getId());
	}

	/**
	 * Deep-copies src into dst for a new version. BeanUtils copies each property shallowly, so
	 * every copy first shares the source's child lists. The copy gets its own rows only because
	 * those lists are replaced with new lists of new children, each with its parent link pointed
	 * at its new parent. The ignored id and audit fields stay unset, so saving inserts rather than
	 * updates.
	 */
	private void copyQotPolicy(QotPolicy srcPolicy, QotPolicy dstPolicy) {

		String[] ignoreColumns = {
				"id", "createdBy", "createdTime", "modifiedBy", "modifiedTime"
		};
		// Until the three setters at the end run, dst still refers to src's plan, rate item and
		// calculation lists.
		BeanUtils.copyProperties(srcPolicy, dstPolicy, ignoreColumns);

		List<QotPlan> qotPlans = new ArrayList<>();

		srcPolicy.getQotPlans().stream().forEach(plan -> {

			QotPlan qotPlan = new QotPlan();
			BeanUtils.copyProperties(plan, qotPlan, ignoreColumns);

			List<QotPlanItem> qotPlanItems = new ArrayList<>();

			plan.getQotPlanItems().forEach(planInsitem -> {
				QotPlanItem qotPlanItem = new QotPlanItem();
				BeanUtils.copyProperties(planInsitem, qotPlanItem, ignoreColumns);

				List<QotPlanItemBnf> qotPlanItemBnfs = new ArrayList<>();
				planInsitem.getQotPlanItemBnfs().forEach(planItemBnf -> {
					QotPlanItemBnf qotPlanItemBnf = new QotPlanItemBnf();
					BeanUtils.copyProperties(planItemBnf, qotPlanItemBnf, ignoreColumns);
					// Each copied child is linked to the new parent, not the source one, so the
					// copy's rows attach to the new version.
					qotPlanItemBnf.setQotPlanItem(qotPlanItem);
					qotPlanItemBnfs.add(qotPlanItemBnf);
				});
				qotPlanItem.setQotPlan(qotPlan);
				qotPlanItem.setQotPlanItemBnfs(qotPlanItemBnfs);
				qotPlanItems.add(qotPlanItem);
			});
			qotPlan.setQotPolicy(dstPolicy);
			qotPlan.setQotPlanItems(qotPlanItems);
			qotPlans.add(qotPlan);
		});
		log.debug("qotPlans={}", qotPlans);
		dstPolicy.setQotPlans(qotPlans);

		List<QotRateItem> qotRateItems = new ArrayList<>();
		srcPolicy.getQotRateItems().stream().forEach(rateItem -> {

			QotRateItem qotRateItem = new QotRateItem();
			BeanUtils.copyProperties(rateItem, qotRateItem, ignoreColumns);

			List<QotRateItemBnf> qotRateItemBnfs = new ArrayList<>();
			rateItem.getQotRateItemBnfs().stream().forEach(rateItemBnf -> {

				QotRateItemBnf qotRateItemBnf = new QotRateItemBnf();
				BeanUtils.copyProperties(rateItemBnf, qotRateItemBnf, ignoreColumns);

				qotRateItemBnf.setQotRateItem(qotRateItem);

				qotRateItemBnfs.add(qotRateItemBnf);
			});

			qotRateItem.setQotRateItemBnfs(qotRateItemBnfs);
			qotRateItem.setQotPolicy(dstPolicy);
			qotRateItems.add(qotRateItem);
		});
		dstPolicy.setQotRateItems(qotRateItems);

		List<QotRateItemCal> qotRateItemCals = new ArrayList<>();
		srcPolicy.getQotRateItemCals().stream().forEach(rateItemCal -> {
			QotRateItemCal qotRateItemCal = new QotRateItemCal();
			BeanUtils.copyProperties(rateItemCal, qotRateItemCal, ignoreColumns);
			qotRateItemCal.setQotPolicy(dstPolicy);
			qotRateItemCals.add(qotRateItemCal);
		});
		dstPolicy.setQotRateItemCals(qotRateItemCals);
	}

	// 取得附表一表頭
	@Override
	public Map<PdtItem, List<PdtItemBnf>> getRateItemDetailHeader(QotPolicy qotPolicy, InsuredType insuredType) {

		// Builds the table header. It takes the product items of the insured type, in sort order,
		// whose code occurs among the quote's rate items, then keeps their benefits whose code
		// occurs among any rate item benefit, grouped by product item. Rate items are not filtered
		// by insured type here; the product list does that. groupingBy uses a HashMap by default,
		// so header keys do not keep the sort order, while each value list keeps stream order.
		QotPolicy policy = dao.getOne(qotPolicy.getId());
		List<QotRateItem> qotRateItems = policy.getQotRateItems();
		Map<PdtItem, List<PdtItemBnf>> pdtItems =
				pdtItemService.getByInsuredTypeOrderBySortNoAsc(insuredType)
						.stream()
						.filter(pdtItem -> qotRateItems
								.stream().anyMatch(qotRateItem -> qotRateItem.getCode().equals(pdtItem.getCode())))
						.flatMap(pdtItem -> pdtItem.getPdtItemBnfs().stream())
						.filter(pdtItemBnf -> qotRateItems.stream()
								.flatMap(qotRateItem -> qotRateItem.getQotRateItemBnfs().stream())
								.anyMatch(qotRateItemBnf -> qotRateItemBnf.getCode()
										.equals(pdtItemBnf.getCode())))
						.distinct()
						.collect(Collectors.groupingBy(PdtItemBnf::getPdtItem,
								Collectors.mapping(Function.identity(), Collectors.toList()))); // 回傳
		// key：報價保險項目
		// value：報價給付項目

		return pdtItems;
	}

	// 取得附表一內容
	@Override
	public Map<String, QotRateItemBnf> getRateItemDetailList(QotPolicy qotPolicy, InsuredType insureType) {

		// Keys the benefits of rate items of one insured type by benefit code; Collectors.toMap
		// throws IllegalStateException when two benefits share a code.
		QotPolicy policy = dao.getOne(qotPolicy.getId());
		Map<String, QotRateItemBnf> qotRateItemBnfs =
				policy.getQotRateItems().stream()
						.filter(qotRateItem -> qotRateItem.getInsuredType().equals(insureType))
						.flatMap(qotRateItem -> qotRateItem.getQotRateItemBnfs().stream())
						.collect(Collectors.toMap(QotRateItemBnf::getCode, Function.identity()));

		return qotRateItemBnfs;
	}

	/**
	 * Rebuilds the HEALTH rate items from the comma-separated item codes on the form: one new rate
	 * item per product item, with one benefit per product benefit priced by
	 * calculateStandardRateByItemCodeAndBnfCode. Stored HEALTH rate items and calculation rows are
	 * then deleted by id. The HEALTH entries in the loaded quote's lists are swapped for the new
	 * items and the form's HEALTH rows, other insured types are kept, and the quote is saved.
	 * Unknown codes or a missing quote throw.
	 */
	@Override
	public void updateHealthRateItems(QotPolicy form, Long policyId) {
		// 存前端送過來的資訊--------------------------------------------------
		log.debug("新增cals用的policy為form={}", form);

		// 存DB資訊----------------------------------------------------------
		QotPolicy dbQotPolicy = this.getOne(policyId).orElseThrow(() -> new RuntimeException("此報價單不存在"));

		List<QotRateItem> items = Lists.newArrayList();
		// A null or empty code string gives no codes, so every HEALTH rate item is removed.
		List<String> formItems =
				Arrays.asList(StringUtils.isNullOrEmpty(form.getItemCodes()) ? new String[] {}
						: form.getItemCodes().split(","));
		for (int i = 0; i < formItems.size(); i++) {
			PdtItem pdtItem =
					pdtItemService.getByCode(formItems.get(i)).orElseThrow(() -> new RuntimeException("此商品不存在"));
			String pdtItemCode = pdtItem.getCode();
			ClsType pdtClsType = pdtItem.getClsType();
			String pdtLocalName = pdtItem.getLocalName();
			QotRateItem rateItem = new QotRateItem();
			rateItem.setCode(pdtItemCode);
			rateItem.setClsType(pdtClsType);
			rateItem.setLocalName(pdtLocalName);
			ArrayList<QotRateItemBnf> rateBnfs = Lists.newArrayList();
			// 保險項目下所有給付項目
			pdtItem.getPdtItemBnfs().forEach(b -> {
				QotRateItemBnf rateBnf = new QotRateItemBnf();
				rateBnf.setCode(b.getCode());
				rateBnf.setQotRateItem(rateItem);

				// The helper declares a checked exception, which a lambda body cannot throw, so it
				// is rethrown unchecked.
				try {
					// 取得商品設定檔標準費率
					BigDecimal standardRate =
							calculateStandardRateByItemCodeAndBnfCode(form, pdtItem.getCode(), b.getCode());
					log.debug("表定平均費率={}", standardRate);

					// Standard and suggested rates start equal.
					rateBnf.setStandardRate(standardRate); // 標準費率
					rateBnf.setSuggestRate(standardRate); // 建議費率
				} catch (Exception e) {
					throw new RuntimeException(e.getMessage(), e);
				}
				// 當前種類的總保險人數
				Integer totalInsuredCount =
						form.getQotRateItemCals()
								.stream()
								.collect(Collectors.reducing(0, QotRateItemCal::getInsuredCount, Integer::sum));
				// Sum of insuredCount over every form calculation row, of any insured type; each
				// benefit gets the same total, for example rows of 10 and 5 give 15.
				rateBnf.setInsuredTotalCount(totalInsuredCount);
				rateBnfs.add(rateBnf);

			});

			rateItem.setInsuredType(InsuredType.HEALTH);
			rateItem.setQotRateItemBnfs(rateBnfs);
			rateItem.setQotPolicy(dbQotPolicy);
			items.add(rateItem);
		}

		// 刪掉DB有 前端form沒有的 QotRateItem
		List<QotRateItem> dbItems =
				dbQotPolicy.getQotRateItems().stream()
						.filter(a -> InsuredType.HEALTH.equals(a.getInsuredType()))
						.collect(Collectors.toList());
		// Whether a stored item counts as present depends on QotRateItem.equals applied to the
		// freshly built, unsaved items.
		List<QotRateItem> absentItems =
				dbItems.stream().filter(a -> (!items.stream().anyMatch(b -> a.equals(b)))).collect(Collectors.toList());
		// 透過service的delete，刪掉QotRateItem
		qotRateItemService
				.delete(absentItems.stream().map(a -> a.getId()).collect(Collectors.toList()));

		// 刪掉不需要的RateItemCals
		List<QotRateItemCal> dbCals = Lists.newArrayList();
		// Guards a null or empty stored list.
		if (CollectionUtils.isNotEmpty(dbQotPolicy.getQotRateItemCals())) {
			dbCals =
					dbQotPolicy.getQotRateItemCals().stream()
							.filter(a -> a.getInsuredType().equals(InsuredType.HEALTH))
							.collect(Collectors.toList());
		}
		// All stored HEALTH rows go, because the form's HEALTH rows replace them below.
		qotRateItemCalService.delete(dbCals.stream().map(a -> a.getId()).collect(Collectors.toList()));

		List<QotRateItemCal> formCals =
				form.getQotRateItemCals().stream().filter(a -> a.getInsuredType().equals(InsuredType.HEALTH))
						.collect(Collectors.toList());

		// mapping 回QotPolicy的兩個field (只換掉健康險的部分，保留其他險別)
		dbQotPolicy.getQotRateItems().removeIf(a -> InsuredType.HEALTH.equals(a.getInsuredType()));
		// removeIf before addAll keeps the other insured types' items and replaces only HEALTH.
		dbQotPolicy.getQotRateItems().addAll(items);
		dbQotPolicy.getQotRateItemCals().removeIf(a -> InsuredType.HEALTH.equals(a.getInsuredType()));
		dbQotPolicy.getQotRateItemCals().addAll(formCals);

		log.debug("保險項目={}", items);
		// 透過service 的save 存入DB
		this.save(dbQotPolicy);
	}

	/**
	 * Averages the benefit's job-level rates over headcount. For each level 1 to 6, the rates with
	 * that level are aggregated (highest for Max, lowest otherwise) and multiplied by the
	 * under-fifteen plus over-fifteen count for that level. The products are summed and divided by
	 * the benefit's insuredTotalCount, rounded half-even to two decimals. Example: level 1 rate
	 * 0.5 with 10 people and level 2 rate 1.0 with 5, total 15, gives 10 / 15 = 0.67. Both arrays
	 * need six numeric entries, index 0 being level 1.
	 */
	@Override
	public BigDecimal getInjurePredictRate(QotRateItemBnf itemBnf, String[] underFifteens, String[] overFifteens, AggregateType aggregateType) {
		log.debug("Predicting Rate : {}", itemBnf.getCode());

		Double rate = new Double(0);
		try {

			// 失能類型 1~6級，各級人數乘以該級費率
			PdtItemBnf pdtItemBnf = pdtItemBnfService.getByCode(itemBnf.getCode())
					.orElseThrow(() -> new RuntimeException("查無此保險項目：" + itemBnf.getCode()));
			for (int i = 1; i <= 6; i++) {
				int index = i;
				// Job levels are stored as strings, so the loop index is compared as its text.
				List<BigDecimal> factors = pdtItemBnf.getPdtItemBnfRates().stream().filter(pdtItemBnfRate -> {
					return pdtItemBnfRate.getJobLevel().equals(String.valueOf(index));
				}).map(PdtItemBnfRate::getDefaultRate).collect(Collectors.toList());

				// 標定費率取最高，最低費率取最低
				BigDecimal factor = getFactor(factors, aggregateType);

				// Non-numeric entries make Integer.parseInt throw NumberFormatException.
				Integer count = Integer.parseInt(underFifteens[i - 1]) + Integer.parseInt(overFifteens[i - 1]);
				log.debug("factor={}, count={}", factor, count);
				rate += (count * factor.doubleValue());
			}

		} catch (Exception e) {
			throw e;
		}

		// The sum is in double, so insuredTotalCount must be set and non-zero: an infinite or NaN
		// quotient cannot be turned into a BigDecimal.
		BigDecimal averageRate = new BigDecimal(rate / itemBnf.getInsuredTotalCount()).setScale(2, BigDecimal.ROUND_HALF_EVEN);
		return averageRate;
	}

	/**
	 * Rewrites the LIFE calculation rows and LIFE rate items from the form and saves the loaded
	 * quote. Form rows with an id are copied onto the matching stored rows and the others are
	 * added; stored LIFE rows whose id the form lacks are deleted. Each listed item code either
	 * gets a new rate item with benefits or has its stored benefits repriced from the LIFE rows.
	 * Stored LIFE items whose code is not listed lose their benefits and are deleted, and rows and
	 * items of other insured types are kept after the LIFE ones.
	 */
	@Override
	public QotPolicy saveLifeRateItemCal(QotPolicy form) {
		log.debug("itemCodes={}", form.getItemCodes());
		log.debug("cals={}", form.getQotRateItemCals());

		// getOne already returns an Optional; the outer wrapper is unwrapped straight back to it,
		// and a missing quote ends in the RuntimeException.
		QotPolicy dbQotPolicy = Optional.ofNullable(this.getOne(form.getId())).get()
				.orElseThrow(() -> new RuntimeException("此報價單不存在"));

		// Only LIFE product codes are in this map, so a listed code outside it yields null and
		// fails when its name or benefits are read.
		Map<String, PdtItem> pdtItemMap = pdtItemService.getByInsuredTypeOrderBySortNoAsc(InsuredType.LIFE).stream()
				.collect(Collectors.toMap(PdtItem::getCode, Function.identity()));

		// 更新壽險QotRateItemCals
		List<QotRateItemCal> life_qotRateItemCals = new ArrayList<>();
		List<QotRateItemCal> qotRateItemCals = new ArrayList<>();
        form.getQotRateItemCals().forEach(formRateItemCal -> {
            formRateItemCal.setInsuredType(InsuredType.LIFE);
            // A null or negative id marks a row the client has just added; a zero or positive id
            // must name a stored row, or get(0) throws IndexOutOfBoundsException.
            if (formRateItemCal.getId() != null && formRateItemCal.getId() >= 0) {
                QotRateItemCal qotRateItemCal = dbQotPolicy.getQotRateItemCals().stream()
                        .filter(dbQotRateItemCal -> dbQotRateItemCal.getId().equals(formRateItemCal.getId()))
                        .collect(Collectors.toList()).get(0);
                // With no ignore list, every readable property of the form row, id included,
                // overwrites the stored row.
                BeanUtils.copyProperties(formRateItemCal, qotRateItemCal);
                life_qotRateItemCals.add(qotRateItemCal);
            } else {
                life_qotRateItemCals.add(formRateItemCal); // 新資料，於 save 時新增
            }
        });

		qotRateItemCals.addAll(life_qotRateItemCals);

		// 保留其他險別的QotRateItemCals
		List<QotRateItemCal> otherQotRateItemCals = dbQotPolicy.getQotRateItemCals().stream()
				.filter(dbRateItemCal -> !InsuredType.LIFE.equals(dbRateItemCal.getInsuredType()))
				.collect(Collectors.toList());

		qotRateItemCals.addAll(otherQotRateItemCals);
		log.debug("qotRateItemCals={}", qotRateItemCals);

		// 刪除已沒有被選到的QotRateItemCals
		List<Long> deleteQotRateItemCals = dbQotPolicy.getQotRateItemCals().stream()
				.filter(dbQotRateItemCal -> InsuredType.LIFE.equals(dbQotRateItemCal.getInsuredType())
						&& form.getQotRateItemCals().stream().filter(formRateItemCal -> formRateItemCal.getId() != null)
								.noneMatch(formRateItemCal -> formRateItemCal.getId().equals(dbQotRateItemCal.getId())))
				.map(QotRateItemCal::getId).collect(Collectors.toList());
		// Stored LIFE rows are deleted when no form row with an id carries their id; form rows
		// without an id play no part in this match.
		log.debug("deleteQotRateItemCals={}", deleteQotRateItemCals);
		qotRateItemCalService.delete(deleteQotRateItemCals);

		dbQotPolicy.setQotRateItemCals(qotRateItemCals);
		log.debug("qotPolicy.qotRateItemCals={}", dbQotPolicy.getQotRateItemCals());

		// 刪除已沒有被選到的QotRateItems
		List<QotRateItem> qotRateItems = new ArrayList<>();

		// itemCodes must be non-null here, unlike the HEALTH updates, which treat a null string as
		// no codes.
		Arrays.asList(form.getItemCodes().split(",")).forEach(itemCode -> {
			// The code is looked for among stored rate items of every insured type, not just LIFE.
			boolean isNewRateItem = CollectionUtils.isEmpty(dbQotPolicy.getQotRateItems()) ? true
					: dbQotPolicy.getQotRateItems().stream()
							.noneMatch(dbRateItem -> itemCode.equals(dbRateItem.getCode()));

			if (isNewRateItem) { // new insert RateItem and RateItemBnf
				QotRateItem qotRateItem = new QotRateItem();
				qotRateItem.setCode(itemCode);
				qotRateItem.setLocalName(pdtItemMap.get(itemCode).getLocalName());
				// Only the code "GCI" takes HT; every other code takes TL.
				qotRateItem.setClsType("GCI".equals(itemCode) ? ClsType.HT : ClsType.TL);
				qotRateItem.setInsuredType(InsuredType.LIFE);
				qotRateItem.setQotPolicy(form);
				qotRateItems.add(qotRateItem);

				ArrayList<QotRateItemBnf> qotRateItemBnfs = Lists.newArrayList();
				pdtItemMap.get(itemCode).getPdtItemBnfs().stream().forEach(pdtItemBnf -> {
					QotRateItemBnf qotRateItemBnf = new QotRateItemBnf();
					qotRateItemBnf.setCode(pdtItemBnf.getCode());
					qotRateItemBnf.setQotRateItem(qotRateItem);
					// Min and Max pick the lowest or highest product rate for each row's sex and
					// age, giving the floor and the standard rate; the suggested rate starts at
					// the standard rate.
					BigDecimal minRate = calculateRate(pdtItemBnf, life_qotRateItemCals, AggregateType.Min);
					BigDecimal standardRate = calculateRate(pdtItemBnf, life_qotRateItemCals, AggregateType.Max);
					qotRateItemBnf.setMinRate(minRate);
					qotRateItemBnf.setStandardRate(standardRate);
					qotRateItemBnf.setSuggestRate(standardRate);
					// Counts only LIFE rows with a positive amount for this item: amount 1 for
					// "GTL", amount 2 for any other code. Example: rows of 4 and 6 people with
					// amounts 0 and 500 give 6. A null amount throws here.
					qotRateItemBnf.setInsuredTotalCount(life_qotRateItemCals.stream().filter(qotRateItemCal -> {
						BigDecimal insAmount = "GTL".equals(itemCode) ? qotRateItemCal.getInsAmount1()
								: qotRateItemCal.getInsAmount2();
						return insAmount.compareTo(new BigDecimal(0)) > 0;
					}).mapToInt(QotRateItemCal::getInsuredCount).sum());
					qotRateItemBnfs.add(qotRateItemBnf);
				});

				qotRateItem.setQotRateItemBnfs(qotRateItemBnfs);
			} else {
				// The first stored item with this code is reused as is, and its benefits are
				// repriced below.
				QotRateItem qotRateItem = dbQotPolicy.getQotRateItems().stream()
						.filter(dbRateItem -> dbRateItem.getCode().equals(itemCode)).collect(Collectors.toList()).get(0);

				qotRateItems.add(qotRateItem);

				dbQotPolicy.getQotRateItems().stream().filter(dbRateItem -> dbRateItem.getCode().equals(itemCode))
						.flatMap(dbRateItem -> dbRateItem.getQotRateItemBnfs().stream())
						.forEach(qotRateItemBnf -> {

							// The stored benefit code must still exist on the product item, or
							// get() throws NoSuchElementException.
							PdtItemBnf pdtItemBnf = pdtItemMap.get(itemCode).getPdtItemBnfs().stream()
									.filter(tempPdtItemBnf -> qotRateItemBnf.getCode().equals(tempPdtItemBnf.getCode()))
									.findFirst().get();

							qotRateItemBnf.setCode(pdtItemBnf.getCode());

							BigDecimal minRate = calculateRate(pdtItemBnf, life_qotRateItemCals, AggregateType.Min);
							BigDecimal standardRate = calculateRate(pdtItemBnf, life_qotRateItemCals, AggregateType.Max);
							qotRateItemBnf.setMinRate(minRate);
							qotRateItemBnf.setStandardRate(standardRate);
							qotRateItemBnf.setSuggestRate(standardRate);
							qotRateItemBnf.setInsuredTotalCount(life_qotRateItemCals.stream().filter(qotRateItemCal -> {
								BigDecimal insAmount = "GTL".equals(itemCode) ? qotRateItemCal.getInsAmount1()
										: qotRateItemCal.getInsAmount2();
								return insAmount.compareTo(new BigDecimal(0)) > 0;
							}).mapToInt(QotRateItemCal::getInsuredCount).sum());
						});
			}
		});

		// 保留其他險別的QotRateItems
		List<QotRateItem> otherQotRateItems = CollectionUtils.isEmpty(dbQotPolicy.getQotRateItems()) ? Lists.newArrayList()
				: dbQotPolicy.getQotRateItems().stream()
						.filter(dbRateItem -> !InsuredType.LIFE.equals(dbRateItem.getInsuredType()))
						.collect(Collectors.toList());

		// LIFE items come first in the new list, other insured types after.
		qotRateItems.addAll(otherQotRateItems);

		// Stored LIFE items whose code is no longer listed.
		List<Long> deleteQotRateItemls = CollectionUtils.isEmpty(dbQotPolicy.getQotRateItems()) ? Lists.newArrayList()
				: dbQotPolicy.getQotRateItems().stream()
						.filter(dbRateItem -> InsuredType.LIFE.equals(dbRateItem.getInsuredType())
								&& !Arrays.asList(form.getItemCodes().split(","))
										.contains(dbRateItem.getCode()))
						.map(QotRateItem::getId)
						.collect(Collectors.toList());

		// Each item to be removed is reloaded and its benefits deleted before the item itself, so
		// no benefit row is left pointing at a deleted item.
		deleteQotRateItemls.forEach(qotRateItemId -> {
			QotRateItem deleteQotRateItem = qotRateItemService.getOne(qotRateItemId).get();
			qotRateItemBnfService.deleteByQotRateItem(deleteQotRateItem);
			log.debug("deleteQotRateItem={}", deleteQotRateItem);
			qotRateItemService.delete(deleteQotRateItem);
		});

		dbQotPolicy.setQotRateItems(qotRateItems);

		log.debug("qotPolicy.qotRateItems={}", dbQotPolicy.getQotRateItems());

		// The saved instance returned by save is what the caller gets back.
		QotPolicy qotPolicy = this.save(dbQotPolicy);

		log.debug("qotPolicy={}", qotPolicy);

		return qotPolicy;
	}

	/**
	 * Reconciles INJURE rate items with the requested codes. Codes in both lists have every
	 * benefit repriced with getInjurePredictRate, codes only in currentItems are dropped and later
	 * deleted by id, and codes only in updateItems become new items built from the product. The
	 * quote's full rate item list, other insured types included, is then saved through the rate
	 * item service, the dropped ids are deleted, and the quote is reloaded. updateItems is
	 * modified in place, so it must be a modifiable list.
	 */
	@Override
	public List<QotRateItem> updateInjuryRateItems(QotPolicy qotPolicy, List<String> currentItems, List<String> updateItems,
			String[] underFifteens, String[] overFifteens, Integer totalCount) {

		List<QotRateItem> qotRateItems = qotPolicy.getQotRateItems();

		List<QotRateItem> deleteRateItems = new ArrayList<QotRateItem>();
		List<Long> deleteRateItemId = new ArrayList<Long>();

		// 交集計算需要取消的商品項目
		currentItems.stream().forEach(s -> {
			if (updateItems.contains(s)) {
				qotPolicy.getQotRateItems().stream().filter(rateItem -> s.equals(rateItem.getCode()))
						.forEach(rateItem -> rateItem.getQotRateItemBnfs().stream().forEach(itemBnf -> {
							// The total count is set before pricing, because getInjurePredictRate
							// divides by it.
							itemBnf.setInsuredTotalCount(totalCount);
							itemBnf.setMinRate(getInjurePredictRate(itemBnf, underFifteens, overFifteens, AggregateType.Min));
							BigDecimal maxRate = getInjurePredictRate(itemBnf, underFifteens, overFifteens, AggregateType.Max);
							itemBnf.setStandardRate(maxRate);
							itemBnf.setSuggestRate(maxRate);
						}));
			} else {
				if (updateItems.contains(s)) {
					throw new RuntimeException("不合法的保險項目名稱");
				} else {
					// Removed codes are gathered rather than deleted now; the save and delete
					// happen together at the end.
					qotPolicy.getQotRateItems().stream().filter(rateItem -> s.equals(rateItem.getCode()))
							.forEach(rateItem -> {
								deleteRateItems.add(rateItem);
								deleteRateItemId.add(rateItem.getId());
							});
				}
			}
		});

		// The same instances are held in both lists, so this removes exactly the gathered items
		// from the quote.
		qotRateItems.removeAll(deleteRateItems);

		// 刪除重複商品項目
		updateItems.removeAll(currentItems);

		// updateItems.removeAll(currentItems) above leaves only codes the quote did not have; for
		// example current [A, B] and requested [B, C] leave [C].
		if (!updateItems.isEmpty()) {
			// 創建新商品項目
			updateItems.stream().forEach(s -> {
				// A code with no product item aborts the whole update before anything is saved.
				PdtItem pdtItem = pdtItemService.getByCode(s).orElseThrow(() -> new RuntimeException("查無此保險項目：" + s));

				QotRateItem qotRateItem = new QotRateItem();

				// set QotRateItem
				qotRateItem.setCode(pdtItem.getCode());
				qotRateItem.setClsType(pdtItem.getClsType());
				qotRateItem.setLocalName(pdtItem.getLocalName());
				qotRateItem.setInsuredType(InsuredType.INJURE);
				qotRateItem.setQotPolicy(qotPolicy);

				// set QotRateItemBnf
				List<QotRateItemBnf> itemBnfs = new ArrayList<QotRateItemBnf>();
				pdtItem.getPdtItemBnfs().stream().forEach(pdtItemBnf -> {

					QotRateItemBnf itemBnf = new QotRateItemBnf();

					itemBnf.setCode(pdtItemBnf.getCode());
					// As for existing items, the count must precede the two pricing calls.
					itemBnf.setInsuredTotalCount(totalCount);
					itemBnf.setQotRateItem(qotRateItem);
					itemBnf.setMinRate(getInjurePredictRate(itemBnf, underFifteens, overFifteens, AggregateType.Min));
					BigDecimal maxRate = getInjurePredictRate(itemBnf, underFifteens, overFifteens, AggregateType.Max);
					itemBnf.setStandardRate(maxRate);
					itemBnf.setSuggestRate(maxRate);

					itemBnfs.add(itemBnf);
				});
				qotRateItem.setQotRateItemBnfs(itemBnfs);
				qotRateItems.add(qotRateItem);
			});
		}

		// Saving runs before the deletes, and the reload afterwards reflects both.
		qotRateItemService.save(qotRateItems);

		qotRateItemService.delete(deleteRateItemId);

		QotPolicy resultPolicy = this.getOne(qotPolicy.getId()).orElseThrow(() -> new RuntimeException("查無此報價單"));

		return resultPolicy.getQotRateItems();
	}

	/**
	 * Amount-weighted average of per-row rates. The numerator sums amount × rate × headcount and
	 * the denominator sums amount × headcount; the division goes to three decimals half-even and
	 * is then padded to scale six. The rate for a row is the lowest (Min) or highest (Max) product
	 * rate with the row's sex and age, or zero when none matches. Example: rows of amount 100, 2
	 * people, rate 0.5 and amount 200, 1 person, rate 1.0 give 300 / 400 = 0.750000.
	 */
	private BigDecimal calculateRate(final PdtItemBnf pdtItemBnf, final List<QotRateItemCal> qotRateItemCals,
			final AggregateType aggregateType) {
		List<BigDecimal> numerators = Lists.newArrayList(); // 分子
		List<BigDecimal> denominators = Lists.newArrayList(); // 分母
		IntStream.range(0, qotRateItemCals.size()).forEach(idx -> {
			QotRateItemCal qotRateItemCal = qotRateItemCals.get(idx);

			int insuredCount = qotRateItemCal.getInsuredCount();
			// For non-LIFE rows the amount is 1, so the average is weighted by headcount only.
			BigDecimal insAmount = getInsAmount(pdtItemBnf, qotRateItemCal);

			log.debug("calculateLifeSuggestRate index={}, code={}, sex={}, age={}, insAmount={}", idx,
					pdtItemBnf.getCode(), qotRateItemCal.getSex(), qotRateItemCal.getAge(), insAmount);

			List<BigDecimal> factors = pdtItemBnf.getPdtItemBnfRates().stream()
					.filter(pdtItemBnfRate -> pdtItemBnfRate.getSex().equals(qotRateItemCal.getSex())
							&& pdtItemBnfRate.getAge() == qotRateItemCal.getAge())
					.map(PdtItemBnfRate::getDefaultRate).collect(Collectors.toList());

			BigDecimal factor = getFactor(factors, aggregateType);
			log.debug("calculateLifeSuggestRate index={}, insuredCount={}, insAmount={}, factor={}", idx, insuredCount,
					insAmount, factor);

			// 分子 = sigma{(nP1+nP2+…+nPi)*費率}
			// Pi：要保金額
			// n ：年齡組距人數
			numerators.add(insAmount.multiply(factor).multiply(new BigDecimal(insuredCount)));
			// 分母 = sigma{(nP1+nP2+…+nPi)}
			denominators.add(insAmount.multiply(new BigDecimal(insuredCount)));
		});

		log.debug("分子 numerators={}, 分母 denominators={}", numerators, denominators);
		BigDecimal denominator = denominators.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
		// A zero denominator is replaced by one, so the result is then simply the numerator sum;
		// with no rows both sums are zero and the rate is zero.
		BigDecimal suggestRate = numerators.stream().reduce(BigDecimal.ZERO, BigDecimal::add)
				.divide(denominator.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : denominator, 3, BigDecimal.ROUND_HALF_EVEN) // 保護除以零
				.setScale(6, BigDecimal.ROUND_HALF_UP);
		log.debug("rateItemBnf={}, suggestRate={}", pdtItemBnf.getCode(), suggestRate);
		return suggestRate;
	}

	/**
	 * LIFE rows use amount 1 when the benefit's product item is "GTL" and amount 2 otherwise; rows
	 * of other insured types weigh 1. A null amount becomes zero, so that row adds nothing to
	 * either sum.
	 */
	private BigDecimal getInsAmount(final PdtItemBnf pdtItemBnf, final QotRateItemCal qotRateItemCal) {
		BigDecimal insAmount;
		if (InsuredType.LIFE.equals(qotRateItemCal.getInsuredType())) {
			insAmount = "GTL".equals(pdtItemBnf.getPdtItem().getCode()) ? qotRateItemCal.getInsAmount1()
					: qotRateItemCal.getInsAmount2();
		} else {
			insAmount = new BigDecimal(1);
		}

		return insAmount == null ? new BigDecimal(0) : insAmount;
	}

	/**
	 * Picks the largest factor for Max and the smallest for any other aggregate, including null; a
	 * null or empty list gives zero.
	 */
	private BigDecimal getFactor(final List<BigDecimal> factors, final AggregateType aggregateType) {
		if (factors == null) {
			return new BigDecimal(0);
		}
		if (AggregateType.Max.equals(aggregateType)) {
			return factors.stream().sorted(Collections.reverseOrder()).findFirst().orElse(new BigDecimal(0));
		}
		return factors.stream().sorted().findFirst().orElse(new BigDecimal(0));
	}

	/**
	 * Replaces HEALTH rate items and rows the same way as updateHealthRateItems. The difference is
	 * that benefits are priced with calculateRate over the form's HEALTH rows, giving a minimum, a
	 * standard and an equal suggested rate. Because those rows are HEALTH, getInsAmount weighs
	 * each by 1, so the rates are headcount-weighted averages of the lowest or highest product
	 * rate per sex and age.
	 */
	@Override
	public void updateItemsOfHealthPredict2(QotPolicy form, Long policyId) {
		// 存前端送過來的資訊--------------------------------------------------
		log.debug("新增cals用的policy為form={}", form);

		// These filtered rows serve both as pricing input and as the replacement rows saved at the
		// end.
		List<QotRateItemCal> formCals =
				form.getQotRateItemCals().stream().filter(a -> a.getInsuredType().equals(InsuredType.HEALTH))
						.collect(Collectors.toList());

		// 存DB資訊----------------------------------------------------------
		QotPolicy dbQotPolicy = this.getOne(policyId).orElseThrow(() -> new RuntimeException("此報價單不存在"));

		List<QotRateItem> items = Lists.newArrayList();
		List<String> formItems =
				Arrays.asList(StringUtils.isNullOrEmpty(form.getItemCodes()) ? new String[] {}
						: form.getItemCodes().split(","));
		for (int i = 0; i < formItems.size(); i++) {
			PdtItem pdtItem =
					pdtItemService.getByCode(formItems.get(i)).orElseThrow(() -> new RuntimeException("此商品不存在"));
			String pdtItemCode = pdtItem.getCode();
			ClsType pdtClsType = pdtItem.getClsType();
			String pdtLocalName = pdtItem.getLocalName();
			QotRateItem rateItem = new QotRateItem();
			rateItem.setCode(pdtItemCode);
			rateItem.setClsType(pdtClsType);
			rateItem.setLocalName(pdtLocalName);
			ArrayList<QotRateItemBnf> rateBnfs = Lists.newArrayList();
			// 保險項目下所有給付項目
			pdtItem.getPdtItemBnfs().forEach(b -> {
				QotRateItemBnf rateBnf = new QotRateItemBnf();
				rateBnf.setCode(b.getCode());
				rateBnf.setQotRateItem(rateItem);
				rateBnf.setMinRate(calculateRate(b, formCals, AggregateType.Min));
				rateBnf.setStandardRate(calculateRate(b, formCals, AggregateType.Max));
				// Recomputed with the same inputs as the standard rate, so the two start equal.
				rateBnf.setSuggestRate(calculateRate(b, formCals, AggregateType.Max));
				// 當前種類的總保險人數
				Integer totalInsuredCount =
						form.getQotRateItemCals()
								.stream()
								.collect(Collectors.reducing(0, QotRateItemCal::getInsuredCount, Integer::sum));
				// As in the HEALTH update above, the total counts all form rows, whatever their
				// insured type.
				rateBnf.setInsuredTotalCount(totalInsuredCount);
				rateBnfs.add(rateBnf);

			});
			rateItem.setInsuredType(InsuredType.HEALTH);
			rateItem.setQotRateItemBnfs(rateBnfs);
			rateItem.setQotPolicy(dbQotPolicy);

			items.add(rateItem);
		}

		// # 刪掉DB有 前端form沒有的 QotRateItem
		List<QotRateItem> dbItems =
				dbQotPolicy.getQotRateItems().stream()
						.filter(a -> InsuredType.HEALTH.equals(a.getInsuredType()))
						.collect(Collectors.toList());
		List<QotRateItem> absentItems =
				dbItems.stream().filter(a -> (!items.stream().anyMatch(b -> a.equals(b)))).collect(Collectors.toList());
		// 透過service的delete，刪掉QotRateItem
		qotRateItemService
				.delete(absentItems.stream().map(a -> a.getId()).collect(Collectors.toList()));

		// 刪掉不需要的RateItemCals
		List<QotRateItemCal> dbCals = Lists.newArrayList();
		if (CollectionUtils.isNotEmpty(dbQotPolicy.getQotRateItemCals())) {
			dbCals =
					dbQotPolicy.getQotRateItemCals().stream()
							.filter(a -> a.getInsuredType().equals(InsuredType.HEALTH))
							.collect(Collectors.toList());
		}
		qotRateItemCalService.delete(dbCals.stream().map(a -> a.getId()).collect(Collectors.toList()));

		// mapping 回QotPolicy的兩個field (只換掉健康險的部分，保留其他險別)
		dbQotPolicy.getQotRateItems().removeIf(a -> InsuredType.HEALTH.equals(a.getInsuredType()));
		dbQotPolicy.getQotRateItems().addAll(items);
		dbQotPolicy.getQotRateItemCals().removeIf(a -> InsuredType.HEALTH.equals(a.getInsuredType()));
		dbQotPolicy.getQotRateItemCals().addAll(formCals);

		// 透過service 的save 存入DB
		this.save(dbQotPolicy);
	}

	/**
	 * 取得商品設定檔定義的 給付項目標準費率
	 *
	 * @param form QotPolicy 表單
	 * @param itemCode 保險項目代碼
	 * @param bnfCode 給付項目代碼
	 * @return 給付項目標準費率
	 * @throws Exception
	 */
	private BigDecimal calculateStandardRateByItemCodeAndBnfCode(QotPolicy form, String itemCode, String bnfCode)
			throws Exception {

		// 取出QotRateItemCal，並轉換成各代號所需之countMap型態
		Map<Sex, Map<Integer, BigDecimal>> demographic = null;
		// Builds a sex → age → weight map from the form rows. The weight is amount 1 × headcount
		// for "GTL", amount 2 × headcount for "GCI", and headcount alone for "GCL" or "GMA"; rows
		// of the same sex and age add up. Any other item code throws before any rate is read.
		switch (itemCode) {
			case "GTL":
				demographic = form.getQotRateItemCals().stream()
						.collect(
								Collectors.groupingBy(GenericRateItemCal::getSex,
										Collectors.groupingBy(GenericRateItemCal::getAge,
												Collectors.mapping(
														a -> a.getInsAmount1().multiply(new BigDecimal(a.getInsuredCount())),
														Collectors.reducing(BigDecimal.ZERO, BigDecimal::add)))));
				break;
			case "GCI":
				demographic = form.getQotRateItemCals().stream()
						.collect(
								Collectors.groupingBy(GenericRateItemCal::getSex,
										Collectors.groupingBy(GenericRateItemCal::getAge,
												Collectors.mapping(
														a -> a.getInsAmount2().multiply(new BigDecimal(a.getInsuredCount())),
														Collectors.reducing(BigDecimal.ZERO, BigDecimal::add)))));
				break;
			case "GCL":
			case "GMA":
				demographic = form.getQotRateItemCals().stream()
						.collect(
								Collectors.groupingBy(GenericRateItemCal::getSex,
										Collectors.groupingBy(GenericRateItemCal::getAge,
												Collectors.mapping(a -> BigDecimal.ONE
														.multiply(new BigDecimal(a.getInsuredCount())),
														Collectors.reducing(BigDecimal.ZERO, BigDecimal::add)))));
				break;
			default:
				throw new RuntimeException("找不到您所輸入的保險項目與給付項目代碼, 請先建立對應的設定檔.");
		}

		// 取出該保險項目的給付項目
		List<PdtItemBnf> pdtRateBnfs = pdtItemService.getByCode(itemCode)
				.orElseThrow(() -> new RuntimeException("此商品不存在")).getPdtItemBnfs();

		// 抓出費率
		List<List<PdtItemBnfRate>> bnfRates = pdtRateBnfs.stream()
				.filter(a -> bnfCode.equals(a.getCode()))
				.map(b -> b.getPdtItemBnfRates())
				.collect(Collectors.toList());

		// 所有費率的宣告結束，開始準備計算

		BigDecimal maleTotalExpense = BigDecimal.ZERO;
		// Male total: for each age, the first male rate at that age in the benefit's rate table (1
		// when none exists) times the weight, summed. The bnfCode must be a benefit of the item,
		// or bnfRates.get(0) throws.
		if (demographic.keySet().contains(Sex.MALE)) { // 如果名單裡包含男性
			maleTotalExpense = demographic.get(Sex.MALE).entrySet().stream() // 以男性的map入口,map型態為Map<Integer, BigDecimal>
					.map(a -> bnfRates.get(0).stream() // 取出第一組給付項目費率表
							.filter(b -> Sex.MALE.equals(b.getSex())) // 只取男性費率
							.filter(c -> a.getKey().equals(c.getAge())) // 只取同年齡費率
							.map(d -> d.getDefaultRate()) // 得到該費率(bigdecimal)
							.reduce((e, f) -> e) // 取第一筆
							.orElse(BigDecimal.ONE) // 預設值為1
							.multiply(a.getValue())) // 費率乘以該年齡的保額加總
					.reduce((g, h) -> g.add(h))// 把所有結果加總起來
					.orElse(BigDecimal.ZERO);
		}
		log.debug("男性總保費 maleTotalExpense={}", maleTotalExpense);

		BigDecimal femaleTotalExpense = BigDecimal.ZERO;
		// The same sum for female rows; only MALE and FEMALE groups enter the total.
		if (demographic.keySet().contains(Sex.FEMALE)) {
			femaleTotalExpense = demographic.get(Sex.FEMALE).entrySet().stream()
					.map(a -> (bnfRates.get(0).stream() // 取出第一組給付項目費率表
							.filter(b -> Sex.FEMALE.equals(b.getSex())) // 只取女性費率
							.filter(c -> a.getKey().equals(c.getAge())) // 只取同年齡費率
							.map(d -> d.getDefaultRate())// 得到該費率(bigdecimal)
							.reduce((e, f) -> e)// 取第一筆
							.orElse(BigDecimal.ONE)// 預設值為1
							.multiply(a.getValue())))
					.reduce((g, h) -> g.add(h)).orElse(BigDecimal.ZERO);
		}
		log.debug("女性總保費 femaleTotalExpense={}", femaleTotalExpense);

		BigDecimal totalExpense = BigDecimal.ZERO; // 總保費 bigdecimal
		totalExpense = totalExpense
				.add(maleTotalExpense)// 加上男性其保費
				.add(femaleTotalExpense);// 加上女性保費

		log.debug("男女加總總保費 totalExpense={}", totalExpense);

		// The denominator sums the same weights over all form rows, without grouping.
		BigDecimal denominator = BigDecimal.ONE;

		// 計算分母
		switch (itemCode) {
			case "GTL":
				denominator = form.getQotRateItemCals().stream()
						.collect(
								Collectors.mapping(
										a -> a.getInsAmount1()
												.multiply(new BigDecimal(a.getInsuredCount())),
										Collectors.reducing(BigDecimal.ZERO, BigDecimal::add)));
				break;
			case "GCI":
				denominator = form.getQotRateItemCals().stream()
						.collect(
								Collectors.mapping(
										a -> a.getInsAmount2()
												.multiply(new BigDecimal(a.getInsuredCount())),
										Collectors.reducing(BigDecimal.ZERO, BigDecimal::add)));
				break;
			case "GCL":
			case "GMA":
				denominator = form.getQotRateItemCals().stream()
						.collect(
								Collectors.mapping(
										a -> BigDecimal.ONE
												.multiply(new BigDecimal(a.getInsuredCount())),
										Collectors.reducing(BigDecimal.ZERO, BigDecimal::add)));
				break;
			default:
                throw new RuntimeException("找不到您所輸入的保險項目與給付項目代碼, 請先建立對應的設定檔.");
		}
		// Average rate = total / denominator, two decimals half-even, with a zero denominator
		// replaced by one. Example for "GCL": 10 men aged 30 at rate 0.2 and 10 women aged 30 at
		// rate 0.4 give (2 + 4) / 20 = 0.30.
		log.debug("分母={}", denominator);

		// 平均費率為總保費除以總保額
		BigDecimal averageExpense = (totalExpense.divide(denominator.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : denominator, 2,
				BigDecimal.ROUND_HALF_EVEN)); // 以 HALF_EVEN 取至小數點第二位
		log.debug("保險項目代碼【" + itemCode + "】" + ", 給付項目代碼【" + bnfCode + "】" + ", 平均費率averageExpense={}",
				averageExpense);
		return averageExpense;

	}

	/**
	 * Returns the plan item codes in the quote's plans that are absent from itemsCode, restricted
	 * to products of the insured type and without duplicates. When the quote has no plans, a
	 * one-element list holding an empty string stands in for the plan codes, so that element is
	 * returned unless itemsCode has an equal entry.
	 */
	@Override
	public List<String> deleteItemsAlreadyInPlan(Long policyId, List<String> itemsCode, InsuredType insuredType) {

		QotPolicy dbPolicy = this.getOne(policyId).orElseThrow(() -> new RuntimeException("查無此報價單!"));

		List<String> planItemsCode;
		if (CollectionUtils.isNotEmpty(dbPolicy.getQotPlans())) { // qotPlans不為空

			// Plans with a null or empty item list add no codes.
			List<String> planTotalItemsCode = Optional.of(dbPolicy.getQotPlans())
					.orElse(Stream.of(new QotPlan()).collect(Collectors.toList())) // 輸出List[QotPlan]
					.stream() // 取出List[QotPlan]
					.map(a -> a.getQotPlanItems()) // 取出QotPlanItems, 輸出List[List[QotPlanIems]]
					.flatMap(b -> CollectionUtils.isNotEmpty(b) ? b.stream() : Stream.empty()) // 將原先內層的
					// List[QotPlanItems]合併成為List[QotPlanItem]
					.map(c -> c.getCode()) // 取出QotPlanItem 的 code, 由QotPlanItem轉為List[String]
					.distinct() // 去除重複商品
					.collect(Collectors.toList());

			List<String> pdtItemsCode =
					pdtItemService.getByInsuredTypeOrderBySortNoAsc(insuredType).stream().map(a -> a.getCode())
							.collect(Collectors.toList());

			// Plan codes of other insured types are dropped, so only this type's codes can be
			// reported.
			planItemsCode = planTotalItemsCode.stream()
					.filter(a -> pdtItemsCode.stream().anyMatch(b -> b.equals(a)))
					.distinct()
					.collect(Collectors.toList());
		} else { // qotPlans為空,產生只含一個空字串的列表
			planItemsCode = Stream.of(new String())
					.collect(Collectors.toList());
		}

		// 回傳計畫中有、但未被選取的商品項目
		List<String> deletetemsCode =
				planItemsCode.stream()
						.filter(a -> itemsCode
								.stream()
								.allMatch(b -> !b.equals(a)))
						.collect(Collectors.toList());

		return deletetemsCode;
	}

	/**
	 * Strips one insured type from the loaded quote. Plan items whose code matches a rate item of
	 * that type are removed from every plan, the type's rate items and calculation rows leave the
	 * quote's lists, and their stored rows are deleted by id. The plan and list changes are made
	 * on the loaded entity only; this method itself calls no save and returns the modified quote.
	 */
	@Override
	public QotPolicy deleteAllItemsByPolicyIdAndInsuredType(Long id, InsuredType insuredType) {

		log.debug("報價單id ={}", id);
		QotPolicy policy = getOne(id).orElseThrow(() -> new RuntimeException("此保單ID=" + id + "】不存在"));
		log.debug("報價單={}", policy);
		// 1. 搜尋出要被刪除的聯結QotPlanItems (同一insuredType)
		List<QotPlanItem> removalPlanItems = getRemovalPlanItems(policy, insuredType);
		log.debug("將要被刪除的保險項目 ={}", removalPlanItems);

		try {
			// 2. 搜尋出要被刪除的qotRateItemIds
			List<Long> rateItemsIds = getRateItemsIds(policy, insuredType); // qotRateItems
																			// 的id,(QotRateItemBnfs的fk)
			log.debug("欲刪除的費率保險項目Id ={}", rateItemsIds);
			// 3. 搜尋出要被刪除的qotRateItemCalsIds
			List<Long> rateItemCalsIds = getRateItemCalsIds(policy, insuredType);
			log.debug("欲刪除的費率計算保險項目Id ={}", rateItemCalsIds);
			// 4. 搜尋留下來的Plan & PlanItem，沒有留下任何項目的Plan清空其項目
			List<QotPlan> remainPlans = getRemainPlansWithItems(policy, removalPlanItems);
			// getRemainPlansWithItems has already replaced the item lists of plans that keep
			// items; the plans it did not return are emptied here, and which ones those are
			// depends on QotPlan.equals.
			policy.getQotPlans().stream().filter(plan -> !remainPlans.contains(plan)).forEach(plan -> plan.getQotPlanItems().clear());

			// 5. 從policy物件本身把該險別的rateItems和rateItemCals移除
			// 5-1. 從policy物件本身移除rateItems
			policy.getQotRateItems().removeIf(a -> insuredType.equals(a.getInsuredType()));

			// 5-2. 從policy物件本身移除rateItemCals
			policy.getQotRateItemCals().removeIf(a -> insuredType.equals(a.getInsuredType()));

			// 6. 在DB內刪除所指定的qotRateItems
			qotRateItemService.delete(rateItemsIds);

			// 7. 在DB內刪除所指定的 QotRateItemCals的Ids
			qotRateItemCalService.delete(rateItemCalsIds);

			// 8. 回傳刪除指定商品項目後的整個報價單物件
			return policy;
		} catch (Exception e) {
			throw e;
		}
	}

	// 搜尋出留下來的Plan & PlanItem
	private List<QotPlan> getRemainPlansWithItems(QotPolicy policy, List<QotPlanItem> removalPlanItems) {
		// 1. 取出要保留的QotPlanItems
		List<QotPlanItem> remainItems = policy.getQotPlans()
				.stream()
				.map(a -> a.getQotPlanItems())
				.flatMap(b -> b.stream())
				.filter(c -> removalPlanItems
						.stream()
						.noneMatch(d -> d.getCode()
								.equals(c.getCode())))
				.collect(Collectors.toList());

		// 2. 取Parent QotPlan並置換其原始QotPlanItems
		// 2-1 將qotPlanItems 根據qotPlan分組
		Map<QotPlan, List<QotPlanItem>> remainPlansAndItemsMap = remainItems
				.stream()
				.collect(Collectors.groupingBy(a -> a.getQotPlan()));
		// 2-2 將qotPlanItems餵給對應之qotPlan的field
		List<QotPlan> remainPlansAndItems = remainPlansAndItemsMap
				.entrySet()
				.stream()
				.map(a -> {
					// The plan is changed in place, so the quote's own plan now holds only the
					// kept items. Grouping relies on each item's parent link, and an item matching
					// a removed code is dropped from every plan, not only one.
					QotPlan tempPlan = a.getKey();
					tempPlan.setQotPlanItems(a.getValue());
					return tempPlan;
				})
				.collect(Collectors.toList());

		// 3. return 最終plan資料
		return remainPlansAndItems;
	}

	// 搜尋出被刪除的QotPlanItems
	private List<QotPlanItem> getRemovalPlanItems(QotPolicy policy, InsuredType insuredType) {
		// 1. 抓出該被刪除之itemCode
		List<String> itemsCode = Optional.of(policy.getQotRateItems()).orElse(
				Stream.of(new QotRateItem()).filter(b -> insuredType.equals(b.getInsuredType()))
						.collect(Collectors.toList())).stream()
						.filter(e -> insuredType.equals(e.getInsuredType()))
						.map(a -> a.getCode())
						.distinct()
						.collect(Collectors.toList());
		// 2. 找出匹配被刪除的QotPlanItems
		List<QotPlanItem> removalPlanItems = policy.getQotPlans()
				.stream()
				.map(a -> a.getQotPlanItems())
				.flatMap(c -> c.stream())
				.filter(d -> itemsCode
						.stream()
						.anyMatch(e -> e.equals(d.getCode())))
				.collect(Collectors.toList());

		// 3. return 被刪除QotPlanItems
		return removalPlanItems;
	}

	// 取得要被刪除的QotRateItems的DB Id
	private List<Long> getRateItemsIds(QotPolicy policy, InsuredType insuredType) {
		// Optional.of rejects null, so the quote's rate item list must be non-null; ids of unsaved
		// items come through as null.
		List<Long> rateItemsIds = Optional.of(policy.getQotRateItems()).orElse(
				Stream.of(new QotRateItem()).filter(b -> insuredType.equals(b.getInsuredType()))
						.collect(Collectors.toList())).stream()
						.filter(a -> insuredType.equals(a.getInsuredType()))
						.map(a -> a.getId())
						.collect(Collectors.toList());
		return rateItemsIds;
	}

	// 取得要被刪除的QotRateItemCals的DB Id
	private List<Long> getRateItemCalsIds(QotPolicy policy, InsuredType insuredType) {
		// Same rule as getRateItemsIds, applied to calculation rows.
		List<Long> rateItemCalsIds = Optional.of(policy.getQotRateItemCals()).orElse(
				Stream.of(new QotRateItemCal()).filter(b -> insuredType.equals(b.getInsuredType()))
						.collect(Collectors.toList())).stream()
						.filter(a -> insuredType.equals(a.getInsuredType()))
						.map(a -> a.getId())
						.collect(Collectors.toList());
		return rateItemCalsIds;
	}

	/**
	 * 將報價單給付項目轉為費率確認表單
	 *
	 * @param qotPlanItemBnfs 計畫別給付項目
	 * @param qotRateItemBnfs 報價單給付項目
	 * @param pdtItemBnfs 商品給付項目
	 * @return 每個報價單給付項目對應的表單
	 */
	@Override
	public List<QotPolicyRateConfirmForm> qotRateBnfsToForms(List<QotPlanItemBnf> qotPlanItemBnfs,
			List<QotRateItemBnf> qotRateItemBnfs, List<PdtItemBnf> pdtItemBnfs) {
		// One form per rate benefit, each matched by code to a product benefit; a missing one
		// throws RuntimeException. Plan insured amounts are keyed by plan id, so a later plan
		// benefit with the same code and plan overwrites an earlier one. Min, standard, commission
		// and suggested rates and the premium must be non-null, since setScale is called on each.
		// The premium is rounded half-even to a whole number, so 1234.5 becomes 1234 and 1235.5
		// becomes 1236.
		List<QotPolicyRateConfirmForm> forms = new ArrayList<>();
		for (QotRateItemBnf qotRateItemBnf : qotRateItemBnfs) {
			QotPolicyRateConfirmForm form = new QotPolicyRateConfirmForm();

			// 1. 抓商品給付項目
			PdtItemBnf pdtItemBnf = pdtItemBnfs.stream()
					.filter(pdtItemBnft -> pdtItemBnft.getCode().equals(qotRateItemBnf.getCode()))
					.findAny()
					.orElseThrow(() -> new RuntimeException("查無此給付項目 code = " + qotRateItemBnf.getCode()));

			// 2. setup 項目代號
			form.setItemBnfCode(qotRateItemBnf.getCode());

			// 3. 每種計劃的投保金額
			// 3-1. get QotPlanItemBnfs by code
			List<QotPlanItemBnf> qotPlanItemBnfsByCode = qotPlanItemBnfs.stream()
					.filter(qotPlanItemBnf -> qotPlanItemBnf.getCode().equals(qotRateItemBnf.getCode()))
					.collect(Collectors.toList());

			// 3-2. builder Map 並放入 欄位中
			Map<Long, BigDecimal> planInsAmount = new HashMap<>();
			for (QotPlanItemBnf qotPlanItemBnf : qotPlanItemBnfsByCode) {
				planInsAmount.put(qotPlanItemBnf.getQotPlanItem().getQotPlan().getId(),
						qotPlanItemBnf.getInsAmount());
			}
			form.setPlanInsAmount(planInsAmount);

			// 4. 給付單位 setup
			form.setInsAmountUnit(pdtItemBnf.getAmountUnit());

			// 5. 費率填報 setup
			// 將預設與建議費率倍率設定為小數點第二位(%)
			form.setMinRate(qotRateItemBnf.getMinRate().setScale(2, BigDecimal.ROUND_HALF_EVEN));
			form.setStandardRate(qotRateItemBnf.getStandardRate().setScale(2, BigDecimal.ROUND_HALF_EVEN));
			form.setCommissionRate(qotRateItemBnf.getCommissionRate().setScale(2, BigDecimal.ROUND_HALF_EVEN));
			form.setSuggestRate(qotRateItemBnf.getSuggestRate().setScale(2, BigDecimal.ROUND_HALF_EVEN));

			// 6. 總保額 setup (以給付項目保費帶入)
			form.setTotalInsAmount(qotRateItemBnf.getPremium().setScale(0, BigDecimal.ROUND_HALF_EVEN));
			// 7. apply
			forms.add(form);
		}
		return forms;
	}

	/**
	 * 依保險項目代碼彙整計劃別,產生費率確認表單
	 * 
	 * @param qotPolicy 報價單
	 * @return forms 每個保險項目代碼一筆表單
	 * 
	 */
	@Override
	public List<QotPolicyRateConfirmForm> qotRateItemsToForm(QotPolicy qotPolicy) {

		// 1. form 宣告並依保險項目代碼將計劃別項目分組
		List<QotPolicyRateConfirmForm> forms = new ArrayList<>();
		// Groups plan items of all plans by code and emits one form per code, summing min and max
		// premiums over those plan items. groupingBy uses a HashMap, so form order is not plan
		// order, and a null premium on any item makes the sum throw.
		qotPolicy.getQotPlans().stream()
				.map(plan -> plan.getQotPlanItems())
				.flatMap(qotPlanItemsL -> qotPlanItemsL.stream())
				.collect(Collectors.groupingBy(QotPlanItem::getCode))
				.forEach((code, qotPlanItems) -> {

					QotPolicyRateConfirmForm form = new QotPolicyRateConfirmForm();

					// 2. 設定項目代碼field
					form.setItemCode(code);

					// 3. 設定項目代碼 下計劃別群的 保費範圍 setter
					form.setMinPrem(qotPlanItems.stream()
							.map(qotPlanItem -> qotPlanItem.getMinPrem())
							.reduce(BigDecimal::add).orElse(BigDecimal.ZERO));

					form.setMaxPrem(qotPlanItems.stream()
							.map(qotPlanItem -> qotPlanItem.getMaxPrem())
							.reduce(BigDecimal::add).orElse(BigDecimal.ZERO));

					// This field receives the summed benefit premiums of rate items with the same
					// code; calculateRateItemBnfNB2 later reads it as the point between the min
					// and max premiums.
					form.setTotalInsAmount(qotPolicy.getQotRateItems().stream()
							.filter(qotRateItem -> code.equals(qotRateItem.getCode()))
							.map(QotRateItem::getQotRateItemBnfs)
							.flatMap(qotRateItemBnfs -> qotRateItemBnfs.stream())
							.map(GenericRateItemBnf::getPremium)
							.reduce(BigDecimal::add).orElse(BigDecimal.ZERO));

					forms.add(form);
				});
		return forms;
	}

	/**
	 * Wrapper計算方法
	 * 
	 * @param qotId 報價單id
	 * @param forms 費率確認表單
	 * @return 包含計算的所有 policy
	 */
	@Override
	public QotPolicy rateConfirmCalculation(Long qotId, QotPolicyRateConfirmFormWrapper forms) {

		// Prices the quote from the confirm forms. NB1 forms each reprice one rate benefit matched
		// by exact benefit code, NB2 forms reprice every rate benefit whose code contains the
		// form's item code, and calculateQotPolicy totals the results. Benefits found on the quote
		// are changed in place on the loaded entity; this method calls no save.
		QotPolicy qotPolicy = getOne(qotId).orElseThrow(() -> new RuntimeException("查無此報價單號"));

		log.debug("整理前端表單分為 NB1 和 NB2 ...");
		// Collectors.groupingBy throws NullPointerException for a form with a null rate
		// calculation type.
		Map<RateCalculateType, List<QotPolicyRateConfirmForm>> formsByRateCalType = forms.getQotPolicyRateConfirmForms()
				.stream().collect(Collectors.groupingBy(QotPolicyRateConfirmForm::getRateCalculateType));

		log.debug("NB1 forms = {}", formsByRateCalType.get(RateCalculateType.NB1)); // NB1
		log.debug("NB2 forms = {}", formsByRateCalType.get(RateCalculateType.NB2)); // NB2

		// 2. 取出投保計畫別 給付項目 並 整理 形成 PlanItemBnfsList
		log.debug("取出計畫別給付項目...");
		// Plan benefits of every plan and item, in one list, filtered per form below.
		List<QotPlanItemBnf> qotPlanItemBnfs = qotPolicy.getQotPlans().stream() // 取出QotPlans
																				// List<QotPlan>
				.map(plan -> plan.getQotPlanItems()) // 取出QotPlanItems List<List<QotPlanItems>
				.flatMap(planItems -> planItems.stream()) // 以FlatMap整理 List<QotPlanItem>
				.map(planItem -> planItem.getQotPlanItemBnfs()) // 以QotPlanItems 取出QotPlanItemBnfs
																// List<List<QotPlanItemBnfs>>
				.flatMap(qotPlanItemBnfsList -> qotPlanItemBnfsList.stream()) // 以FlatMap整理
																				// List<QotPlanItemBnf>
				.collect(Collectors.toList());

		log.debug("取出保單給付項目...");
		// 3. 取出保單給付項目 並 整理 形成 qotRateItemBnfs
		List<QotRateItemBnf> qotRateItemBnfs = qotPolicy.getQotRateItems().stream() // 取出QotRateItems
																					// List<QotRateItem>
				.map(qotRateItem -> qotRateItem.getQotRateItemBnfs()) // 以QotRateItem 取出 QotRateItemBnf
																		// List<List<QotRateItemBnf>>
				.flatMap(qotRateItemBnfsList -> qotRateItemBnfsList.stream()) // 以FlatMap整理
																				// List<QotRateItemBnf>
				.collect(Collectors.toList());

		// 4. 準備計算並指派值回各 qotRateItemBnf

		// 4-1 準備回傳空間
		List<QotRateItemBnf> qotRateItemBnfCaled = new ArrayList<>();

		// 4-2 計算 NB1 費率
		log.debug("計算 NB1 給付項目群...");
		// getOrDefault lets a wrapper holding only one calculation type skip the other loop.
		for (QotPolicyRateConfirmForm form : formsByRateCalType.getOrDefault(RateCalculateType.NB1, Collections.emptyList())) {
			log.debug("NB1 : 準備計畫別給付項目...");
			List<QotPlanItemBnf> qotPlanItemBnfsByBnfCode = qotPlanItemBnfs.stream()
					.filter(planItemBnf -> form.getItemBnfCode().equals(planItemBnf.getCode())).collect(Collectors.toList());

			log.debug("NB1 : 準備報價單給付項目...");
			// With no matching rate benefit, a fresh unattached one is priced and still counted in
			// the totals.
			QotRateItemBnf NB1qotRateItemBnf = qotRateItemBnfs.stream()
					.filter(itemBnf -> form.getItemBnfCode().equals(itemBnf.getCode()))
					.findAny()
					.orElse(new QotRateItemBnf());

			log.debug("NB1 : 呼叫 NB1 計算邏輯...");
			NB1qotRateItemBnf = calculateRateItemBnfNB1v2(NB1qotRateItemBnf, qotPlanItemBnfsByBnfCode, form);

			qotRateItemBnfCaled.add(NB1qotRateItemBnf);
		}

		// 4-3 計算 NB2 費率
		log.debug("計算 NB2 給付項目群...");
		for (QotPolicyRateConfirmForm form : formsByRateCalType.getOrDefault(RateCalculateType.NB2, Collections.emptyList())) {
			log.debug("NB2 : 準備計畫別給付項目...");
			// NB2 matching is by substring: item code "AB" matches benefit codes "AB01" and
			// "AB02", and also any other code containing "AB".
			List<QotPlanItemBnf> qotPlanItemBnfsByItemCode = qotPlanItemBnfs.stream()
					.filter(planItemBnf -> planItemBnf.getCode().contains(form.getItemCode())).collect(Collectors.toList());

			log.debug("NB2 : 準備報價單給付項目...");
			Stream<QotRateItemBnf> testStream = qotRateItemBnfs.stream()
					.filter(itemBnf -> itemBnf.getCode().contains(form.getItemCode()));

			log.debug("NB2 : 將過濾後的給付項目 Stream 集合成 List ...");
			List<QotRateItemBnf> NB2qotRateItemBnfs = testStream.collect(Collectors.toList());

			log.debug("NB2 : 呼叫 NB2 計算邏輯...");
			NB2qotRateItemBnfs = calculateRateItemBnfNB2(NB2qotRateItemBnfs, qotPlanItemBnfsByItemCode, form);

			qotRateItemBnfCaled.addAll(NB2qotRateItemBnfs);
		}

		// checkpoint
		for (QotRateItemBnf q : qotRateItemBnfCaled) {
			log.debug("全部計算完成的給付項目 = {}", q);
		}

		// 5. 計算保單之總保費與平均傭金率
		log.debug("計算保單之總保費與平均傭金率...");
		// Only benefits priced by a form enter the totals; benefits without a form are left out.
		QotPolicy calculatedQotPolicy = calculateQotPolicy(qotPolicy, qotRateItemBnfCaled);

		return calculatedQotPolicy;
	}

	/**
	 * 以內插法計算出比率並回傳
	 *
	 * @param scoreHigh 上限
	 * @param scoreLow 下限
	 * @param averageScore 落在上下限之間的值
	 * @return (averageScore - scoreLow) / (scoreHigh - scoreLow)
	 */
	@Override
	public BigDecimal withinDiffMethod(BigDecimal scoreHigh, BigDecimal scoreLow, BigDecimal averageScore) {

		// 1. 檢核大前提
		if (scoreHigh.compareTo(scoreLow) == -1) {
			// 上限不得小於下限
			throw new RuntimeException("from withinDiffMethod：上限必須大於下限");
		}

		// Both bounds zero give zero. Equal non-zero bounds divide by one, returning averageScore
		// minus the bound. Otherwise the ratio has scale 10 and is not clamped: high 1.00, low
		// 0.60 and average 0.90 give 0.75, while an average above high gives more than 1.
		if (scoreHigh.compareTo(BigDecimal.ZERO) == 0 && scoreLow.compareTo(BigDecimal.ZERO) == 0) {
			// 上下限皆為零時回傳零
			return BigDecimal.ZERO;
		} else {
			return averageScore.subtract(scoreLow)
					.divide(scoreHigh.subtract(scoreLow).compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE // 保護除以零
							: scoreHigh.subtract(scoreLow), 10, RoundingMode.HALF_EVEN);
		}
	}

	/**
	 * Inverse of withinDiffMethod: low + (high − low) × ratio, so 200, 100 and 0.75 give 175. A
	 * high bound below the low one throws; both zero give zero.
	 */
	@Override
	public BigDecimal calculateWithinDiffRatioMethod(BigDecimal scoreHigh, BigDecimal scoreLow, BigDecimal ratio) {
		// 1. 檢核大前提
		if (scoreHigh.compareTo(scoreLow) == -1) {
			// 上限不得小於下限
			throw new RuntimeException("from withinDiffMethod：上限必須大於下限");
		}

		if (scoreHigh.compareTo(BigDecimal.ZERO) == 0 && scoreLow.compareTo(BigDecimal.ZERO) == 0) {
			return BigDecimal.ZERO;
		} else {
			return scoreHigh.subtract(scoreLow).multiply(ratio).add(scoreLow);
		}
	}

	/**
	 * 檢查該項目代碼有無表單，且為 GCL、GTL01 或 GPA01
	 * 
	 * @param formsByCode 以項目代碼分組的表單
	 * @param code 項目代號
	 * @return true or false
	 */
	@Override
	public boolean ifFormExist(Map<String, QotPolicyRateConfirmForm> formsByCode, String code) {
		// True only when a form exists for the code and the code contains "GCL" or equals "GTL01"
		// or "GPA01"; the first test is a substring match, the other two exact.
		QotPolicyRateConfirmForm form = formsByCode.get(code);
		return form != null && (code.contains("GCL") || code.equals("GTL01") || code.equals("GPA01"));
	}

	/**
	 * [NB1]
	 * 
	 * @return qotRateItemBnf 單個給付項目
	 */
	@Override
	public QotRateItemBnf calculateRateItemBnfNB1(QotPolicy qotPolicy, List<QotPlanItemBnf> qotPlanItemBnfs,
			QotPolicyRateConfirmForm form, QotRateItemBnf qotRateItemBnf, List<QotRateItemCal> qotRateItemCals) {

		// 1. 查找以該項目代碼匹配到的保險項目計畫總保額單位數
		BigDecimal totalUnitCount = qotPlanItemBnfs.stream() // 報價單計畫別
				// 1-1. 過濾目前迴圈給付項目代碼
				.filter(qotPlanItemBnf -> qotPlanItemBnf.getCode().equals(qotRateItemBnf.getCode()))
				.map(qotPlanItemBnf -> calculateUnitAmount(qotRateItemBnf.getQotRateItem().getInsuredType(), qotPlanItemBnf,
						qotRateItemCals.stream() // 取RateItemCal群
								.filter(qotRateItemCal -> // 如果給付項目的保險類別等於每個RateItemCal自己的保險類別
										qotRateItemCal.getInsuredType().equals(qotRateItemBnf.getQotRateItem().getInsuredType()))
								.collect(Collectors.toList())))
				// 1-2. 將結果以累加方式調整變數
				.reduce(BigDecimal::add) // 1-2A. BigDecimal::add 為帶有兩個匿名參數的加法
				.orElseThrow(() -> new RuntimeException("無法得出合理單位數")); // 1-2B. 沒有符合的計畫別給付項目時拋出

		// 2. 根據傳進來的建議費率匹配進內插法公式計算佣金率
		BigDecimal suggestCommRate = withinDiffMethod(
				qotRateItemBnf.getStandardRate(),
				qotRateItemBnf.getMinRate(),
				form.getSuggestRate()).multiply(STANDARD_COMMISSION_RATE);

		// 3. 把佣金率跟著給付項目一起放進單位
		qotRateItemBnf.setCommissionRate(suggestCommRate.setScale(2, RoundingMode.HALF_EVEN));

		// 4. 根據傳進來的建議費率和單位數推演保費
		qotRateItemBnf.setSuggestRate(form.getSuggestRate().setScale(2, RoundingMode.HALF_EVEN));
		// Premium = suggested rate × total units from calculateUnitAmount over matching plan
		// benefits and the rows of the rate item's insured type; for example 0.50 × 2000 units =
		// 1000.00. Commission is the interpolation ratio × 15 to two decimals: standard 1.0, min
		// 0.6 and suggested 0.9 give 0.75 and 11.25. No matching plan benefit throws.
		qotRateItemBnf.setPremium(form.getSuggestRate().multiply(totalUnitCount).setScale(2, RoundingMode.HALF_EVEN));

		return qotRateItemBnf;
	}

	/**
	 * Prices one rate benefit from an NB1 form. The ratio of the suggested rate between the form's
	 * min and standard rates places the premium between the summed min and max premiums of the
	 * given plan benefits, and commission is set to ratio × 15. Example: ratio 0.75 with min total
	 * 800 and max total 1200 gives premium 1100 and commission 11.25. The suggested rate is copied
	 * from the form; the min and standard rates stay as they were.
	 */
	@Override
	public QotRateItemBnf calculateRateItemBnfNB1v2(QotRateItemBnf qotRateItemBnf, // 報價單給付項目
			List<QotPlanItemBnf> qotPlanItemBnfs, // 這個參數為過濾後的List, 只有同一給付項目代碼的計畫別給付項目
			QotPolicyRateConfirmForm form) {
		log.debug("calculateRateItemBnfNB1v2 : 保險項目代碼 = {}", form.getItemBnfCode());

		log.debug("calculateRateItemBnfNB1v2 : pBnfs = {}", qotPlanItemBnfs);
		log.debug("calculateRateItemBnfNB1v2 : pBnfsLength = {}", qotPlanItemBnfs.size()); // 相當於試算計畫有幾種
		for (QotPlanItemBnf pBnf : qotPlanItemBnfs) {
			log.debug("pBnf = {}", pBnf);
		}

		// 1. 根據傳進來的建議費率匹配進內插法公式計算比率
		BigDecimal nb1Ratio = withinDiffMethod(form.getStandardRate(), form.getMinRate(), form.getSuggestRate());
		log.debug("calculateRateItemBnfNB1v2 : 以內差法計算比率 = {}", nb1Ratio);

		// 2. 計算該給付項目之 比率乘給付金額上下限的總保費,即保費範圍,再套上比率換算。
		// 2-1. 堆疊運算最高與最低總保費
		BigDecimal maxPremium = qotPlanItemBnfs.stream()
				.map(QotPlanItemBnf::getMaxPrem)
				.reduce(BigDecimal::add)
				.orElse(BigDecimal.ZERO);

		// With no plan benefits both sums are zero, and so is the premium.
		BigDecimal minPremium = qotPlanItemBnfs.stream()
				.map(QotPlanItemBnf::getMinPrem)
				.reduce(BigDecimal::add)
				.orElse(BigDecimal.ZERO);

		// 2-2. 總保費推算
		qotRateItemBnf.setPremium(calculateWithinDiffRatioMethod(maxPremium, minPremium, nb1Ratio));
		log.debug("calculateRateItemBnfNB1v2 : 計算保費 = {}", calculateWithinDiffRatioMethod(maxPremium, minPremium, nb1Ratio));

		// 3. 計算佣金率 (單獨給付項目)
		BigDecimal commissionRate = STANDARD_COMMISSION_RATE.multiply(nb1Ratio); // 佣金率 = 比率 × 15
		// Not rescaled here, so it keeps the ratio's scale of ten decimals.
		qotRateItemBnf.setCommissionRate(commissionRate);
		log.debug("calculateRateItemBnfNB1v2 : 計算佣金率 = {}", commissionRate);

		// 4. 建議費率 (單獨給付項目)
		qotRateItemBnf.setSuggestRate(form.getSuggestRate());
		log.debug("calculateRateItemBnfNB1v2 : 計算建議費率 = {}", form.getSuggestRate());

		return qotRateItemBnf;
	}

	/**
	 * [NB2]
	 * 
	 * @return 以保費內插比率計算後的給付項目清單
	 */
	@Override
	public List<QotRateItemBnf> calculateRateItemBnfNB2(List<QotRateItemBnf> qotRateItemBnfs,
			List<QotPlanItemBnf> qotPlanItemBnfs, QotPolicyRateConfirmForm form) {
		// Prices each rate benefit from an NB2 form. One ratio, where the form's totalInsAmount
		// lies between its min and max premiums, is applied to every plan benefit with the same
		// code. It interpolates each plan's premium between its own min and max and its rate
		// between its own min and standard, and both are summed across plans. Example: ratio 0.5,
		// plans with premiums 100–300 and 50–150 and rates 0.4–0.6 each, give premium 300 and
		// suggested rate 1.0. Commission is ratio × 15 for every benefit.
		log.debug("calculateRateItemBnfNB2 : 保險項目代碼 = {}", form.getItemCode());

		List<QotRateItemBnf> qotRateItemBnfsCal = new ArrayList<>();
		BigDecimal nb2Ratio = withinDiffMethod(form.getMaxPrem(), form.getMinPrem(), form.getTotalInsAmount());
		log.debug("calculateRateItemBnfNB2 : 以內差法計算比率 = {}", nb2Ratio);

		// 1. 逐一計算給付項目
		for (QotRateItemBnf qotRateBnf : qotRateItemBnfs) { // 這個參數為過濾後的List

			List<BigDecimal> qotBnfPrem = new ArrayList<>();
			List<BigDecimal> qotBnfRate = new ArrayList<>();

			// 1-1. 計算佣金率 (單獨給付項目)
			BigDecimal qotBnfCommissionRate = STANDARD_COMMISSION_RATE.multiply(nb2Ratio); // 佣金率 = 比率 × 15
			log.debug("calculateRateItemBnfNB2 : 計算佣金率 = {}", qotBnfCommissionRate);

			// Only plan benefits with exactly this benefit code count; the list passed in was
			// filtered more loosely by item code.
			qotPlanItemBnfs.stream()
					.filter(qotPlanItemBnf -> qotPlanItemBnf.getCode().equals(qotRateBnf.getCode()))
					.forEach(qotPlanItemBnf -> {
						// 1-2. 依比率計算各計畫別該給付項目的保費與建議費率
						log.debug("calculateRateItemBnfNB2 : 計算保費 = {}",
								calculateWithinDiffRatioMethod(qotPlanItemBnf.getMaxPrem(), qotPlanItemBnf.getMinPrem(), nb2Ratio));

						qotBnfPrem.add(calculateWithinDiffRatioMethod(qotPlanItemBnf.getMaxPrem(), qotPlanItemBnf.getMinPrem(), nb2Ratio));

						log.debug("calculateRateItemBnfNB2 : 計算建議費率 = {}",
								calculateWithinDiffRatioMethod(qotPlanItemBnf.getStandardRate(), qotPlanItemBnf.getMinRate(), nb2Ratio));

						qotBnfRate.add(
								calculateWithinDiffRatioMethod(qotPlanItemBnf.getStandardRate(), qotPlanItemBnf.getMinRate(), nb2Ratio));
					});

			// 1-3. 堆疊建議費率起來
			log.debug("calculateRateItemBnfNB2 : 建議費率總和 = {}",
					qotBnfRate.stream().reduce(BigDecimal::add).orElse(BigDecimal.ZERO));

			// The suggested rate is the sum of per-plan rates, not their average.
			qotRateBnf.setSuggestRate(qotBnfRate.stream()
					.reduce(BigDecimal::add).orElse(BigDecimal.ZERO));

			// 1-4. 堆疊保費起來
			log.debug("calculateRateItemBnfNB2 : 保費總和 = {}",
					qotBnfPrem.stream().reduce(BigDecimal::add).orElse(BigDecimal.ZERO));

			qotRateBnf.setPremium(qotBnfPrem.stream()
					.reduce(BigDecimal::add).orElse(BigDecimal.ZERO));

			// 1-5. 佣金率整理
			qotRateBnf.setCommissionRate(qotBnfCommissionRate);

			// 1-6. 加入結果
			qotRateItemBnfsCal.add(qotRateBnf);

		}

		log.debug("calculateRateItemBnfNB2 : 計算完的 rateItem = {}", qotRateItemBnfsCal);

		return qotRateItemBnfsCal;

	}

	/**
	 * 計算保險項目底下給付項目的「單位數」，包含了失能險的六類與非失能險的投保人數
	 * 
	 * @param qotRateItemInsuredType 保險種類(壽、失能...等)
	 * @param qotPlanItemBnf 計畫別給付項目
	 * @param qotRateItemCals 以該保險種類做過濾的報價單費率計算資料
	 * @return 總單位數
	 */
	private BigDecimal calculateUnitAmount(final InsuredType qotRateItemInsuredType, final QotPlanItemBnf qotPlanItemBnf,
			final List<QotRateItemCal> qotRateItemCals) {

		BigDecimal totalUnitCount = BigDecimal.ZERO;

		// For INJURE, each row adds the headcount of each job level 1 to 6 × the plan benefit's
		// insured amount; levels with 3 and 2 people at amount 100 give 500. Other insured types
		// add insuredCount × amount per row.
		if (qotRateItemInsuredType.equals(InsuredType.INJURE)) { // 1.失能險
			for (QotRateItemCal qotRateItemCal : qotRateItemCals) {
				for (int i = 1; i <= 6; i++) {
					BigDecimal unitCount = new BigDecimal(qotRateItemCal.getJobLevelCount(i))
							.multiply(qotPlanItemBnf.getInsAmount());
					totalUnitCount = totalUnitCount.add(unitCount);
				}
			}
		} else { // 2.其他非失能險
			for (QotRateItemCal qotRateItemCal : qotRateItemCals) {
				BigDecimal unitCount = new BigDecimal(qotRateItemCal.getInsuredCount())
						.multiply(qotPlanItemBnf.getInsAmount());
				totalUnitCount = totalUnitCount.add(unitCount);
			}
		}
		return totalUnitCount;
	}

	/**
	 * Sets the quote's premium to the sum of benefit premiums and its average rate to the
	 * premium-weighted commission rate, Σ(premium × commission) / Σpremium, to two decimals
	 * half-even. Example: premiums 1000 and 3000 with commissions 15 and 5 give 30000 / 4000 =
	 * 7.50. A zero premium total, including an empty list, makes divide throw ArithmeticException.
	 * The quote is changed in place and not saved.
	 */
	@Override
	public QotPolicy calculateQotPolicy(QotPolicy qotPolicy, List<QotRateItemBnf> qotRateItemBnfs) {

		BigDecimal policyTotalUnitPremium = BigDecimal.ZERO;
		BigDecimal policyTotalCommission = BigDecimal.ZERO;

		for (QotRateItemBnf qotRateItemBnf : qotRateItemBnfs) {
			log.debug("Premium = {}, Units = {}", qotRateItemBnf.getPremium(),
					qotRateItemBnf.getPremium().multiply(qotRateItemBnf.getCommissionRate()));

			policyTotalUnitPremium = policyTotalUnitPremium.add(qotRateItemBnf.getPremium());
			policyTotalCommission = policyTotalCommission
					.add(qotRateItemBnf.getPremium().multiply(qotRateItemBnf.getCommissionRate()));
		}

		qotPolicy.setPremium(policyTotalUnitPremium);
		qotPolicy.setAverageRate(policyTotalCommission.divide(policyTotalUnitPremium, 2, RoundingMode.HALF_EVEN));

		return qotPolicy;
	}
}
