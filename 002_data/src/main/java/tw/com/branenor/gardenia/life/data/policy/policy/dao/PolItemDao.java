/*
 * Queries policy items by their policy, either a single item by code or all items together.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.dao;

import java.util.List;
import java.util.Optional;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;

/**
 * 保單險種檔 POL_ITEM
 * @see GardeniaDao
 *
 */
public interface PolItemDao extends GardeniaDao<PolItem>  {
	// CRUD overridable, just add methods here

	Optional<PolItem> findByCodeAndPolPolicy(String code, PolPolicy policy);
	
	/**
	 * Unlike the code lookup, this returns a list, which is empty when the policy has no items.
	 */
	List<PolItem> findByPolPolicy(PolPolicy policy);

}
