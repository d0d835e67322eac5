// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.domain;

import java.io.Serializable;
import java.util.Objects;
import java.util.Optional;

import tw.com.branenor.data.dao.GenericCrudCodeDao;
import tw.com.branenor.data.entity.GenericCodeEntity;
import tw.com.branenor.domain.exception.AlreadyExistException;
import tw.com.branenor.domain.guarantee.constraints.EntityUnique;

public abstract class AbstractCrudCodeService<T, ID extends Serializable> extends AbstractCrudService<T, ID>
    implements CrudCodeService<T, ID> {

  @Override
  public abstract GenericCrudCodeDao<T, ID> getDao();

  public Optional<T> getByCode(String code) {
    return Optional.ofNullable(getDao().findByCode(code));
  }

  /** Called for an @EntityUnique argument: another row with the same code is refused. */
  public T requireUnique(EntityUnique annotation, T entity) throws NullPointerException, AlreadyExistException {
    GenericCodeEntity<?> form = (GenericCodeEntity<?>) Objects.requireNonNull(entity);
    GenericCodeEntity<?> stored = (GenericCodeEntity<?>) getDao().findByCode(form.getCode());
    if (stored != null && !Objects.equals(stored.getId(), form.getId())) {
      throw new AlreadyExistException(form.getCode() + " already exists");
    }
    return entity;
  }
}
