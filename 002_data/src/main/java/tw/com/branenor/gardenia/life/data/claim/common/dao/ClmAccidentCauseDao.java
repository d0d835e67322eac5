/*
 * Repository contract for ClmAccidentCause that adds nothing, so every operation comes from
 * GardeniaDao.
 */
package tw.com.branenor.gardenia.life.data.claim.common.dao;

import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmAccidentCause;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;

public interface ClmAccidentCauseDao extends GardeniaDao<ClmAccidentCause> {

}
