package tw.com.branenor.gardenia.life.data.claim.setting.dao;

import java.util.List;

import org.springframework.data.jpa.repository.Query;

import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmDocument;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;

/**
 * 單據檔
 *
 */
public interface SetClmDocumentDao extends GardeniaCodeDao<SetClmDocument> {

  /**
   * 依申請項目ID查詢單據Entity
   */
  @Query("SELECT distinct d FROM SetClmDocument d JOIN d.setClmApplyItems item WHERE item.id IN (?1) ")
  public List<SetClmDocument> findByApplyItemIds(List<Long> ids);

}
