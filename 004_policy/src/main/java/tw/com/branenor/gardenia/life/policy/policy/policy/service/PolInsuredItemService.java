/*
 * Maintains insured items (PolInsuredItem) on a policy. It deletes an insured's items, bulk-sets
 * the underwriting approval type by item id, recalculates NB3 premiums and picks a standard rate
 * from the insured's relationship. recalculateNB3InsuredItem is the entry point for premium work.
 * It selects each insured's NB3 items for one PolItem code, prices them with getNb3PremiumNew and
 * saves them through the inherited save. getNb3PremiumNew only sets premiums when the insured's
 * relationship is R00. setRateByRelation separately sets standardRate from one of four rates on
 * the PolItem.
 */
package tw.com.branenor.gardenia.life.policy.policy.policy.service;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.common.enums.Relation;
import tw.com.branenor.gardenia.life.data.common.enums.UWInsuredApprovalType;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.policy.dao.PolInsuredItemDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItem;

@Service
public class PolInsuredItemService extends AbstractGardeniaService<PolInsuredItem> {
	
	private static final Logger log = LoggerFactory.getLogger(PolInsuredItemService.class);
	
	@Autowired
	private PolInsuredItemDao dao;
	
	@Override
	public GardeniaDao<PolInsuredItem> getDao() {
		return dao;
	}
	
	/**
	 * 刪除被保險人投保項目
	 * @param polInsured
	 */
	public void deleteByPolInsured(PolInsured polInsured) {
		dao.deleteByPolInsured(polInsured);
	}
	
	
	/**
	 * 將傳入的被保險人投保項目之核保類型設為傳入的 UWInsuredApprovalType
	 * @param uwInsuredApprovalType
	 * @param items
	 * @return
	 */
	public int setPolInsuredItemUWApprovalType(UWInsuredApprovalType uwInsuredApprovalType, List<PolInsuredItem> items) {
		// Only the entity ids reach the DAO, in the same order as items. Changes the caller has
		// made to these objects in memory are not part of this update.
		List<Long> ids = items.stream().map(GardeniaEntity::getId).collect(Collectors.toList());
		// The int returned is whatever the DAO's update reports.
		return dao.setPolInsuredItemUWApprovalType(uwInsuredApprovalType,ids);
	}
	
	/**
	 * 重新計算 NB3 投保項目的保費資料
	 * @param polItem
	 * @param polInsureds
	 */
	public void recalculateNB3InsuredItem(PolItem polItem, List<PolInsured> polInsureds) {
		log.debug("開始重新計算 NB3 保費");
		// An empty insured list does nothing. Each insured is filtered, priced and saved on its
		// own.
		polInsureds.forEach(polInsured -> {
			log.debug("取出被保險人中屬於 NB3 的投保險種 : 被保險人id = {}", polInsured.getId());
			// An item is kept only if its rate type is NB3 and its code equals polItem's code, so
			// items for other products are untouched.
			List<PolInsuredItem> polInsuredNB3Items = polInsured.getPolInsuredItems().stream()
					.filter(polInsuredItem -> RateCalculateType.NB3.equals(polInsuredItem.getRateCalculateType()))
					.filter(polInsuredItem -> polItem.getCode().equals(polInsuredItem.getCode()))
					.collect(Collectors.toList());
			log.debug("呼叫 NB3 計算方法 : getNb3PremiumNew");
			// polItem is wrapped as a one-element list. Every filtered item has polItem's code, so
			// the lookup inside always finds it and cannot throw here.
			getNb3PremiumNew(polInsuredNB3Items, Lists.newArrayList(polItem), polInsured);
			
			log.debug("儲存被保險人投保之 NB3 項目");
			// Runs for every insured, including those whose relationship is not R00. For them the
			// items are saved with their premiums unchanged.
			save(polInsuredNB3Items);
		});
	}

	private void getNb3PremiumNew(List<PolInsuredItem> polInsuredNB3Items, List<PolItem> polItems, PolInsured polInsured) {
		log.debug("進入計算 NB3 保費方法");
		log.debug("判斷被保險人關係是否為本人，relation = {}", polInsured.getRelationship());
		// Only an insured with relationship R00 is priced. For any other relationship this method
		// leaves the items as they are.
		if (Relation.R00.equals(polInsured.getRelationship())) {
			polInsuredNB3Items.forEach(polInsuredItem -> {
                log.debug("找出計算時需要的投保險種資料 code = {}", polInsuredItem.getCode());
                PolItem polItem = polItems.stream()
                        .filter(item -> polInsuredItem.getCode().equals(item.getCode())).findAny()
                        .orElseThrow(() -> new NotFoundException("保單中並無此項投保項目 code = " + polInsuredItem.getCode()));

                log.debug("計算大於等於勞保投保薪資部分");
                // The salary above the monthly insured salary, floored at zero. With salary 50000
                // and monthly insured salary 45800 this is 4200. With salary 40000 it is 0.
                BigDecimal exceedLaborInsSalary = polInsured.getSalary()
                        .subtract(polInsured.getMonthlyInsuranceSalary())
                        .max(BigDecimal.ZERO);

                log.debug("計算保費 : 勞保投保薪資 = {}, 大於等於勞保投保薪資部分 = {}", polInsured.getMonthlyInsuranceSalary(), exceedLaborInsSalary);
                log.debug("計算保費 : 勞保投保薪資費率 = {}, 大於等於勞保投保薪資費率 = {}", polItem.getLeOccupationalInjuryRate(), polItem.getGtOccupationalInjuryRate());

                
                // premium = monthlyInsuranceSalary × le rate + excess × gt rate. For example,
                // 45800 × 0.002 + 4200 × 0.001 = 91.6 + 4.2 = 95.8. The first term uses the
                // monthly insured salary even when the actual salary is lower.
                BigDecimal premium = polInsured.getMonthlyInsuranceSalary()
                        .multiply(polItem.getLeOccupationalInjuryRate())
                        .add(exceedLaborInsSalary.multiply(polItem.getGtOccupationalInjuryRate()));
                
                log.debug("輸入保費及最終保費 : {}", premium);
                
                // The same value goes into both premium and finalPremium, so no later adjustment
                // is applied here.
                polInsuredItem.setPremium(premium);
                polInsuredItem.setFinalPremium(premium);
            });
		}
	}
	
	/**
	 * 依照被保險人關係取得對應的標準費率
	 * @param insured
	 * @param insuredItem
	 * @param item
	 */
	public void setRateByRelation(PolInsured insured, PolInsuredItem insuredItem, PolItem item) {
		// R00 maps to insuredRate, R01 to companionRate, R02 to childRate and R03 to parentRate.
		// Any other relationship, including null, leaves standardRate unchanged.
		if (Relation.R00.equals(insured.getRelationship())) {
			insuredItem.setStandardRate(item.getInsuredRate());
        } else if (Relation.R01.equals(insured.getRelationship())) {
        	insuredItem.setStandardRate(item.getCompanionRate());
        } else if (Relation.R02.equals(insured.getRelationship())) {
        	insuredItem.setStandardRate(item.getChildRate());
        } else if (Relation.R03.equals(insured.getRelationship())) {
        	insuredItem.setStandardRate(item.getParentRate());
        }
	}
	
}
