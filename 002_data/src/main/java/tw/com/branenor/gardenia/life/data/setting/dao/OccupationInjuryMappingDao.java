/*
 * Repository for OccupationInjuryMapping entities, with no queries beyond those inherited from
 * GardeniaCodeDao.
 */
package tw.com.branenor.gardenia.life.data.setting.dao;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;
import tw.com.branenor.gardenia.life.data.setting.entity.OccupationInjuryMapping;

public interface OccupationInjuryMappingDao extends GardeniaCodeDao<OccupationInjuryMapping> {

}
