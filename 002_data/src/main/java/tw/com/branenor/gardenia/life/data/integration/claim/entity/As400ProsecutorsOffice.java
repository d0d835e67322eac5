/*
 * Maps each CLMLAWF row to a JPA entity keyed by LACODE, with Lombok-generated accessors and
 * toString and the audit times kept as raw strings.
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
@Table(name = "CLMLAWF")
public class As400ProsecutorsOffice implements Serializable {

  @Column(name = "LASTAT")
  private String status;

  /**
   * The key has no generation strategy, so a new row needs its code assigned before it is
   * persisted.
   */
  @Id
  @Column(name = "LACODE")
  private String code;

  @Column(name = "LADESC")
  private String localName;

  @Column(name = "ASCRTU")
  private String createdBy;

  @Column(name = "ASCRTT")
  private String createdTime;

  @Column(name = "ASUPDU")
  private String modifiedBy;

  @Column(name = "ASUPDT")
  private String modifiedTime;
}
