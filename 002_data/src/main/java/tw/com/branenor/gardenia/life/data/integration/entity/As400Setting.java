/*
 * JPA entity for the LSPCDDF table whose rows hold settings under the composite key
 * As400SettingPk. Every column name begins with #, so each is written in backticks to have it
 * quoted as a single identifier.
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
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400SettingPk;

@Getter
@Setter
@ToString
@Entity
@Table(name = "LSPCDDF")
public class As400Setting implements Serializable {

	@EmbeddedId
	private As400SettingPk as400SettingPk;

	@Column(name = "`#Y03`")
	private String param3; // 保險公司代碼

	@Column(name = "`#Y04`")
	private String param4; // 傳入電子客票代號

	/**
	 * Stored as an Integer, so a YYMM value such as 0901 reads back as 901.
	 */
	@Column(name = "`#Y97`")
	private Integer param97; // YYMM使用LifeWise

	@Column(name = "`#Y98`")
	private Integer param98; // YYMM使用系統

	@Column(name = "`#Y99`")
	private String param99; // 公司代碼
}
