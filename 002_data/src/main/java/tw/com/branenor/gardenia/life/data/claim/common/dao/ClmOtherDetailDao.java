/*
 * Repository contract for ClmOtherDetail with an empty body; every operation is inherited from
 * GardeniaDao.
 */
package tw.com.branenor.gardenia.life.data.claim.common.dao;

import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmOtherDetail;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;

public interface ClmOtherDetailDao extends GardeniaDao<ClmOtherDetail> {

}
