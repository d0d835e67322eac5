/*
 * JPA entity for the LIATUPPF table that reuses As400GuildModel's structure and supplies only its
 * own composite key.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildModelPk;

@Getter
@Setter
@Entity
@Table(name = "LIATUPPF")
public class As400GuildSettle extends As400GuildModel {

	@EmbeddedId
	private As400GuildModelPk as400GuildSettlePk;
	
}
