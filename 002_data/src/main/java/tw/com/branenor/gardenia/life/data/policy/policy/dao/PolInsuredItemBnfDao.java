/*
 * Finds a claim beneficiary row by code, walking from the row to its insured item, then to the
 * insured's ID number and that insured's policy number.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.dao;

import java.util.Collection;
import java.util.List;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItemBnf;

/**
 * 要/被保人險種理賠受益人關係表 POL_INSURED_ITEM_BNF
 * @see GardeniaDao
 *
 */
public interface PolInsuredItemBnfDao extends GardeniaDao<PolInsuredItemBnf> {
	// CRUD overridable, just add methods here
	PolInsuredItemBnf findByCodeAndPolInsuredItem_PolInsured_IdNoAndPolInsuredItem_PolInsured_PolPolicy_PolicyNo(String code, String idno, String policyNo);

	/**
	 * Follows the same path but accepts any of several codes, so it returns a list.
	 */
	List<PolInsuredItemBnf> findByCodeInAndPolInsuredItem_PolInsured_IdNoAndPolInsuredItem_PolInsured_PolPolicy_PolicyNo(
			Collection<String> code, String idno, String policyNo);

}
