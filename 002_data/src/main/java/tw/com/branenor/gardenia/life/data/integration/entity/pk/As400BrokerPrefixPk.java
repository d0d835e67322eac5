/*
 * Serializable JPA embeddable that groups the string columns CLCODE, CLPRNO and CLACT. No lengths
 * are given, so the persistence provider's default column length applies when it generates the
 * schema.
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
public class As400BrokerPrefixPk implements Serializable {

  @Column(name = "CLCODE")
  @Getter
  @Setter
  private String clcode;

  @Column(name = "CLPRNO")
  @Getter
  @Setter
  private String clprno;

  @Column(name = "CLACT")
  @Getter
  @Setter
  private String clact;

}
