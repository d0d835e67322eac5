/*
 * Repository contract for ClmInjuryPart with no methods of its own; all behavior comes from
 * GardeniaDao.
 */
package tw.com.branenor.gardenia.life.data.claim.common.dao;

import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmInjuryPart;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;

public interface ClmInjuryPartDao extends GardeniaDao<ClmInjuryPart> {

}
