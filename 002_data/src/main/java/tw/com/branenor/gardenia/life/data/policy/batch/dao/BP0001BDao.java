/*
 * Repository type for BP0001B rows, inheriting all its operations from GardeniaDao.
 */
package tw.com.branenor.gardenia.life.data.policy.batch.dao;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.policy.batch.entity.BP0001B;

public interface BP0001BDao extends GardeniaDao<BP0001B> {
}
