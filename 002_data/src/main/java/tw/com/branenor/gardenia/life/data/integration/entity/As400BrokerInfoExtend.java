/*
 * Maps each SMFDEFPF row to an entity keyed by the single String column DEFFCD, so lookups by id
 * take that column's value directly.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * 用於取得業務員資料_業務員類別分類檔
 */
@Getter
@Setter
@Entity
@Table(name = "SMFDEFPF")
public class As400BrokerInfoExtend implements Serializable {

  @Id
  @Column(name = "DEFFCD")
  private String deffcd;

  @Column(name = "DEFDSC")
  private String defdsc;

  @Column(name = "DEFCAT")
  private String defcat;

  @Column(name = "DEFUSR")
  private String defusr;
  
  /**
   * Kept as Integer so that a null value loads as null.
   */
  @Column(name = "DEFUDT")
  private Integer defudt;

}
