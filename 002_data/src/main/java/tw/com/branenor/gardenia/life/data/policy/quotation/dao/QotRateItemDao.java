/*
 * Finds and removes QotRateItem rows of one QotPolicy, selecting them either by insured type or by
 * code.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredType;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicy;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItem;

public interface QotRateItemDao extends GardeniaDao<QotRateItem> {

	void deleteByQotPolicyAndInsuredType(QotPolicy qotPolicy, InsuredType insuredType);

	/**
	 * Returns a list, so one policy can hold several items with the same code.
	 */
	List<QotRateItem> findByQotPolicyAndCode(QotPolicy qotPolicy, String code);

	/**
	 * Uses the same policy and code filter as findByQotPolicyAndCode, so it removes every item
	 * that lookup would return.
	 */
	void deleteByQotPolicyAndCode(QotPolicy qotPolicy, String code);

}
