/*
 * Holds PolInsuredItem queries: a delete of all items for one insured and a bulk update of
 * approval type.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.dao;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.UWInsuredApprovalType;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItem;

/**
 * 要被保人險種檔 POL_INSURED_ITEM
 * @see GardeniaDao
 *
 */
public interface PolInsuredItemDao extends GardeniaDao<PolInsuredItem> {
	// CRUD overridable, just add methods here

	void deleteByPolInsured(PolInsured polInsured);

	/**
	 * Sets the approval type on every item whose id is in the list and returns the count changed;
	 * entities already loaded are not refreshed.
	 */
	@Modifying
	@Query("UPDATE PolInsuredItem i SET i.autoApprovalType = ?1 WHERE i.id IN ?2")
	int setPolInsuredItemUWApprovalType(UWInsuredApprovalType autoApprovalType, List<Long> ids);
}
