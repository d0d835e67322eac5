/*
 * Finds the plans of a policy, either one plan by numeric code or all plans together.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.dao;

import java.util.List;
import java.util.Optional;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPlan;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;

/**
 * 保單方案檔 POL_PLAN
 * @see GardeniaDao
 *
 */
public interface PolPlanDao extends GardeniaDao<PolPlan> {
	
	/**
	 * The return type is plain, so a missing code yields null rather than an empty Optional.
	 */
	PolPlan findByPolPolicyAndCode(PolPolicy policy, int code);
	 
	Optional<List<PolPlan>> findByPolPolicy(PolPolicy policy);

}
