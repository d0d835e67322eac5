/*
 * Serializable JPA embeddable that groups two string columns into one value: BRHCOD, capped at 3
 * characters, and BRHDIR, capped at 1.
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
public class As400BrokerAddressPk implements Serializable {

  /**
   * Lombok generates the getter, the setter and a toString that covers both fields.
   */
  @Column(name = "BRHCOD", length = 3)
  @Getter
  @Setter
  private String code;
  @Column(name = "BRHDIR", length = 1)
  @Getter
  @Setter
  private String affiliated;

}
