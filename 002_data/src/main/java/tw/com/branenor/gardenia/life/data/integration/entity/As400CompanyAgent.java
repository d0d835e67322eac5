/*
 * Maps one row of the COMAGTM table, keyed by the agent number in MAGTNO, onto a JPA entity with
 * one String, Integer or BigDecimal field per column, exposed through plain getters and setters.
 * Calendar dates such as hire and termination are stored as separate year, month and day columns,
 * and getHireDate and getTerminateDate put them together into a LocalDate only when asked. Because
 * @Id sits on a field, JPA uses field access, so these two derived getters are not taken as
 * persistent properties. The MTRMYR column is mapped twice: agentTerminateYear is the writable
 * mapping and mtrmyr is a read-only copy filled from the same column on load.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * No constructor is declared, so the implicit public no-argument constructor is the one JPA uses
 * to build instances when loading rows; every field then starts null until loaded or set.
 */
@Entity
@Table(name = "COMAGTM")
public class As400CompanyAgent implements Serializable {
	
	/**
	 * 代理人編號
	 */
	@Id
	@Column(name = "MAGTNO")
	private String agentIdNo;

	/**
	 * 通訊地址郵寄
	 */
	@Column(name = "MANMTY")
	private String manmty;

	/**
	 * 業務員是否登載於公會網站 ?  Y is YES, N is NO 
	 */
	@Column(name = "MACORP")
	private String macorp;

	/**
	 * 最後(姓) 大小寫非漢字
	 */
	@Column(name = "MALAST")
	private String malast;

	/**
	 * 最初(名) 大小寫非漢字
	 */
	@Column(name = "MAFRST")
	private String mafrst;

	/**
	 * 中间名 大小寫非漢字
	 */
	@Column(name = "MAMID")
	private String mamid;

	/**
	 * 出生月(公歷)
	 */
	@Column(name = "MBTHMO")
	private Integer mbthmo;

	/**
	 * 出生日(公歷)
	 */
	@Column(name = "MBTHDA")
	private Integer mbthda;

	/**
	 * 定雇日 年 (公歷 4碼) 
	 */
	@Column(name = "MHIRYR")
	private Integer agentHireYear;
	
	/**
	 * 定雇日 月(公歷)
	 */
	@Column(name = "MHIRMO")
	private Integer agentHireMonth;

	/**
	 * 定雇日 日(公歷)
	 */
	@Column(name = "MHIRDA")
	private Integer agentHireDay;
	
	

	/**
	 * 離雇日 年(公歷 4碼)
	 */
	@Column(name = "MTRMYR")
	private Integer agentTerminateYear;
	
	/**
	 * 離雇日 月(公歷)
	 */
	@Column(name = "MTRMMO")
	private Integer agentTerminateMonth;

	/**
	 * 離雇日 日(公歷)
	 */
	@Column(name = "MTRMDA")
	private Integer agentTerminateDay;

	/**
	 * 離雇日 年(公歷)
	 */
	@Column(name = "MTRMYR", insertable = false, updatable = false)
	private Integer mtrmyr;

	/**
	 * 代理人歸屬DEAK的狀態
	 */
	@Column(name = "MCVEST")
	private String mcvest;

	/**
	 * 歸屬DEAK的月 (公歷)
	 */
	@Column(name = "MCVSTM")
	private Integer mcvstm;

	/**
	 *  歸屬DEAK的日 (公歷)
	 */
	@Column(name = "MCVSTD")
	private Integer mcvstd;

	/**
	 * 歸屬DEAK的年 (公歷)
	 */
	@Column(name = "MCVSTY")
	private Integer mcvsty;

	/**
	 *  主管代碼
	 */
	@Column(name = "MADV")
	private String madv;

	/**
	 *  業務收件依據
	 */
	@Column(name = "MADVST")
	private String madvst;

	/**
	 * 主管使用代碼
	 */
	@Column(name = "MMXADV")
	private Integer mmxadv;

	/**
	 *  給付主管佣金比率
	 */
	@Column(name = "MADVRT")
	private BigDecimal madvrt;

