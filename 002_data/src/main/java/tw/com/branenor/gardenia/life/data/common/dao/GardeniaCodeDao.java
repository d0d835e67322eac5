/*
 * Generic base repository for code entities with Long ids; @NoRepositoryBean stops Spring Data
 * from building a bean for it.
 */
package tw.com.branenor.gardenia.life.data.common.dao;

import java.util.List;

import org.springframework.data.repository.NoRepositoryBean;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.data.dao.GenericCrudCodeDao;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;

@NoRepositoryBean
public interface GardeniaCodeDao<T extends GardeniaCodeEntity>
    extends GenericCrudCodeDao<T, Long> {

  List<T> findByCodeStatusIs(Status status);

  /**
   * Like passes the argument through as the pattern, so callers add % themselves; StartingWith and
   * EndingWith add the wildcard.
   */
  List<T> findByCodeLike(String code);

  List<T> findByCodeStartingWith(String code);

  List<T> findByCodeEndingWith(String code);
}
