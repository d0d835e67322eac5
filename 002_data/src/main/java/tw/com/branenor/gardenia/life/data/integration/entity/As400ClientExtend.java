/*
 * JPA entity over table CMSCLNTE holding extra contact details keyed by client code.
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
 * 要保人擴增資料檔
 */
@Getter
@Setter
@ToString
@Entity
@Table(name = "CMSCLNTE")
public class As400ClientExtend implements Serializable {

  /**
   * The client code is the only key column, so exactly one extension row exists per client.
   */
  @Id
  @Column(name = "CECLTN")
  private String clientCode;

  /**
   * This and the other non-key fields start as empty strings, so a new instance saved without
   * setting them writes blanks rather than nulls.
   */
  @Column(name = "CEREFN")
  private String referenceNumber = ""; // 身分證字號

  @Column(name = "CENATN")
  private String nationCode = "";

  @Column(name = "CESTAT")
  private String state = "";

  @Column(name = "CEZIPC")
  private String zipCode = "";

  @Column(name = "CEADD1")
  private String address1 = "";

  @Column(name = "CEMAIL")
  private String email = "";

  @Column(name = "CEFAX")
  private String fexTel = ""; // 傳真

  @Column(name = "CEMOBL")
  private String mobileTelephone = "";
}
