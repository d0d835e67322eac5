// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.data.dao;

import java.io.Serializable;

import javax.persistence.EntityManager;

import org.springframework.data.jpa.repository.support.JpaEntityInformation;
import org.springframework.data.jpa.repository.support.SimpleJpaRepository;

/** Repository base class of every DAO: getOne(id) answers the row or null, as findOne(id) does. */
public class GenericCrudDaoImpl<T, ID extends Serializable> extends SimpleJpaRepository<T, ID>
    implements GenericCrudDao<T, ID> {

  public GenericCrudDaoImpl(JpaEntityInformation<T, ?> entityInformation, EntityManager entityManager) {
    super(entityInformation, entityManager);
  }

  @Override
  public T getOne(ID id) {
    return findOne(id);
  }
}
