package tw.com.branenor.gardenia.life.data.claim.setting.dao;

import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmInjuryPart;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;

/**
 * 傷害部位檔
 *
 */
public interface SetClmInjuryPartDao extends GardeniaCodeDao<SetClmInjuryPart> {

}
