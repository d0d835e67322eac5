/*
 * Serializable JPA embeddable that pairs the HM01 string column with the HM02 column, which is
 * held as an Integer.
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
public class As400GuildQueryPk implements Serializable {

  @Column(name = "HM01")
  @Getter
  @Setter
  private String id;

  @Column(name = "HM02")
  @Getter
  @Setter
  private Integer sendDate;
}
