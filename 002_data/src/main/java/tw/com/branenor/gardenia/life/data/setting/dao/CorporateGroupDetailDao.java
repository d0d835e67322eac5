/*
 * Repository for CorporateGroupDetail; the underscore in each name steps into the corporateGroup
 * association, so filters apply to the parent group's id, code or local name.
 */
package tw.com.branenor.gardenia.life.data.setting.dao;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;
import tw.com.branenor.gardenia.life.data.setting.entity.CorporateGroupDetail;

public interface CorporateGroupDetailDao extends GardeniaCodeDao<CorporateGroupDetail> {

  /*
   * 獲取指定 企業團體 ID 之成員
   */
  Page<CorporateGroupDetail> findByCorporateGroup_IdIs(long corporateGroupId, Pageable pageable);
  List<CorporateGroupDetail> findByCorporateGroup_CodeIs(String corporateGroupCode);
  /**
   * Returns the member with the largest id under that group code, or null if none.
   */
  CorporateGroupDetail findTopByCorporateGroup_CodeIsOrderByIdDesc(String corporateGroupCode);
  /**
   * 根據中文企業團體名稱找到所有符合成員名單
   */
  List<CorporateGroupDetail> findByCorporateGroup_LocalNameIs(String localName);
  
}