	/**
	 * 累積金額(基本)
	 */
	@Column(name = "MABAL")
	private BigDecimal mabal;

	/**
	 * 通貨基本(1)
	 */
	@Column(name = "MBAL")
	private BigDecimal mbal;

	/**
	 * 進階基本(2)
	 */
	@Column(name = "MEBAL")
	private BigDecimal mebal;

	/**
	 * 沖銷基本(3)
	 */
	@Column(name = "MIBAL")
	private BigDecimal mibal;

	/**
	 * 税別 (1 所得税 2 營業税)
	 */
	@Column(name = "MATXCD")
	private String matxcd;

	/**
	 * 税務類別 (Y:Yes, N:No)
	 */
	@Column(name = "MATXID")
	private String matxid;

	/**
	 * 保密管制 (Y:Yes, N:No)
	 */
	@Column(name = "MSEC")
	private String msec;

	/**
	 * 定居地 (1 本國, 2 非本國)
	 */
	@Column(name = "MDOMST")
	private String mdomst;

	/**
	 * 證券經紀人階級 (A,B)
	 */
	@Column(name = "MCLASS")
	private String mclass;

	/**
	 * 通訊地址郵寄
	 */
	@Column(name = "MCORR")
	private String mcorr;

	/**
	 *  無收據拒給付
	 */
	@Column(name = "MNOCHK")
	private String mnochk;

	/**
	 * 給付對象
	 */
	@Column(name = "MPAYTO")
	private String mpayto;

	/**
	 *無法發信替代給付
	 */
	@Column(name = "MPAYTX")
	private String mpaytx;

	/**
	 * 代理人分支機構
	 */
	@Column(name = "MDSTNO")
	private String mdstno;

	/**
	 *代偵 (1 健康險, 2 一年納體)
	 */
	@Column(name = "MDFTST")
	private String mdftst;

	/**
	 *代理人 INTERNET ID code
	 */
	@Column(name = "MEMPID")
	private String mempid;

	/**
	 * 代墊底線額
	 */
	@Column(name = "MDRWAM")
	private BigDecimal mdrwam;

	/**
	 *代墊金 (1:基本, 2 :主管)
	 */
	@Column(name = "MDRWCD")
	private String mdrwcd;

	/**
	 *地址[1]通訊地址郵寄
	 */
	@Column(name = "MAADR1")
	private String maadr1;

	/**
	 *地址[1]通訊地址郵寄
	 */
	@Column(name = "MAADR2")
	private String maadr2;

	/**
	 *地址[1]通訊地址郵寄
	 */
	@Column(name = "MACITY")
	private String macity;

	/**
	 *地址[1]通訊地址郵寄
	 */
	@Column(name = "MAST")
	private String mast;

	/**
	 *地址[1]通訊地址郵寄
	 */
	@Column(name = "MAZIP")
	private String mazip;

	/**
	 *地址[1]通訊地址郵寄
	 */
	@Column(name = "MAPHON")
	private String maphon;

	/**
	 *地址[1]通訊地址郵寄
	 */
	@Column(name = "MAFAX")
	private String mafax;

	/**
	 *地址[2]服務處 大小寫不分
	 */
	@Column(name = "MBADR1")
	private String mbadr1;

	/**
	 *地址[2]服務處 大小寫不分
	 */
	@Column(name = "MBADR2")
	private String mbadr2;

	/**
	 *地址[2]服務處 大小寫不分
	 */
	@Column(name = "MBCITY")
	private String mbcity;

	/**
	 *地址[2]服務處 大小寫不分
	 */
	@Column(name = "MBST")
	private String mbst;

	/**
	 *地址[2]服務處 大小寫不分
	 */
	@Column(name = "MBZIP")
	private String mbzip;

	/**
	 *地址[2]服務處 大小寫不分
	 */
	@Column(name = "MBPHON")
	private String mbphon;

	/**
	 *地址[2]服務處 大小寫不分
	 */
	@Column(name = "MBFAX")
	private String mbfax;

