/*
 * Serializable JPA embeddable with three columns: GNSOURCE and GNNUMBER are strings, and GNDATE is
 * an Integer, so the date is held as a number and not as a date type.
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
public class As400GuildNumberPk implements Serializable {

  @Column(name = "GNSOURCE")
  @Getter
  @Setter
  private String source;
  @Column(name = "GNDATE")
  @Getter
  @Setter
  private Integer date;
  @Column(name = "GNNUMBER")
  @Getter
  @Setter
  private String number;
}
