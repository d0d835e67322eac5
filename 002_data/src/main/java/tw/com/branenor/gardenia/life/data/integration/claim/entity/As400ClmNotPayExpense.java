/*
 * Maps each CLMNPIF row to a JPA entity, with Lombok-generated accessors and toString; the audit
 * times stay raw strings and are not parsed.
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
@Table(name = "CLMNPIF")
public class As400ClmNotPayExpense implements Serializable {
  /**
   * The primary key has no generation strategy, so a new row needs its code set before it is
   * persisted.
   */
  @Id
  @Column(name = "NPCODE")
  private String code;

  @Column(name = "NPDESC")
  private String localName;

  @Column(name = "NPSTAT")
  private String status;

  @Column(name = "NPCRTU")
  private String createdBy;

  @Column(name = "NPCRTT")
  private String createdTime;

  @Column(name = "NPUPDU")
  private String modifiedBy;

  @Column(name = "NPUPDT")
  private String modifiedTime;
}
