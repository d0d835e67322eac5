/*
 * Serializable JPA embeddable that pairs the TCLTN string column with four Integer columns, TUPDY,
 * TUPDM, TUPDD and TUPDT. The class builds no date from these parts.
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
public class As400ClientHistoryPk implements Serializable {

  @Column(name = "TCLTN")
  @Getter
  @Setter
  private String clientNumber;

  /**
   * Integer rather than int, so an unset part stays null and is not stored as zero.
   */
  @Column(name = "TUPDY")
  @Getter
  @Setter
  private Integer updateYear;

  @Column(name = "TUPDM")
  @Getter
  @Setter
  private Integer updateMonth;

  @Column(name = "TUPDD")
  @Getter
  @Setter
  private Integer updateDay;

  /**
   * Time is a separate Integer column, so the key holds a moment split across four numbers rather
   * than one timestamp.
   */
  @Column(name = "TUPDT")
  @Getter
  @Setter
  private Integer updateTime;
}
