/*
 * Base for the integration services: each subclass supplies its DAO through getDao, and the shared
 * save and fetch methods here call it. The class-level annotation runs the methods declared here
 * in a transaction of the "transactionManagerAs400" bean.
 */
package tw.com.branenor.gardenia.life.integration.common.service;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.transaction.annotation.Transactional;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;

@Transactional("transactionManagerAs400")
public abstract class GenericIntegrationService<T, ID extends Serializable> {

  public abstract GenericIntegrationDao<T, ID> getDao();

  /**
   * A null from the DAO becomes an empty Optional rather than a null return.
   */
  public Optional<T> getOne(final ID id) {
    return Optional.ofNullable(getDao().getOne(id));
  }

  public void save(List<T> entities) {
    getDao().save(entities);
  }

  public void save(T entity) {
    getDao().save(entity);
  }

  public List<T> getAll() {
    return getDao().findAll();
  }

  public Page<T> getAll(Specification<T> spec, Pageable pageable) {
    return getDao().findAll(spec, pageable);
  }

}
