/*
 * Maps each row of the COMCOHST table to one object through JPA, keyed by the CXAGTN string
 * column. Lombok generates getters, setters and a toString over every field. Each date is held as
 * three separate Integer columns rather than one date value, so callers must combine year, month
 * and day themselves.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field changes it.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "COMCOHST")
@Getter
@Setter
@ToString
public class As400Company implements Serializable {

	/**
	 * CXAGTN alone is the primary key, so a lookup by id returns at most one row.
	 */
	@Id
	@Column(name = "CXAGTN") // 通路機構代號
	private String cxagtn;
	
	@Column(name = "CXSITC") // 位置碼
	private String cxsitc;
	
	/**
	 * Integer wrappers let a NULL column load as null instead of failing, so readers need null
	 * checks.
	 */
	@Column(name = "CXEFFM") // 總公司生效月
	private Integer cxeffm;
	
	@Column(name = "CXEFFD") // 總公司生效日
	private Integer cxeffd;
	
	@Column(name = "CXEFFY") // 總公司生效年
	private Integer cxeffy;
	
	@Column(name = "CXTRMM") // 總公司終止月
	private Integer cxtrmm;
	
	@Column(name = "CXTRMD") // 總公司終止日
	private Integer cxtrmd;
	
	@Column(name = "CXTRMY") // 總公司終止年
	private Integer cxtrmy;
	
	/**
	 * Ten level columns, CXLV1 to CXLVA with the tenth suffixed A, run parallel to CXPLV1 to
	 * CXPLVA below.
	 */
	@Column(name = "CXLV1") // 機構等級
	private String cxlv1;
	
	@Column(name = "CXLV2") 
	private String cxlv2;
	
	@Column(name = "CXLV3") 
	private String cxlv3;
	
	@Column(name = "CXLV4") 
	private String cxlv4;
	
	@Column(name = "CXLV5") 
	private String cxlv5;
	
	@Column(name = "CXLV6") 
	private String cxlv6;
	
	@Column(name = "CXLV7") 
	private String cxlv7;
	
	@Column(name = "CXLV8") 
	private String cxlv8;
	
	@Column(name = "CXLV9") 
	private String cxlv9;
	
	@Column(name = "CXLVA") 
	private String cxlva;
	
	@Column(name = "CXPLV1") // 機構級別名稱
	private String cxplv1;
	
	@Column(name = "CXPLV2") 
	private String cxplv2;
	
	@Column(name = "CXPLV3") 
	private String cxplv3;
	
	@Column(name = "CXPLV4") 
	private String cxplv4;
	
	@Column(name = "CXPLV5") 
	private String cxplv5;
	
	@Column(name = "CXPLV6") 
	private String cxplv6;
	
	@Column(name = "CXPLV7") 
	private String cxplv7;
	
	@Column(name = "CXPLV8") 
	private String cxplv8;
	
	@Column(name = "CXPLV9") 
	private String cxplv9;
	
	@Column(name = "CXPLVA") 
	private String cxplva;
	
	@Column(name = "CXCNTR") // 契約順位
	private Integer cxcntr;
	
	/**
	 * BigDecimal keeps the column's exact numeric value without floating-point rounding.
	 */
	@Column(name = "CXCNTT") // 契約序號
	private BigDecimal cxcntt;
	
	@Column(name = "CXASGN") // 主管(區主管,才主管,部主管,室主管,服務主管)
	private String cxasgn;
	
	@Column(name = "CXPDIR") // 直屬上一層經理人
	private String cxpdir;
	
	@Column(name = "CXREG") // 職級(FC,SFC,IC,CDM ......)
	private String cxreg;
	
	@Column(name = "CXBRHC") // 縣市碼
	private String cxbrhc;
	
	@Column(name = "CXDIRT") // 帳號變更前機構 
	private String cxdirt;
	
	@Column(name = "CXPOS") // 所屬(所屬後勤單位) 
	private String cxpos;
	
	@Column(name = "CXPOSL") // 等級
	private String cxposl;
	
	/**
	 * Same split year, month and day pattern as the effective and termination dates.
	 */
	@Column(name = "CXPEYY") // 前次職級日期 年
	private Integer cxpeyy;
	
	@Column(name = "CXPEMM") // 前次職級日期 月
	private Integer cxpemm;
	
	@Column(name = "CXPEDD") // 前次職級日期 日
	private Integer cxpedd;
	
	@Column(name = "CXVDYY") // 註冊領證日期 年
	private Integer cxvdyy;
	
	@Column(name = "CXVDMM") // 註冊領證日期 月
	private Integer cxvdmm;
	
	@Column(name = "CXVDDD") // 註冊領證日期 日
	private Integer cxvddd;
	
}
