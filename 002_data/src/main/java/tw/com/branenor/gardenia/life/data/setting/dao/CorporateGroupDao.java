/*
 * Repository for CorporateGroup that adds a distinct local-name query and a latest-row lookup.
 */
package tw.com.branenor.gardenia.life.data.setting.dao;

import java.util.Collection;

import org.springframework.data.jpa.repository.Query;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;
import tw.com.branenor.gardenia.life.data.setting.entity.CorporateGroup;

public interface CorporateGroupDao extends GardeniaCodeDao<CorporateGroup> {

  @Query("SELECT DISTINCT localName FROM CorporateGroup")
  Collection<String> findAllDistinctGroupLocalNames();
  /**
   * Returns the group with the largest id, or null when the table is empty.
   */
  CorporateGroup findTopByOrderByIdDesc();
}
