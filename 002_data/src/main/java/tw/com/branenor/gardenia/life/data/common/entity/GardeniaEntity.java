/*
 * Mapped superclass for non-code entities with Long ids, mapping the inherited audit fields onto
 * CRAT_BY, CRAT_TM, MDFD_BY and MDFD_TM, with the created pair left out of updates.
 */
package tw.com.branenor.gardenia.life.data.common.entity;

import com.fasterxml.jackson.annotation.JsonSubTypes;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import tw.com.branenor.data.entity.GenericEntity;

@MappedSuperclass
@AttributeOverrides({
    @AttributeOverride(name = "createdBy", column = @Column(name = "CRAT_BY", length = 50, updatable = false)),
    @AttributeOverride(name = "createdTime", column = @Column(name = "CRAT_TM", updatable = false)),
    @AttributeOverride(name = "modifiedBy", column = @Column(name = "MDFD_BY", length = 50)),
    @AttributeOverride(name = "modifiedTime", column = @Column(name = "MDFD_TM"))})
public abstract class GardeniaEntity extends GenericEntity<Long> implements Serializable {

  // Overrides getId only to attach a @JsonSubTypes annotation that lists Long; it returns the
  // inherited id field unchanged.
  @Override
  @JsonSubTypes({
      @JsonSubTypes.Type(value = Long.class),
  })
  public Long getId() {
    return id;
  }

}
