/*
 * Maps SMFCHLPF rows to an entity that holds nothing but its composite key, so a loaded instance
 * exposes only the key values in As400BrokerPrefixPk.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400BrokerPrefixPk;

/**
 * 用於取得業服人員分類檔
 */
@Getter
@Setter
@Entity
@Table(name = "SMFCHLPF")
public class As400BrokerPrefix implements Serializable {

  @EmbeddedId
  private As400BrokerPrefixPk as400BrokerPrefixPk;

}
