package tw.com.branenor.gardenia.life.data.policy.policy.dao;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredLia;

/**
 * 要被保人 LIAIID 關係表 POL_INSURED_LIA
 * @see GardeniaDao
 *
 */
public interface PolInsuredLiaDao extends GardeniaDao<PolInsuredLia>  {
	// CRUD overridable, just add methods here

	void deleteByPolInsuredAndLiaiid(PolInsured polInsured, String liaiid);
}
