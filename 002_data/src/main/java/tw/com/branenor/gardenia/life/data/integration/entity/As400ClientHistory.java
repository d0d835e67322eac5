/*
 * JPA entity over table CMSCLNTH, storing a client record's earlier name, birth and death dates,
 * tax identifiers, address and contact numbers under an embedded composite key. Unlike
 * As400ClientExtend, no field has a default value, so unset fields stay null when saved.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400ClientHistoryPk;

/**
 * 要保人修改資料檔(修改前的客戶資料)
 */
@Getter
@Setter
@ToString
@Entity
@Table(name = "CMSCLNTH")
public class As400ClientHistory implements Serializable {

  /**
   * The whole primary key lives in As400ClientHistoryPk, so lookups by id need an instance of that
   * class with every key field filled.
   */
  @EmbeddedId
  private As400ClientHistoryPk as400ClientHistoryPk;

  @Column(name = "TNAME")
  private String clientName;

  @Column(name = "TNCIN")
  private String corporateName;

  /**
   * Birth date is split across three integer columns, year, month and day, which callers must
   * combine themselves.
   */
  @Column(name = "TDOBY")
  private Integer birthYear;

  @Column(name = "TDOBM")
  private Integer birthMonth;

  @Column(name = "TDOBD")
  private Integer birthDay;

  /**
   * Death date uses the same three-column split; all three may be null when no death is recorded.
   */
  @Column(name = "TDODY")
  private Integer deathYear;

  @Column(name = "TDODM")
  private Integer deathMonth;

  @Column(name = "TDODD")
  private Integer deathDay;

  @Column(name = "TSXCD")
  private String sex;

  @Column(name = "TMSTA")
  private String maritalStatus;

  @Column(name = "TFORN")
  private String foreignCountry;

  @Column(name = "TTIDF")
  private String taxIdFederal;

  @Column(name = "TTIDS")
  private String taxIdState;

  /**
   * Mapped as an integer, unlike the two tax-identifier strings above it.
   */
  @Column(name = "TTIDU")
  private Integer taxIdUsage;

  @Column(name = "TADD1")
  private String address1;

  @Column(name = "TADD2")
  private String address2;

  @Column(name = "TCITY")
  private String city;

  @Column(name = "TSTAT")
  private String state;

  @Column(name = "TZIPC")
  private String zipCode;

  /**
   * Country is numeric while state is text, so the two columns are not interchangeable codes.
   */
  @Column(name = "TCNTY")
  private Integer country;

  @Column(name = "TTELH")
  private String homeTel;

  @Column(name = "TTELB")
  private String businessTel;

  @Column(name = "TSPEC")
  private String specialHandling;

  @Column(name = "TUSR1")
  private String userOption1;

  @Column(name = "TUSR2")
  private String userOption2;

  @Column(name = "TMOBL")
  private String mobile;

  @Column(name = "TFAX")
  private String fax;

  @Column(name = "TMAIL")
  private String email;

  @Column(name = "TUSER")
  private String userId;
}
