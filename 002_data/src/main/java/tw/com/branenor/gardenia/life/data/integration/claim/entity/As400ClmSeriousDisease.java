/*
 * Maps CLMSDAF rows to a JPA entity identified by the SDCODE and SDTBLN pair through an IdClass,
 * plus a name that is held only in memory.
 */
package tw.com.branenor.gardenia.life.data.integration.claim.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.integration.claim.pk.As400ClmSeriousDiseasePk;

/**
 * The explicit constructor below would otherwise remove the default one that JPA uses to build
 * loaded rows.
 */
@NoArgsConstructor
@Getter
@Setter
@Entity
@IdClass(As400ClmSeriousDiseasePk.class)
@Table(name = "CLMSDAF")
public class As400ClmSeriousDisease implements Serializable {

  @Id
  @Column(name = "SDCODE")
  private String code;

  @Id
  @Column(name = "SDTBLN")
  private String tableName;

  @Column(name = "SDSTAT")
  private String status;

  @Column(name = "SDCRTU")
  private String createdBy;

  @Column(name = "SDCRTT")
  private String createdTime;

  @Column(name = "SDUPDU")
  private String modifiedBy;

  @Column(name = "SDUPDT")
  private String modifiedTime;

  /**
   * This field is neither persisted nor loaded, so it stays null on fetched rows until it is set.
   */
  @Transient
  private String localName;

  public As400ClmSeriousDisease(String code, String localName) {
    this.code = code;
    this.localName = localName;
  }
}
