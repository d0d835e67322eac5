package tw.com.branenor.gardenia.life.data.claim.setting.dao;

import java.util.Collection;
import java.util.List;

import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmItemMapping;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;

/**
 * 理賠項目對應檔
 *
 */
public interface SetClmItemMappingDao extends GardeniaDao<SetClmItemMapping> {

  // 依商品項目代碼查詢理賠項目對應資料
  List<SetClmItemMapping> findByPdtItemBnf_PdtItem_CodeIn(Collection<String> pdtItemBnf_PdtItem_Codes);
}
