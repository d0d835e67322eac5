package tw.com.branenor.gardenia.life.data.claim.setting.dao;

import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmItem;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;

/**
 * 理賠項目檔
 *
 */
public interface SetClmItemDao extends GardeniaCodeDao<SetClmItem> {

}
