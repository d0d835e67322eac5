/*
 * Entity over LIAINFPF: an embedded composite key and a plan column, with every other column
 * inherited from As400GuildModel.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildInformPk;

/**
 * 保證人訊息
 */
@Getter
@Setter
@Entity
@Table(name = "LIAINFPF")
public class As400GuildInform extends As400GuildModel {

  /**
   * Key fields are held in As400GuildInformPk; none of the inherited columns are part of the key.
   */
  @EmbeddedId
  private As400GuildInformPk as400GuildInformPk;

  @Column(name = "LIAPLAN")
  private String liaplan;
}
