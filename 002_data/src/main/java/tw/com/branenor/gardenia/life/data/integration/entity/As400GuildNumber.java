/*
 * JPA entity over LIANUMPF pairing an embedded key with who last updated the row and when.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildNumberPk;

/**
 * 公會通報序號
 */
@Getter
@Setter
@ToString
@Entity
@Table(name = "LIANUMPF")
public class As400GuildNumber implements Serializable {

  /**
   * All key fields live in As400GuildNumberPk.
   */
  @EmbeddedId
  private As400GuildNumberPk as400GuildNumberPk;

  @Column(name = "GNUPDID")
  private String updid;

  /**
   * Date and time are held in separate integer columns and must be read together.
   */
  @Column(name = "GNUPDDATE")
  private Integer upddate; // yyyyMMdd

  /**
   * As an integer, HHmmss loses leading zeros: 09:05:07 is stored as 90507.
   */
  @Column(name = "GNUPDTIME")
  private Integer updtime; // HHmmss
}