	/**
	 *主管(姓)	大小寫不分
	 */
	@Column(name = "MPLAST")
	private String mplast;

	/**
	 *主管(名)	大小寫不分
	 */
	@Column(name = "MPFRST")
	private String mpfrst;

	/**
	 *主管(中名)	大小寫不分
	 */
	@Column(name = "MPMID")
	private String mpmid;

	/**
	 *地址[3]主管辦公室 大小寫不分
	 */
	@Column(name = "MPADR1")
	private String mpadr1;

	/**
	 *地址[3]主管辦公室 大小寫不分
	 */
	@Column(name = "MPADR2")
	private String mpadr2;

	/**
	 *地址[3]主管辦公室 大小寫不分
	 */
	@Column(name = "MPCITY")
	private String mpcity;

	/**
	 *地址[3]主管辦公室 大小寫不分
	 */
	@Column(name = "MPST")
	private String mpst;

	/**
	 *地址[3]主管辦公室 大小寫不分
	 */
	@Column(name = "MPZIP")
	private String mpzip;

	/**
	 *最後交易 月(公歷)
	 */
	@Column(name = "MLSSTM")
	private Integer mlsstm;

	/**
	 *最後交易 日(公歷)
	 */
	@Column(name = "MLSSTD")
	private Integer mlsstd;

	/**
	 *最後交易 年(公歷 不包含民國)
	 */
	@Column(name = "MLSSTY")
	private Integer mlssty;

	/**
	 *流水碼 每天替換代理人編號
	 */
	@Column(name = "MSTSER")
	private Integer mstser;

	/**
	 * 應收代付 
	 */
	
	@Column(name = "MUSER1")
	private String muser1;
	/**
	 *應收代付 
	 */
	@Column(name = "MUSER2")
	private String muser2;
	/**
	 *應收代付
	 */
	@Column(name = "MUSER3")
	private String muser3;
	/**
	 *應收代付
	 */
	@Column(name = "MUSER4")
	private String muser4;

	/**
	 * Builds the hire date from the three separate hire columns, returning null unless year, month
	 * and day are all present; for example 2019, 4 and 30 give 2019-04-30.
	 */
	public LocalDate getHireDate() {
		// Starts as null so that a row with any hire part missing yields null instead of a partial
		// or default date.
		LocalDate localDate = null;
		// All three parts must be non-null because LocalDate.of takes int arguments, and unboxing
		// a null Integer would throw NullPointerException.
		if(agentHireYear != null && agentHireMonth != null && agentHireDay != null) {
			// LocalDate.of checks ranges and throws DateTimeException for impossible values, which
			// is not caught here and reaches the caller: 2020, 2, 29 is accepted, but 2019, 2, 29
			// throws, as does a stored month or day of 0.
			localDate = LocalDate.of(agentHireYear, agentHireMonth, agentHireDay);
		}
		// Callers must treat null as an unknown hire date, not as an error.
		return localDate;
	}

	/**
	 * Builds the termination date the same way as getHireDate, reading agentTerminateYear rather
	 * than mtrmyr; both come from the MTRMYR column, so right after a load they agree.
	 */
	public LocalDate getTerminateDate() {
		LocalDate localDate = null;
		// A null in any of the three termination parts gives null, so a row with no termination
		// recorded in these columns returns null here.
		if(agentTerminateYear != null && agentTerminateMonth != null && agentTerminateDay != null) {
			// An out-of-range stored value such as month 13 or day 0 throws DateTimeException from
			// LocalDate.of rather than returning null.
			localDate = LocalDate.of(agentTerminateYear, agentTerminateMonth, agentTerminateDay);
		}
		return localDate;
	}

	/**
	 * Returns the primary key; for a new instance it stays null until setAgentIdNo is called.
	 */
	public String getAgentIdNo() {
		return agentIdNo;
	}

	public String getManmty() {
		return manmty;
	}

	public String getMacorp() {
		return macorp;
	}

	public String getMalast() {
		return malast;
	}

	public String getMafrst() {
		return mafrst;
	}

	public String getMamid() {
		return mamid;
	}

