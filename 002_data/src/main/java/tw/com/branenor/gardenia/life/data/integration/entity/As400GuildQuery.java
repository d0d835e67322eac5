/*
 * JPA entity over LIAHAMQF that maps only its embedded key.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildQueryPk;

/**
 * 公會查詢申請(送出日期 0 為未送出)
 */
@Getter
@Setter
@ToString
@Entity
@Table(name = "LIAHAMQF")
public class As400GuildQuery implements Serializable {

  /**
   * No column outside As400GuildQueryPk is mapped, so every value this entity carries comes from
   * that key class.
   */
  @EmbeddedId
  private As400GuildQueryPk as400GuildQueryPk;
}
