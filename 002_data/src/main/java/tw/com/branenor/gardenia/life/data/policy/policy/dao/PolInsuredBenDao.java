/*
 * Finds the beneficiary relation rows linked to one PolInsured, through a query derived from the
 * method name on its polInsured property.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredBen;

/**
 * 要/被保人與受益人關係表 POL_INSURED_BEN
 * @see GardeniaDao
 *
 */
public interface PolInsuredBenDao extends GardeniaDao<PolInsuredBen>  {

	List<PolInsuredBen> findByPolInsured(PolInsured polInsured);

}
