/*
 * Repository for OccupationInjury entities that only inherits the queries declared in
 * GardeniaCodeDao.
 */
package tw.com.branenor.gardenia.life.data.setting.dao;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;
import tw.com.branenor.gardenia.life.data.setting.entity.OccupationInjury;

public interface OccupationInjuryDao extends GardeniaCodeDao<OccupationInjury> {

}
