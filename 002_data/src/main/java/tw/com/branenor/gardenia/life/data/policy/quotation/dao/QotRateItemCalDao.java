/*
 * Looks up QotRateItemCal rows belonging to a QotPolicy, filtered by insured type and optionally
 * also by job-rate age range.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.dao;

import java.util.List;
import java.util.Optional;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredType;
import tw.com.branenor.gardenia.life.data.common.enums.JobRateAgeRange;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicy;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItemCal;

public interface QotRateItemCalDao extends GardeniaDao<QotRateItemCal> {

	/**
	 * Returns an Optional of a single row, so each policy, insured type and age range is expected
	 * to match at most one row.
	 */
	Optional<QotRateItemCal> findByQotPolicyAndInsuredTypeAndAgeRangeType(QotPolicy qotPolicy, InsuredType insuredType,
			JobRateAgeRange ageRangeType);

	/**
	 * The list comes wrapped in an Optional, so callers must unwrap it before iterating.
	 */
	Optional<List<QotRateItemCal>> findByQotPolicyAndInsuredType(QotPolicy qotPolicy, InsuredType insuredType);

}
