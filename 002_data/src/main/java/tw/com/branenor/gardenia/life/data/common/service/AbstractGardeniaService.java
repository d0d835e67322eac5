/*
 * Base CRUD service for GardeniaEntity types keyed by Long, whose Specification queries all
 * delegate to the subclass-supplied GardeniaDao. Class-level annotations run each method in a
 * transaction on the transactionManager bean and enable Spring method validation.
 */
package tw.com.branenor.gardenia.life.data.common.service;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.annotation.Validated;

import tw.com.branenor.domain.AbstractCrudService;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

@Validated
@Transactional(transactionManager = "transactionManager")
public abstract class AbstractGardeniaService<T extends GardeniaEntity> extends AbstractCrudService<T, Long> implements GardeniaService<T> {

  /**
   * Each subclass supplies its DAO here; every query method below calls it on each call rather
   * than caching it.
   */
  @Override
  public abstract GardeniaDao<T> getDao();

  /**
   * Unpaged, unsorted result of all rows matching the specification.
   */
  public List<T> getAll(Specification<T> spec) {
    return this.getDao().findAll(spec);
  }
  
  /**
   * The pageable carries page number, size and sort; the returned Page also holds total counts
   * from the DAO.
   */
  public Page<T> getAll(Specification<T> spec, Pageable pageable){
    return this.getDao().findAll(spec, pageable);
  }

  /**
   * Wraps the DAO's findOne result so that no match gives an empty Optional instead of null.
   */
  public Optional<T> getOne(Specification<T> spec) {
    return Optional.ofNullable(this.getDao().findOne(spec));
  }

  public List<T> getAll(Specification<T> spec, Sort sort) {
    return this.getDao().findAll(spec, sort);
  }

  /**
   * Counts rows matching the specification without loading them.
   */
  public long count( Specification<T> spec ) {
    return this.getDao().count(spec);
  }
}
