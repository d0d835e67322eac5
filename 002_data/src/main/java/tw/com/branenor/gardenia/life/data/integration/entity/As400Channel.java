/*
 * Maps each LIABRHF row to an entity keyed by the String column LIABRH. Lombok generates getters,
 * setters and a toString that prints every field. Two fields carry names that differ from their
 * columns, so JPQL and derived queries must use the field names, not the column names.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 用於取得業務員通路資料
 */
@Getter
@Setter
@Entity
@ToString()
@Table(name = "LIABRHF")
public class As400Channel implements Serializable {

  /**
   * The key column LIABRH is exposed as channelCode, so findById and queries take that value under
   * this name.
   */
  @Id
  @Column(name = "LIABRH")
  private String channelCode;

  @Column(name = "LIAAID")
  private String liaaid;

  @Column(name = "LIACHN")
  private String liachn;

  @Column(name = "LIASLM")
  private String liaslm;

  @Column(name = "LIAINC")
  private String liainc;

  @Column(name = "LIAINC1")
  private String liainc1;

  @Column(name = "LIAINC2")
  private String liainc2;

  /**
   * LIAMIS2 maps to channelCode2 rather than liamis2, unlike the neighbouring columns.
   */
  @Column(name = "LIAMIS2")
  private String channelCode2;

  @Column(name = "LIAMIS3")
  private String liamis3;

  @Column(name = "LIAMIS4")
  private String liamis4;

  @Column(name = "LIAMIS4O")
  private String liamis4o;
  
  @Column(name = "LIAMIS5")
  private String liamis5;
  
  @Column(name = "LIAMIS5O")
  private String liamis5o;
  
  @Column(name = "LIAMIS6")
  private String liamis6;
  
  @Column(name = "LIAPRT")
  private String liaprt;
  
  @Column(name = "LIAUSR")
  private String liausr;
  
  @Column(name = "LIADTA")
  private Integer liadta;
  
  @Column(name = "LIAUUSR")
  private String liauusr;
  
  @Column(name = "LIAUDTE")
  private Integer liaudte;

  @Column(name = "LIAACNAME")
  private String liaacname;

  @Column(name = "LIASSC")
  private String liassc;

  @Column(name = "LIASDA")
  private Integer liasda;

}
