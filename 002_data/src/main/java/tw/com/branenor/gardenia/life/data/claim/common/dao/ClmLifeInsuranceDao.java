/*
 * Repository contract for ClmLifeInsurance that declares nothing extra, so GardeniaDao supplies
 * every operation.
 */
package tw.com.branenor.gardenia.life.data.claim.common.dao;

import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmLifeInsurance;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;

public interface ClmLifeInsuranceDao extends GardeniaDao<ClmLifeInsurance> {
}
