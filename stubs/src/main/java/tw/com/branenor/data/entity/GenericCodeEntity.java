// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.data.entity;

import java.io.Serializable;

import javax.persistence.MappedSuperclass;

/** An entity known by a code and a local name. */
@MappedSuperclass
public abstract class GenericCodeEntity<ID extends Serializable> extends GenericEntity<ID> {

  protected String code;

  protected String localName;

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getLocalName() {
    return localName;
  }

  public void setLocalName(String localName) {
    this.localName = localName;
  }
}
