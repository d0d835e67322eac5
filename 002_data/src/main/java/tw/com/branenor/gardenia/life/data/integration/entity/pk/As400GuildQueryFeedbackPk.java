/*
 * Serializable JPA embeddable of eleven string columns. It maps the same LIALNC to LIAPLN columns
 * as As400GuildModelPk, but under descriptive field names and without inheriting from it. It also
 * adds LIAINM, LIAISX and LIASEN.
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
public class As400GuildQueryFeedbackPk implements Serializable {

  /**
   * Field names differ from the column names here: clsType maps LIALNC, which the guild model key
   * calls lialnc.
   */
  @Column(name = "LIALNC")
  @Getter
  @Setter
  private String clsType;

  @Column(name = "LIACMP")
  @Getter
  @Setter
  private String company;

  @Column(name = "LIAINM")
  @Getter
  @Setter
  private String insuredName;

  @Column(name = "LIAIID")
  @Getter
  @Setter
  private String idNo;

  /**
   * Birthday is a String column, so values pass through unparsed and are not checked as dates.
   */
  @Column(name = "LIAIDB")
  @Getter
  @Setter
  private String birthday;

  @Column(name = "LIAISX")
  @Getter
  @Setter
  private String sex;

  @Column(name = "LIAPOL")
  @Getter
  @Setter
  private String policyNo;

  @Column(name = "LIAPOLT")
  @Getter
  @Setter
  private String policyType;

  @Column(name = "LIAPLNT")
  @Getter
  @Setter
  private String insitemType;

  @Column(name = "LIAPLN")
  @Getter
  @Setter
  private String insitem;

  @Column(name = "LIASEN")
  @Getter
  @Setter
  private String seq;

}
