/*
 * Maps each CLMOPSF row to a JPA entity keyed by OPSCOD, with Lombok-generated accessors and
 * toString; only OPSCLS is read as a number.
 */
package tw.com.branenor.gardenia.life.data.integration.claim.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Entity
@Table(name = "CLMOPSF")
public class As400ClmOperation implements Serializable {

  @Id
  @Column(name = "OPSCOD")
  private String code;

  @Column(name = "OPSNAM")
  private String localName;

  @Column(name = "OPSTYP")
  private String part;

  /**
   * This is a boxed Integer, so a null OPSCLS column loads as null instead of failing on a
   * primitive.
   */
  @Column(name = "OPSCLS")
  private Integer clz;

  @Column(name = "OPSCTU")
  private String createdBy;

  @Column(name = "OPSCTT")
  private String createdTime;

  @Column(name = "OPSUDU")
  private String modifiedBy;

  @Column(name = "OPSUDT")
  private String modifiedTime;
}
