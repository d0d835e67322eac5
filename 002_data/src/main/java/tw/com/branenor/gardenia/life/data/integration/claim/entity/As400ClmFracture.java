/*
 * Maps each row of table CLMBRKF to one object whose identity is the pair of BRCODE and BRTBLN,
 * declared through the As400ClmFracturePk id class. Besides the audit strings it holds an Integer
 * day count and three BigDecimal rate columns. The @Id marks sit on fields, so JPA reads and
 * writes the fields directly and the accessors only copy references.
 */
package tw.com.branenor.gardenia.life.data.integration.claim.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import tw.com.branenor.gardenia.life.data.integration.claim.pk.As400ClmFracturePk;

/**
 * 骨折/脫臼給付
 */
@Entity
@IdClass(As400ClmFracturePk.class)
@Table(name = "CLMBRKF")
public class As400ClmFracture implements Serializable {

  /**
   * First half of the composite key: a lookup needs both code and tableName, so one code may
   * appear in several rows that differ in tableName. JPA requires the id class to declare
   * attributes with these same names and types, so renaming or retyping either field means
   * changing As400ClmFracturePk too.
   */
  @Id
  @Column(name = "BRCODE")
  private String code;
  
  @Id
  @Column(name = "BRTBLN")
  private String tableName; 

  @Column(name = "BRSTAT")
  private String status;
  
  @Column(name = "BRDESC")
  private String localName;

  /**
   * Integer, so a NULL in BRPDAY loads as null, and unboxing it to int without a check throws
   * NullPointerException.
   */
  @Column(name = "BRPDAY")
  private Integer day;

  /**
   * The three rate columns give no precision or scale, so a generated schema uses the provider
   * defaults, and values are kept exactly as set or as the database returns them.
   */
  @Column(name = "BRARAT")
  private BigDecimal fullRate;
  
  @Column(name = "BRBRAT")
  private BigDecimal notFullRate;
  
  @Column(name = "BRCRAT")
  private BigDecimal crackRate;
  
  @Column(name = "BRCRTU")
  private String createdBy;
  
  @Column(name = "BRCRTT")
  private String createdTime;
  
  @Column(name = "BRUPDU")
  private String modifiedBy;
  
  @Column(name = "BRUPDT")
  private String modifiedTime;
  

  public String getCode() {
    return code;
  }

  public String getTableName() {
    return tableName;
  }

  public String getStatus() {
    return status;
  }

  public String getLocalName() {
    return localName;
  }

  public Integer getDay() {
    return day;
  }

  public BigDecimal getFullRate() {
    return fullRate;
  }

  public BigDecimal getNotFullRate() {
    return notFullRate;
  }

  public BigDecimal getCrackRate() {
    return crackRate;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public String getCreatedTime() {
    return createdTime;
  }

  public String getModifiedBy() {
    return modifiedBy;
  }

  public String getModifiedTime() {
    return modifiedTime;
  }

  /**
   * Changing either key part of a managed instance changes its identity, which JPA does not
   * support; set both only before the object is persisted.
   */
  public void setCode(String code) {
    this.code = code;
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setLocalName(String localName) {
    this.localName = localName;
  }

  public void setDay(Integer day) {
    this.day = day;
  }

  public void setFullRate(BigDecimal fullRate) {
    this.fullRate = fullRate;
  }

  public void setNotFullRate(BigDecimal notFullRate) {
    this.notFullRate = notFullRate;
  }

  public void setCrackRate(BigDecimal crackRate) {
    this.crackRate = crackRate;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public void setCreatedTime(String createdTime) {
    this.createdTime = createdTime;
  }

  public void setModifiedBy(String modifiedBy) {
    this.modifiedBy = modifiedBy;
  }

  public void setModifiedTime(String modifiedTime) {
    this.modifiedTime = modifiedTime;
  }

}
