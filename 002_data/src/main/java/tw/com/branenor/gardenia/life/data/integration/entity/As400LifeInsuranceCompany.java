/*
 * JPA entity for the LIACMPPF table that holds one insurance company per row, keyed by the single
 * string column LIANUM. The Y/N flags are plain strings with no conversion to boolean, and the
 * keyin and modified dates are Integer columns.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Entity
@Table(name = "LIACMPPF")
public class As400LifeInsuranceCompany implements Serializable {

	/**
	 * Because the key is a String, a code with padding or different case counts as a different id.
	 */
	@Id
	@Column(name = "LIANUM")
	private String code; // 公司代號

	@Column(name = "LIACMP")
	private String localName; // 公司名稱

	@Column(name = "LIAUD1")
	private String param1; // 傳入電子客票代號

	/**
	 * Values other than Y or N pass through unchecked.
	 */
	@Column(name = "LIAUD2")
	private String param2; // 公保參數(Y/N)

	@Column(name = "LIAUD3")
	private String param3; // 聯合受理分單(Y/N)

	@Column(name = "LIAUD4")
	private String param4; // 聯合受理件OCR(Y/N)

	@Column(name = "LIAKUS")
	private String keyinUser; // 鍵入人員

	@Column(name = "LIAKDT")
	private Integer keyinDate; // 鍵入日期

	@Column(name = "LIAUUS")
	private String modifiedUser; // 異動人員

	@Column(name = "LIAUDT")
	private Integer modifiedDate; // 異動日期

}
