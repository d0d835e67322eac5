/*
 * Declares the data-access interface for ClmRemark entities; every operation it has comes from
 * GardeniaDao.
 */
package tw.com.branenor.gardenia.life.data.claim.common.dao;

import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRemark;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;

public interface ClmRemarkDao extends GardeniaDao<ClmRemark> {

}
