/*
 * Maps each SMFCDDPF row to an entity identified by the composite key As400BrokerInfoPk. The other
 * columns are plain Strings or Integers with no defaults, so null columns load as null.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400BrokerInfoPk;

/**
 * 用於取得業務員資料_人員基本資料檔
 */
@Getter
@Setter
@Entity
@Table(name = "SMFCDDPF")
public class As400BrokerInfo implements Serializable {

  @EmbeddedId
  private As400BrokerInfoPk as400BrokerInfoPk;

  @Column(name = "CDDDSC")
  private String cdddsc;

  @Column(name = "CDDHIR")
  private String cddhir;

  /**
   * Integer rather than int lets a null numeric column load without error.
   */
  @Column(name = "CDDTDT")
  private Integer cddtdt;
  
  @Column(name = "CDDVDT")
  private Integer cddvdt;
  
  @Column(name = "CDDFDT")
  private Integer cddfdt;
  
  @Column(name = "CDDUSR")
  private String cddusr;
  
  @Column(name = "CDDUDT")
  private Integer cddudt;

}
