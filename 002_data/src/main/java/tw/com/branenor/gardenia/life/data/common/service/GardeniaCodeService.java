/*
 * Base service for code-table entities keyed by Long, adding status and code-pattern lookups and
 * Specification queries on top of AbstractCrudCodeService. Every lookup goes straight to the
 * subclass's GardeniaCodeDao, and the class runs its methods in transactions on the
 * transactionManager bean.
 */
package tw.com.branenor.gardenia.life.data.common.service;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.transaction.annotation.Transactional;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.domain.AbstractCrudCodeService;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;

@Transactional(transactionManager = "transactionManager")
public abstract class GardeniaCodeService<T extends GardeniaCodeEntity> extends AbstractCrudCodeService<T, Long> {

  /**
   * Subclasses must supply the DAO; every query here goes through it.
   */
  @Override
  public abstract GardeniaCodeDao<T> getDao();

  /**
   * Returns the entities whose code status is Status.ACTIVE, by calling getByStatusIs.
   */
  public List<T> getAllInActive() {
    return getByStatusIs(Status.ACTIVE);
  }

  public List<T> getByStatusIs(Status codeStatus) {
    return getDao().findByCodeStatusIs(codeStatus);
  }

  /**
   * The argument goes unchanged to the derived Like query, so any wildcard characters must already
   * be in it.
   */
  public List<T> getByCodeLike(String code) {
    return getDao().findByCodeLike(code);
  }

  /**
   * Prefix match on the code through the DAO's derived StartingWith query.
   */
  public List<T> getByCodeStartingWith(String code) {
    return getDao().findByCodeStartingWith(code);
  }

  public List<T> getByCodeEndingWith(String code) {
    return getDao().findByCodeEndingWith(code);
  }

  /**
   * Same Specification queries as the Gardenia entity services, for code entities.
   */
  public List<T> getAll(Specification<T> spec) {
    return this.getDao().findAll(spec);
  }
  public Page<T> getAll(Specification<T> spec , Pageable pageable) {
    return this.getDao().findAll(spec, pageable);
  }
}