	/**
	 * Only the birth month and day are mapped in this entity, so no full birth date can be built
	 * from it.
	 */
	public Integer getMbthmo() {
		return mbthmo;
	}

	public Integer getMbthda() {
		return mbthda;
	}

	/**
	 * The raw hire year as stored; getHireDate combines it with the month and day getters below.
	 */
	public Integer getAgentHireYear() {
		return agentHireYear;
	}

	public Integer getAgentHireMonth() {
		return agentHireMonth;
	}

	public Integer getAgentHireDay() {
		return agentHireDay;
	}

	/**
	 * This year is the writable mapping of MTRMYR, and it is the one getTerminateDate reads.
	 */
	public Integer getAgentTerminateYear() {
		return agentTerminateYear;
	}

	public Integer getAgentTerminateMonth() {
		return agentTerminateMonth;
	}

	public Integer getAgentTerminateDay() {
		return agentTerminateDay;
	}

	/**
	 * Returns the read-only copy of MTRMYR, which equals getAgentTerminateYear after a load but
	 * does not follow later calls to setAgentTerminateYear on the same instance.
	 */
	public Integer getMtrmyr() {
		return mtrmyr;
	}

	public String getMcvest() {
		return mcvest;
	}

	/**
	 * The vesting date is held as separate month, day and year parts (MCVSTM, MCVSTD, MCVSTY) with
	 * no combining helper, so callers must put them together and check them themselves.
	 */
	public Integer getMcvstm() {
		return mcvstm;
	}

	public Integer getMcvstd() {
		return mcvstd;
	}

	public Integer getMcvsty() {
		return mcvsty;
	}

	public String getMadv() {
		return madv;
	}

	public String getMadvst() {
		return madvst;
	}

	public Integer getMmxadv() {
		return mmxadv;
	}

	/**
	 * Amounts are BigDecimal with the scale they were loaded with; comparing them needs compareTo,
	 * because equals also compares scale, so 1.0 and 1.00 are not equal under equals.
	 */
	public BigDecimal getMadvrt() {
		return madvrt;
	}

	/**
	 * Like the other balance getters, this returns the stored value directly and may be null when
	 * the column is null.
	 */
	public BigDecimal getMabal() {
		return mabal;
	}

	public BigDecimal getMbal() {
		return mbal;
	}

	public BigDecimal getMebal() {
		return mebal;
	}

	public BigDecimal getMibal() {
		return mibal;
	}

	public String getMatxcd() {
		return matxcd;
	}

	public String getMatxid() {
		return matxid;
	}

	public String getMsec() {
		return msec;
	}

	public String getMdomst() {
		return mdomst;
	}

	public String getMclass() {
		return mclass;
	}

	public String getMcorr() {
		return mcorr;
	}

	public String getMnochk() {
		return mnochk;
	}

	public String getMpayto() {
		return mpayto;
	}

	public String getMpaytx() {
		return mpaytx;
	}

	public String getMdstno() {
		return mdstno;
	}

	public String getMdftst() {
		return mdftst;
	}

	public String getMempid() {
		return mempid;
	}

	/**
	 * Another BigDecimal amount; the same compareTo rule applies when checking it against a
	 * threshold.
	 */
	public BigDecimal getMdrwam() {
		return mdrwam;
	}

	public String getMdrwcd() {
		return mdrwcd;
	}

	public String getMaadr1() {
		return maadr1;
	}

	public String getMaadr2() {
		return maadr2;
	}

	public String getMacity() {
		return macity;
	}

	public String getMast() {
		return mast;
	}

	public String getMazip() {
		return mazip;
	}

	public String getMaphon() {
		return maphon;
	}

	public String getMafax() {
		return mafax;
	}

	public String getMbadr1() {
		return mbadr1;
	}

	public String getMbadr2() {
		return mbadr2;
	}

	public String getMbcity() {
		return mbcity;
	}

	public String getMbst() {
		return mbst;
	}

	public String getMbzip() {
		return mbzip;
	}

	public String getMbphon() {
		return mbphon;
	}

