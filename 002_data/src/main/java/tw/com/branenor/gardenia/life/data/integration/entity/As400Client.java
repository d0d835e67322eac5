/*
 * Maps each CMSCLNTM row to an entity keyed by CMCLTN, with fields renamed to readable names.
 * Every non-key field has a Java initializer: Strings default to empty, two flags default to "N",
 * and Integers default to 0. These defaults apply only to instances built with new. A loaded row
 * overwrites them with the column values, nulls included.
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
 * 用於取得客戶資料
 */
@Getter
@Setter
@ToString
@Entity
@Table(name = "CMSCLNTM")
public class As400Client implements Serializable {

  /**
   * The key has no initializer and no generator, so code must be set on a new instance before it
   * is persisted.
   */
  @Id
  @Column(name = "CMCLTN")
  private String code;

  @Column(name = "CMALSN")
  private String alias = "";

  @Column(name = "CMNAME")
  private String clientName = "";

  /**
   * Defaults to "N", as isForeign does, so a new client that is never set is persisted with N in
   * both columns.
   */
  @Column(name = "CMNCIN")
  private String corpateName = "N";

  @Column(name = "CMPHKY")
  private String phone = "";

  @Column(name = "CMSCON")
  private String sysConv = "";

  @Column(name = "CMBRST")
  private String birthSt = "";

  /**
   * The birth date is split over month, day and year columns, each defaulting to 0. A new instance
   * without them is therefore persisted as 0, 0, 0 rather than null.
   */
  @Column(name = "CMDOBM")
  private Integer birthMonth = 0;

  @Column(name = "CMDOBD")
  private Integer birthDay = 0;

  @Column(name = "CMDOBY")
  private Integer birthYear = 0;

  @Column(name = "CMDODM")
  private Integer deathMonth = 0;

  @Column(name = "CMDODD")
  private Integer deathDay = 0;

  @Column(name = "CMDODY")
  private Integer deathYear = 0;

  @Column(name = "CMSXCD")
  private String sex = "";

  @Column(name = "CMMSTA")
  private String maritalStatus = "";

  @Column(name = "CMFORN")
  private String isForeign = "N";

  @Column(name = "CMTIDF")
  private String taxIdFederal = "";

  @Column(name = "CMTIDS")
  private String taxIdState = "";

  @Column(name = "CMTIDU")
  private Integer taxIdUsage = 0;

  @Column(name = "CMADD1")
  private String address1 = "";

  @Column(name = "CMADD2")
  private String address2 = "";

  @Column(name = "CMADD3")
  private String address3 = "";

  @Column(name = "CMCITY")
  private String city = "";

  @Column(name = "CMSTAT")
  private String state = "";

  @Column(name = "CMZIPC")
  private String zipCode = "";

  @Column(name = "CMCNTY")
  private Integer county = 0;

  @Column(name = "CMTELH")
  private String telHome = "";

  @Column(name = "CMTELB")
  private String telBusiness = "";

  @Column(name = "CMSPEC")
  private String specHandling = "";

  /**
   * The modify and mail dates follow the same three-column month, day and year split, also with 0
   * defaults.
   */
  @Column(name = "CMLUPM")
  private Integer modifyMonth = 0;

  @Column(name = "CMLUPD")
  private Integer modifyDay = 0;

  @Column(name = "CMLUPY")
  private Integer modifyYear = 0;

  @Column(name = "CMUSER")
  private String userId = "";

  @Column(name = "CMLMIN")
  private String mailingInd = "";

  @Column(name = "CMLMDM")
  private Integer mailMonth = 0;

  @Column(name = "CMLMDD")
  private Integer mailDay = 0;

  @Column(name = "CMLMDY")
  private Integer mailYear = 0;

  @Column(name = "CMLAGT")
  private String lastClient = "";

  @Column(name = "CMUSR1")
  private String userOption1 = "";

  @Column(name = "CMUSR2")
  private String userOption2 = "";

  @Column(name = "CMCPCD")
  private String crippledCode = "";
  
}
