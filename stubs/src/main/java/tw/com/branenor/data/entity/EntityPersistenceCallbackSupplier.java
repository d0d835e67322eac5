// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.data.entity;

import java.util.Date;

import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

import tw.com.branenor.security.supplier.CurrentUsernameSupplier;

/**
 * Stamps the audit fields of a GenericEntity on insert and update with the current user's name. The
 * bean sets the user supplier; JPA creates the listener itself (no-arg constructor).
 */
public class EntityPersistenceCallbackSupplier {

  private static volatile CurrentUsernameSupplier usernameSupplier = new CurrentUsernameSupplier();

  public EntityPersistenceCallbackSupplier() {
  }

  public EntityPersistenceCallbackSupplier(CurrentUsernameSupplier currentUsernameSupplier) {
    usernameSupplier = currentUsernameSupplier;
  }

  @PrePersist
  public void beforeInsert(GenericEntity<?> entity) {
    entity.setCreatedBy(usernameSupplier.get());
    entity.setCreatedTime(new Date());
    beforeUpdate(entity);
  }

  @PreUpdate
  public void beforeUpdate(GenericEntity<?> entity) {
    entity.setModifiedBy(usernameSupplier.get());
    entity.setModifiedTime(new Date());
  }
}