	public String getMbfax() {
		return mbfax;
	}

	public String getMplast() {
		return mplast;
	}

	public String getMpfrst() {
		return mpfrst;
	}

	public String getMpmid() {
		return mpmid;
	}

	public String getMpadr1() {
		return mpadr1;
	}

	public String getMpadr2() {
		return mpadr2;
	}

	public String getMpcity() {
		return mpcity;
	}

	public String getMpst() {
		return mpst;
	}

	public String getMpzip() {
		return mpzip;
	}

	/**
	 * The last transaction date is split into month, day and year parts like the vesting date, and
	 * no method here turns them into a LocalDate.
	 */
	public Integer getMlsstm() {
		return mlsstm;
	}

	public Integer getMlsstd() {
		return mlsstd;
	}

	public Integer getMlssty() {
		return mlssty;
	}

	/**
	 * Returned as stored; nothing in this entity changes or checks this serial value.
	 */
	public Integer getMstser() {
		return mstser;
	}

	public String getMuser1() {
		return muser1;
	}

	public String getMuser2() {
		return muser2;
	}

	public String getMuser3() {
		return muser3;
	}

	public String getMuser4() {
		return muser4;
	}

	public void setAgentIdNo(String agentIdNo) {
		this.agentIdNo = agentIdNo;
	}

	public void setManmty(String manmty) {
		this.manmty = manmty;
	}

	public void setMacorp(String macorp) {
		this.macorp = macorp;
	}

	public void setMalast(String malast) {
		this.malast = malast;
	}

	public void setMafrst(String mafrst) {
		this.mafrst = mafrst;
	}

	public void setMamid(String mamid) {
		this.mamid = mamid;
	}

	public void setMbthmo(Integer mbthmo) {
		this.mbthmo = mbthmo;
	}

	public void setMbthda(Integer mbthda) {
		this.mbthda = mbthda;
	}

	/**
	 * The hire setters store each part without checks; an impossible combination only shows up
	 * when getHireDate calls LocalDate.of and throws.
	 */
	public void setAgentHireYear(Integer agentHireYear) {
		this.agentHireYear = agentHireYear;
	}

	public void setAgentHireMonth(Integer agentHireMonth) {
		this.agentHireMonth = agentHireMonth;
	}

	public void setAgentHireDay(Integer agentHireDay) {
		this.agentHireDay = agentHireDay;
	}

	/**
	 * Only this setter writes MTRMYR to the database; mtrmyr is not updated in memory, so
	 * getMtrmyr keeps the old value until the entity is reloaded.
	 */
	public void setAgentTerminateYear(Integer agentTerminateYear) {
		this.agentTerminateYear = agentTerminateYear;
	}

	public void setAgentTerminateMonth(Integer agentTerminateMonth) {
		this.agentTerminateMonth = agentTerminateMonth;
	}

	public void setAgentTerminateDay(Integer agentTerminateDay) {
		this.agentTerminateDay = agentTerminateDay;
	}

	/**
	 * Changes only the in-memory value: the mapping is marked insertable = false and updatable =
	 * false, so JPA never writes this field to MTRMYR.
	 */
	public void setMtrmyr(Integer mtrmyr) {
		this.mtrmyr = mtrmyr;
	}

	public void setMcvest(String mcvest) {
		this.mcvest = mcvest;
	}

	public void setMcvstm(Integer mcvstm) {
		this.mcvstm = mcvstm;
	}

	public void setMcvstd(Integer mcvstd) {
		this.mcvstd = mcvstd;
	}

	public void setMcvsty(Integer mcvsty) {
		this.mcvsty = mcvsty;
	}

	public void setMadv(String madv) {
		this.madv = madv;
	}

	public void setMadvst(String madvst) {
		this.madvst = madvst;
	}

	public void setMmxadv(Integer mmxadv) {
		this.mmxadv = mmxadv;
	}

	public void setMadvrt(BigDecimal madvrt) {
		this.madvrt = madvrt;
	}

