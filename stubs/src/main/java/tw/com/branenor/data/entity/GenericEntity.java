// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.data.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** An entity with a generated id and audit fields, stamped by EntityPersistenceCallbackSupplier. */
@MappedSuperclass
@EntityListeners(EntityPersistenceCallbackSupplier.class)
public abstract class GenericEntity<ID extends Serializable> implements Serializable {

  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  protected ID id;

  protected String createdBy;

  @Temporal(TemporalType.TIMESTAMP)
  protected Date createdTime;

  protected String modifiedBy;

  @Temporal(TemporalType.TIMESTAMP)
  protected Date modifiedTime;

  public ID getId() {
    return id;
  }

  public void setId(ID id) {
    this.id = id;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public Date getCreatedTime() {
    return createdTime;
  }

  public void setCreatedTime(Date createdTime) {
    this.createdTime = createdTime;
  }

  public String getModifiedBy() {
    return modifiedBy;
  }

  public void setModifiedBy(String modifiedBy) {
    this.modifiedBy = modifiedBy;
  }

  public Date getModifiedTime() {
    return modifiedTime;
  }

  public void setModifiedTime(Date modifiedTime) {
    this.modifiedTime = modifiedTime;
  }
}
