/*
 * Maps rows of the MKFBRH table to a JPA entity keyed by a composite embedded identifier. Lombok
 * generates the constructor and accessors, plus a toString that includes the key object.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400BrokerAddressPk;

@NoArgsConstructor
@Getter
@Setter
@ToString
@Entity
@Table(name = "MKFBRH")
public class As400BrokerAddress implements Serializable {

  /**
   * The key columns are declared in As400BrokerAddressPk, not here. Lookups by id must build that
   * key object, and it must be set before the entity is persisted, because nothing generates it.
   */
  @EmbeddedId
  private As400BrokerAddressPk as400BrokerAddressPk;

  @Column(name = "BRHMAG", length=10)
  private String manager;

  @Column(name = "BRHNAM", length=12)
  private String name;

  @Column(name = "BRHADD", length=72)
  private String address;

  @Column(name = "BRHMCD", length=5)
  private String zipCode;

  @Column(name = "BRHTL1", length=12)
  private String tel1;

  @Column(name = "BRHTL2", length=12)
  private String tel2;

  @Column(name = "BRHFAX", length=12)
  private String fax;

  @Column(name = "BRHFX1", length=12)
  private String registerDate;

  @Column(name = "BRHRAV", length=3)
  private String relongArea;

  /**
   * The length attribute only affects String columns in generated schema, so it has no effect on
   * this Integer field.
   */
  @Column(name = "BRHID1", length=3)
  private Integer registerSeq;

  @Column(name = "BRHRV1", length=10)
  private String reserve1;

  @Column(name = "BRHRV2", length=10)
  private String reserve2;

  @Column(name = "BRHRV3", length=10)
  private String reserve3;
}