	/**
	 * Stores the reference it is given; BigDecimal is immutable, so the caller cannot change this
	 * amount afterwards through that reference.
	 */
	public void setMabal(BigDecimal mabal) {
		this.mabal = mabal;
	}

	public void setMbal(BigDecimal mbal) {
		this.mbal = mbal;
	}

	public void setMebal(BigDecimal mebal) {
		this.mebal = mebal;
	}

	public void setMibal(BigDecimal mibal) {
		this.mibal = mibal;
	}

	public void setMatxcd(String matxcd) {
		this.matxcd = matxcd;
	}

	public void setMatxid(String matxid) {
		this.matxid = matxid;
	}

	public void setMsec(String msec) {
		this.msec = msec;
	}

	public void setMdomst(String mdomst) {
		this.mdomst = mdomst;
	}

	public void setMclass(String mclass) {
		this.mclass = mclass;
	}

	public void setMcorr(String mcorr) {
		this.mcorr = mcorr;
	}

	public void setMnochk(String mnochk) {
		this.mnochk = mnochk;
	}

	public void setMpayto(String mpayto) {
		this.mpayto = mpayto;
	}

	public void setMpaytx(String mpaytx) {
		this.mpaytx = mpaytx;
	}

	public void setMdstno(String mdstno) {
		this.mdstno = mdstno;
	}

	public void setMdftst(String mdftst) {
		this.mdftst = mdftst;
	}

	public void setMempid(String mempid) {
		this.mempid = mempid;
	}

	public void setMdrwam(BigDecimal mdrwam) {
		this.mdrwam = mdrwam;
	}

	public void setMdrwcd(String mdrwcd) {
		this.mdrwcd = mdrwcd;
	}

	public void setMaadr1(String maadr1) {
		this.maadr1 = maadr1;
	}

	public void setMaadr2(String maadr2) {
		this.maadr2 = maadr2;
	}

	public void setMacity(String macity) {
		this.macity = macity;
	}

	public void setMast(String mast) {
		this.mast = mast;
	}

	public void setMazip(String mazip) {
		this.mazip = mazip;
	}

	public void setMaphon(String maphon) {
		this.maphon = maphon;
	}

	public void setMafax(String mafax) {
		this.mafax = mafax;
	}

	public void setMbadr1(String mbadr1) {
		this.mbadr1 = mbadr1;
	}

	public void setMbadr2(String mbadr2) {
		this.mbadr2 = mbadr2;
	}

	public void setMbcity(String mbcity) {
		this.mbcity = mbcity;
	}

	public void setMbst(String mbst) {
		this.mbst = mbst;
	}

	public void setMbzip(String mbzip) {
		this.mbzip = mbzip;
	}

	public void setMbphon(String mbphon) {
		this.mbphon = mbphon;
	}

	public void setMbfax(String mbfax) {
		this.mbfax = mbfax;
	}

	public void setMplast(String mplast) {
		this.mplast = mplast;
	}

	public void setMpfrst(String mpfrst) {
		this.mpfrst = mpfrst;
	}

	public void setMpmid(String mpmid) {
		this.mpmid = mpmid;
	}

	public void setMpadr1(String mpadr1) {
		this.mpadr1 = mpadr1;
	}

	public void setMpadr2(String mpadr2) {
		this.mpadr2 = mpadr2;
	}

	public void setMpcity(String mpcity) {
		this.mpcity = mpcity;
	}

	public void setMpst(String mpst) {
		this.mpst = mpst;
	}

	public void setMpzip(String mpzip) {
		this.mpzip = mpzip;
	}

	public void setMlsstm(Integer mlsstm) {
		this.mlsstm = mlsstm;
	}

	public void setMlsstd(Integer mlsstd) {
		this.mlsstd = mlsstd;
	}

	public void setMlssty(Integer mlssty) {
		this.mlssty = mlssty;
	}

	public void setMstser(Integer mstser) {
		this.mstser = mstser;
	}

	public void setMuser1(String muser1) {
		this.muser1 = muser1;
	}

	public void setMuser2(String muser2) {
		this.muser2 = muser2;
	}

