package tw.com.branenor.gardenia.life.data.claim.setting.dao;

import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmBurns;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;

/**
 * 燒燙傷檔
 *
 */
public interface SetClmBurnsDao extends GardeniaCodeDao<SetClmBurns> {

}
