/*
 * Embeddable key with one column, Lombok accessors on that field and a generated toString.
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
public class As400SettingPk implements Serializable {

  /**
   * Backquotes ask Hibernate to quote the column name #Y01 in the SQL it builds.
   */
  @Column(name = "`#Y01`")
  @Getter
  @Setter
  private String param1;
}