	public void setMuser3(String muser3) {
		this.muser3 = muser3;
	}

	public void setMuser4(String muser4) {
		this.muser4 = muser4;
	}

	/**
	 * Lists the fields in declaration order through their getters and leaves out the derived hire
	 * and termination dates, so this string can be built even when getHireDate would throw.
	 */
	@Override
	public String toString() {
		// String concatenation prints a null field as the text null; both agentTerminateYear and
		// mtrmyr appear because they are separate fields mapped to the same column.
		return "As400CompanyAgent(agentIdNo=" + this.getAgentIdNo() + ", manmty=" + this.getManmty() + ", macorp="
				+ this.getMacorp() + ", malast=" + this.getMalast() + ", mafrst=" + this.getMafrst() + ", mamid="
				+ this.getMamid() + ", mbthmo=" + this.getMbthmo() + ", mbthda=" + this.getMbthda() + ", agentHireYear="
				+ this.getAgentHireYear() + ", agentHireMonth=" + this.getAgentHireMonth() + ", agentHireDay="
				+ this.getAgentHireDay() + ", agentTerminateYear=" + this.getAgentTerminateYear()
				+ ", agentTerminateMonth=" + this.getAgentTerminateMonth() + ", agentTerminateDay="
				+ this.getAgentTerminateDay() + ", mtrmyr=" + this.getMtrmyr() + ", mcvest=" + this.getMcvest()
				+ ", mcvstm=" + this.getMcvstm() + ", mcvstd=" + this.getMcvstd() + ", mcvsty=" + this.getMcvsty()
				+ ", madv=" + this.getMadv() + ", madvst=" + this.getMadvst() + ", mmxadv=" + this.getMmxadv()
				+ ", madvrt=" + this.getMadvrt() + ", mabal=" + this.getMabal() + ", mbal=" + this.getMbal()
				+ ", mebal=" + this.getMebal() + ", mibal=" + this.getMibal() + ", matxcd=" + this.getMatxcd()
				+ ", matxid=" + this.getMatxid() + ", msec=" + this.getMsec() + ", mdomst=" + this.getMdomst()
				+ ", mclass=" + this.getMclass() + ", mcorr=" + this.getMcorr() + ", mnochk=" + this.getMnochk()
				+ ", mpayto=" + this.getMpayto() + ", mpaytx=" + this.getMpaytx() + ", mdstno=" + this.getMdstno()
				+ ", mdftst=" + this.getMdftst() + ", mempid=" + this.getMempid() + ", mdrwam=" + this.getMdrwam()
				+ ", mdrwcd=" + this.getMdrwcd() + ", maadr1=" + this.getMaadr1() + ", maadr2=" + this.getMaadr2()
				+ ", macity=" + this.getMacity() + ", mast=" + this.getMast() + ", mazip=" + this.getMazip()
				+ ", maphon=" + this.getMaphon() + ", mafax=" + this.getMafax() + ", mbadr1=" + this.getMbadr1()
				+ ", mbadr2=" + this.getMbadr2() + ", mbcity=" + this.getMbcity() + ", mbst=" + this.getMbst()
				+ ", mbzip=" + this.getMbzip() + ", mbphon=" + this.getMbphon() + ", mbfax=" + this.getMbfax()
				+ ", mplast=" + this.getMplast() + ", mpfrst=" + this.getMpfrst() + ", mpmid=" + this.getMpmid()
				+ ", mpadr1=" + this.getMpadr1() + ", mpadr2=" + this.getMpadr2() + ", mpcity=" + this.getMpcity()
				+ ", mpst=" + this.getMpst() + ", mpzip=" + this.getMpzip() + ", mlsstm=" + this.getMlsstm()
				+ ", mlsstd=" + this.getMlsstd() + ", mlssty=" + this.getMlssty() + ", mstser=" + this.getMstser()
				+ ", muser1=" + this.getMuser1() + ", muser2=" + this.getMuser2() + ", muser3=" + this.getMuser3()
				+ ", muser4=" + this.getMuser4() + ")";
	}
    
    
    
}
