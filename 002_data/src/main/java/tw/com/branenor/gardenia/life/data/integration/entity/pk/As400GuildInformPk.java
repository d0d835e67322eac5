/*
 * Adds the LIASNO column to the eight key columns inherited from As400GuildModelPk. Lombok's
 * toString here prints only liasno, because callSuper defaults to false.
 */
package tw.com.branenor.gardenia.life.data.integration.entity.pk;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Embeddable
@ToString
public class As400GuildInformPk extends As400GuildModelPk {

  @Column(name = "LIASNO")
  @Getter
  @Setter
  private String liasno;

}
