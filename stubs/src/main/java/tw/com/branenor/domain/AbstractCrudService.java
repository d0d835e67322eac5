// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.domain;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.springframework.transaction.annotation.Transactional;

import tw.com.branenor.data.dao.GenericCrudDao;

/** CRUD over the service's DAO, in the main unit's transaction. */
@Transactional(transactionManager = "transactionManager")
public abstract class AbstractCrudService<T, ID extends Serializable> implements CrudService<T, ID> {

  public abstract GenericCrudDao<T, ID> getDao();

  @Override
  public Optional<T> getOne(ID id) {
    return Optional.ofNullable(getDao().findOne(id));
  }

  @Override
  public List<T> getAll() {
    return getDao().findAll();
  }

  public List<T> getAll(Collection<ID> ids) {
    return getDao().findAll(ids);
  }

  @Override
  public T save(T entity) {
    return getDao().save(entity);
  }

  public Collection<T> save(Collection<T> entities) {
    return getDao().save(entities);
  }

  public void delete(T entity) {
    getDao().delete(entity);
  }

  public void delete(Collection<ID> ids) {
    ids.forEach(getDao()::delete);
  }
}
