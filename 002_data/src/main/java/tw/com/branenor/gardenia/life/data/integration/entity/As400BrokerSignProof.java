/*
 * Maps each BROSGNPF row to an entity keyed by the String column SGNCODE. The remaining columns
 * are Strings or Integers with no defaults.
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
 * 用於取得業務員簽章圖檔
 */
@Getter
@Setter
@Entity
@Table(name = "BROSGNPF")
public class As400BrokerSignProof implements Serializable {

  @Id
  @Column(name = "SGNCODE")
  private String sgncode;

  @Column(name = "SGNLICN")
  private String sgnlicn;

  @Column(name = "SGNID")
  private String sgnid;
  
  @Column(name = "SGNNAME")
  private String sgnname;
  
  /**
   * SGNEFF and SGNEND, like the other numeric columns here, map to Integer so that null values
   * survive loading.
   */
  @Column(name = "SGNEFF")
  private Integer sgneff;
  
  @Column(name = "SGNEND")
  private Integer sgnend;
  
  @Column(name = "SGNMODE")
  private String sgnmode;
  
  @Column(name = "SGNUPDD")
  private Integer sgnupdd;
  
  /**
   * UPDDATE and UPDTIME are separate columns, so code that needs both must read both fields.
   */
  @Column(name = "UPDDATE")
  private Integer upddate;
  
  @Column(name = "UPDTIME")
  private Integer updtime;
  
  @Column(name = "UPDUSER")
  private String upduser;

}
