/*
 * Serializable JPA embeddable that groups three string columns, CDDCDE, CDDFCD and CDDNBR, into
 * one value. Lombok supplies a getter and setter for each field and a toString that lists all
 * three.
 */
package tw.com.branenor.gardenia.life.data.integration.entity.pk;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Embeddable
@ToString
public class As400BrokerInfoPk implements Serializable {

  @Column(name = "CDDCDE")
  @Getter
  @Setter
  private String cddcde;
  @Column(name = "CDDFCD")
  @Getter
  @Setter
  private String cddfcd;
  @Column(name = "CDDNBR")
  @Getter
  @Setter
  private String cddnbr;
}
