// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.data.dao;

import java.io.Serializable;

import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface GenericCrudCodeDao<T, ID extends Serializable> extends GenericCrudDao<T, ID> {

  /** The row of that code, or null. */
  T findByCode(String code);
}
