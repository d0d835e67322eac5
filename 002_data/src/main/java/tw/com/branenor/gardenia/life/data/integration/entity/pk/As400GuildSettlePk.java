/*
 * Serializable JPA embeddable that maps the same eight string columns as As400GuildModelPk. It
 * declares them itself rather than inheriting them, so a change to one class does not carry over
 * to the other.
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
public class As400GuildSettlePk implements Serializable {

  @Column(name = "LIALNC")
  @Getter
  @Setter
  private String lialnc;
  @Column(name = "LIACMP")
  @Getter
  @Setter
  private String liacmp;
  @Column(name = "LIAIID")
  @Getter
  @Setter
  private String liaiid;
  @Column(name = "LIAIDB")
  @Getter
  @Setter
  private String liaidb;
  @Column(name = "LIAPOL")
  @Getter
  @Setter
  private String liapol;
  @Column(name = "LIAPOLT")
  @Getter
  @Setter
  private String liapolt;
  @Column(name = "LIAPLNT")
  @Getter
  @Setter
  private String liaplnt;
  @Column(name = "LIAPLN")
  @Getter
  @Setter
  private String liapln;

}
