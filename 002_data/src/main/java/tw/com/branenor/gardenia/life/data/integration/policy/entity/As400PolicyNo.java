/*
 * Maps one SMFPNOPF row: a four-character prefix key, its current sequence number, who last
 * updated it and when, and two user-defined columns. Instances are plain mutable beans with no
 * logic of their own, and PolicyNoDao loads them under a row lock.
 */
package tw.com.branenor.gardenia.life.data.integration.policy.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SMFPNOPF")
public class As400PolicyNo implements Serializable {

  /**
   * Primary key; PolicyNoDao's derived query findByPolynoPrefix is parsed from this field name, so
   * renaming the field breaks that method.
   */
  @Id
  @Column(name = "PNOPRNO", length = 4)
  private String polynoPrefix;

  /**
   * JPA applies length only to string columns, so the width of this Integer, and of the other
   * Integer columns here, comes from the table definition.
   */
  @Column(name = "PNOSENO", length = 6)
  private Integer polynoSeqNo;

  @Column(name = "PNOUUSR", length = 10)
  private String polynoUpdateUser;

  /**
   * Kept as an Integer rather than a date type, so no date conversion happens on load or save.
   */
  @Column(name = "PNOUDAT", length = 8)
  private Integer polynoUpdateDate;

  @Column(name = "PNOUDF1", length = 20)
  private String polynoUserDef1;

  @Column(name = "PNOUDF2", length = 8)
  private Integer polynoUserDef2;

  public String getPolynoPrefix() {
    return this.polynoPrefix;
  }

  public Integer getPolynoSeqNo() {
    return this.polynoSeqNo;
  }

  public String getPolynoUpdateUser() {
    return this.polynoUpdateUser;
  }

  public Integer getPolynoUpdateDate() {
    return this.polynoUpdateDate;
  }

  public String getPolynoUserDef1() {
    return this.polynoUserDef1;
  }

  public Integer getPolynoUserDef2() {
    return this.polynoUserDef2;
  }

  public void setPolynoPrefix(String polynoPrefix) {
    this.polynoPrefix = polynoPrefix;
  }

  public void setPolynoSeqNo(Integer polynoSeqNo) {
    this.polynoSeqNo = polynoSeqNo;
  }

  public void setPolynoUpdateUser(String polynoUpdateUser) {
    this.polynoUpdateUser = polynoUpdateUser;
  }

  public void setPolynoUpdateDate(Integer polynoUpdateDate) {
    this.polynoUpdateDate = polynoUpdateDate;
  }

  public void setPolynoUserDef1(String polynoUserDef1) {
    this.polynoUserDef1 = polynoUserDef1;
  }

  public void setPolynoUserDef2(Integer polynoUserDef2) {
    this.polynoUserDef2 = polynoUserDef2;
  }

  /**
   * Prints every mapped column through its getter; null fields appear as the text null.
   */
  @Override
  public String toString() {
    return "As400PolicyNo(polynoPrefix=" + this.getPolynoPrefix() + ", polynoSeqNo="
        + this.getPolynoSeqNo() + ", polynoUpdateUser=" + this.getPolynoUpdateUser()
        + ", polynoUpdateDate=" + this.getPolynoUpdateDate() + ", polynoUserDef1="
        + this.getPolynoUserDef1() + ", polynoUserDef2=" + this.getPolynoUserDef2() + ")";
  }
  
}
