/*
 * Service contract for GardeniaEntity types keyed by Long, extending CrudService with queries that
 * take Specification filters. It exposes its DAO and offers list, paged, sorted, single-result and
 * count variants. The interface-level annotation runs them in transactions on the
 * transactionManager bean.
 */
package tw.com.branenor.gardenia.life.data.common.service;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.transaction.annotation.Transactional;

import tw.com.branenor.domain.CrudService;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

@Transactional(transactionManager = "transactionManager")
public interface GardeniaService<T extends GardeniaEntity> extends CrudService<T, Long> {

  /**
   * Gives callers direct access to the DAO used by the query methods.
   */
  GardeniaDao<T> getDao();

  List<T> getAll(Specification<T> spec);

  Page<T> getAll(Specification<T> spec, Pageable pageable);

  /**
   * Empty Optional when nothing matches.
   */
  Optional<T> getOne(Specification<T> spec);

  List<T> getAll(Specification<T> spec, Sort sort);

  long count(Specification<T> spec);

}
