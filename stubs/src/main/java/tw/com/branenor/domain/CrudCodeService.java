// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.domain;

import java.io.Serializable;

public interface CrudCodeService<T, ID extends Serializable> extends CrudService<T, ID> {
}
