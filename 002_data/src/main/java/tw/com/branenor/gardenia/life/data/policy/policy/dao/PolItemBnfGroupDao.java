/*
 * Looks up the beneficiary groups that belong to any of a list of policy items.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.dao;

import java.util.List;
import java.util.Optional;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItemBnfGroup;

/**
 * 保單受益人分群(Policy Line Group) POL_ITEM_BNF_LINE_GROUP
 * @see GardeniaDao
 *
 */
public interface PolItemBnfGroupDao extends GardeniaDao<PolItemBnfGroup> {

	/**
	 * Runs a derived IN query on polItem and wraps the result list in Optional.
	 */
	Optional<List<PolItemBnfGroup>> findByPolItemIn(List<PolItem> items);

}
