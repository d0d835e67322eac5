/*
 * Maps each row of table CLMACDF to one object keyed by the ADCODE column, holding every column as
 * a String, including the created and modified times, so no type conversion happens between table
 * and fields. Because @Id sits on a field, JPA reads and writes the fields directly, and the
 * getters and setters serve only application code.
 */
package tw.com.branenor.gardenia.life.data.integration.claim.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 事故原因種類別
 */
@Entity
@Table(name = "CLMACDF")
public class As400ClmAccidentCause implements Serializable {
  
  /**
   * Sole primary key: em.find with a code returns the row whose ADCODE equals it, and JPA does not
   * support changing it once the entity is managed.
   */
  @Id
  @Column(name = "ADCODE")
  private String code;
  
  @Column(name = "ADSTAT")
  private String status;
  
  @Column(name = "ADDESC")
  private String localName;
  
  /**
   * The disease, accident, suicide, cancer, seriousDisease and childbirth fields map six separate
   * String columns, and the class links none of them, so any mix of values is stored as given.
   */
  @Column(name = "ADDISE")
  private String disease;
  
  @Column(name = "ADACDN")
  private String accident;
  
  @Column(name = "ADCMSU")
  private String suicide;
  
  @Column(name = "ADCNCR")
  private String cancer;
  
  @Column(name = "ADSRDS")
  private String seriousDisease;
  
  @Column(name = "ADLABO")
  private String childbirth;
  
  @Column(name = "ADEDSC")
  private String engName;
  
  /**
   * Audit fields that this class never fills in itself; whoever creates or updates a row must set
   * them, otherwise the field value, null included, is written.
   */
  @Column(name = "ADCRTU")
  private String createdBy;
  
  /**
   * Kept as text, so ordering by this column compares characters, not times: "9" sorts after "10".
   */
  @Column(name = "ADCRTT")
  private String createdTime;
  
  @Column(name = "ADUPDU")
  private String modifiedBy;
  
  @Column(name = "ADUPDT")
  private String modifiedTime;

  public String getCode() {
    return code;
  }

  /**
   * Setters store the argument unchecked, so a null or overlong value is left for the database to
   * accept or reject when the row is written.
   */
  public void setCode(String code) {
    this.code = code;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getLocalName() {
    return localName;
  }

  public void setLocalName(String localName) {
    this.localName = localName;
  }

  public String getDisease() {
    return disease;
  }

  public void setDisease(String disease) {
    this.disease = disease;
  }

  public String getAccident() {
    return accident;
  }

  public void setAccident(String accident) {
    this.accident = accident;
  }

  public String getSuicide() {
    return suicide;
  }

  public void setSuicide(String suicide) {
    this.suicide = suicide;
  }

  public String getCancer() {
    return cancer;
  }

  public void setCancer(String cancer) {
    this.cancer = cancer;
  }

  public String getSeriousDisease() {
    return seriousDisease;
  }

  public void setSeriousDisease(String seriousDisease) {
    this.seriousDisease = seriousDisease;
  }

  public String getChildbirth() {
    return childbirth;
  }

  public void setChildbirth(String childbirth) {
    this.childbirth = childbirth;
  }

  public String getEngName() {
    return engName;
  }

  public void setEngName(String engName) {
    this.engName = engName;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public String getCreatedTime() {
    return createdTime;
  }

  public void setCreatedTime(String createdTime) {
    this.createdTime = createdTime;
  }

  public String getModifiedBy() {
    return modifiedBy;
  }

  public void setModifiedBy(String modifiedBy) {
    this.modifiedBy = modifiedBy;
  }

  public String getModifiedTime() {
    return modifiedTime;
  }

  public void setModifiedTime(String modifiedTime) {
    this.modifiedTime = modifiedTime;
  }

}
