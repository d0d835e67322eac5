/*
 * Repository for apply item settings. It offers a lookup by stop date, a lookup by a list of IDs,
 * and a JPQL query that collects the distinct detail enum values linked to the given items.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.dao;

import java.time.LocalDate;
import java.util.List;

import org.springframework.data.jpa.repository.Query;

import tw.com.branenor.gardenia.life.data.claim.enums.ClmApplyDetail;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmApplyItem;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;

/**
 * 申請項目檔
 *
 */
public interface SetClmApplyItemDao extends GardeniaCodeDao<SetClmApplyItem> {

  /**
   * Inclusive: an item whose stop date equals the given day is still returned.
   */
  List<SetClmApplyItem> findAllByStopDateGreaterThanEqual(LocalDate systemDay);

  List<SetClmApplyItem> getByIdIn(List<Long> ids);

  /**
   * 依申請項目ID查出所屬申請關係
   */
  @Query("SELECT DISTINCT detail.clmApplyDetail FROM SetClmApplyItem item JOIN item.clmApplyDetails detail WHERE item.id IN (?1)")
  List<ClmApplyDetail> getDistinctDetailByIds(List<Long> ids);

}
