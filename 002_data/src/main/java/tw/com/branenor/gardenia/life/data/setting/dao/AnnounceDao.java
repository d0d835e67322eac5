/*
 * Repository for Announce entities that declares no queries beyond those inherited from
 * GardeniaDao.
 */
package tw.com.branenor.gardenia.life.data.setting.dao;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.setting.entity.Announce;

public interface AnnounceDao extends GardeniaDao<Announce> {

}
