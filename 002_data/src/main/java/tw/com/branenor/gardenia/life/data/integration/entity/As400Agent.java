/*
 * Maps one row of the COMAGTM table to a JPA entity holding agent personal, hiring, advance-loan,
 * balance, address and payee data. Lombok generates a getter and setter for every field, plus a
 * toString that prints them all. Each date is stored as separate integer month, day and year
 * columns, and no field here combines them. The entity is Serializable, so instances can be passed
 * between layers or cached.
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

@Entity
@Table(name = "COMAGTM")
@Getter
@Setter
@ToString
public class As400Agent implements Serializable{

  /**
   * agentNumber is the only primary key, so entity identity, find-by-id and merge all rely on it
   * alone. The length of 10 shapes generated DDL but is not checked when the field is set in Java.
   */
  @Id
  @Column(name = "MAGTNO", length = 10)
  private String agentNumber; // 業務員代碼

  @Column(name = "MANMTY", length = 1)
  private String agentNameTypeCode; // 姓名類別

  @Column(name = "MACORP", length = 35)
  private String agentCorporateName; // 法人姓名

  @Column(name = "MALAST", length = 25)
  private String agentLastName; // 業務員姓名_最新1

  @Column(name = "MAFRST", length = 10)
  private String agentFirstName; // 業務員姓名_最新2

  @Column(name = "MAMID", length = 1)
  private String agentMidInitial; //業務員姓名_最新3

  /**
   * These are Integer wrappers, so a NULL column loads as null rather than 0. JPA applies length
   * only to string columns, so length has no effect on these numeric mappings. For example, a
   * birth date of 1985-07-04 is held as year 1985, month 7 and day 4.
   */
  @Column(name = "MBTHMO", length = 2)
  private Integer agentBirthMonth; //生日(月)

  @Column(name = "MBTHDA", length = 2)
  private Integer agentBirthDay; //生日(日)

  @Column(name = "MBTHYR", length = 4)
  private Integer agentBirthYear; //生日(年)

  @Column(name = "MHIRMO", length = 2)
  private Integer agentHiredMonth; //到職日期(月)

  @Column(name = "MHIRDA", length = 2)
  private Integer agentHiredDay; //到職日期(日)

  @Column(name = "MHIRYR", length = 4)
  private Integer agentHiredYear; //到職日期(年)

  @Column(name = "MTRMMO", length = 2)
  private Integer agentTerminatedMonth; //離職日期(月)

  @Column(name = "MTRMDA", length = 2)
  private Integer agentTerminatedDay; //離職日期(日)

  @Column(name = "MTRMYR", length = 4)
  private Integer agentTerminatedYear; //離職日期(年)

  @Column(name = "MCVEST", length = 1)
  private String agentIsSeverancePay; //有無遣散費

  @Column(name = "MCVSTM", length = 2)
  private Integer agentCommissionMonth; //佣金停止月(月)

  @Column(name = "MCVSTD", length = 2)
  private Integer agentCommissionDay; //佣金停止月(日)

  @Column(name = "MCVSTY", length = 4)
  private Integer agentCommissionYear; //佣金停止月(年)

  @Column(name = "MADV", length = 1)
  private String agentEligibility; //是否有借支資格(填入 Y 或 N)

  @Column(name = "MADVST", length = 1)
  private String agentTransType; //以…方式取得(預設 P) //P:公司調帳轉入、S:個人申請、N:不曾借過，本公司所屬人員預設為 N

  /**
   * A 7-digit limit fits easily in an Integer, whose maximum is 2,147,483,647.
   */
  @Column(name = "MMXADV", length = 7)
  private Integer agentMaxAllowed; // 最高借支額度

  /**
   * Precision 5 with scale 2 allows at most three integer digits, such as 123.45. BigDecimal keeps
   * the rate exact, where a double would round it.
   */
  @Column(name = "MADVRT",precision=5,scale = 2)
  private BigDecimal agentRate; // 利息比率

  /**
   * Nine-digit balances top out at 999,999,999, which still fits in an Integer.
   */
  @Column(name = "MABAL", length = 9)
  private Integer agentAdvanceBal; //正常借支餘額

  @Column(name = "MBAL", length = 9)
  private Integer agentAccountBal; //往來帳戶餘額

  @Column(name = "MEBAL", length = 9)
  private Integer agentEscrow; //保證金餘額

  @Column(name = "MIBAL", length = 9)
  private Integer agent1099Bal; //撥入於月份 的 1099 餘額   欄位17, 18

  @Column(name = "MATXCD", length = 1)
  private String agentTaxCode; // Taxpayer I.D. Code

  @Column(name = "MATXID", length = 10)
  private String agentTaxId; // 身分證號碼

  @Column(name = "MSEC", length = 1)
  private String agentQuitDesc; // 登錄碼說明

  @Column(name = "MDOMST", length = 2)
  private String agentDomicle; // 住所(國籍)

  @Column(name = "MCLASS", length = 1)
  private String agentEducationalLevel; // 學歷 1: 博士 2: 碩士 3: 大學 4: 專科 5: 高中 6: 初中 7: 其他

  @Column(name = "MCORR", length = 1)
  private String agentCorrespondenceCode; // 通訊方式 1: 寄家裡 2: 寄公司 3: 寄旅外

  @Column(name = "MNOCHK", length = 1)
  private String agentCheckCode; // 支票開立

  @Column(name = "MPAYTO", length = 10)
  private String agentPayComm; //支付佣金對象

  @Column(name = "MPAYTX", length = 1)
  private String agentIsGuaranteeFailure; //保證不成

  @Column(name = "MDSTNO", length = 10)
  private String agentDistributionNumber; //對象編號

  @Column(name = "MDFTST", length = 2)
  private String agentDefaultSituation; //欠佣狀態

  @Column(name = "MEMPID", length = 10)
  private String agentEmployeeId; //公司員工編號

  @Column(name = "MDRWAM", length = 9)
  private Integer agentPayRollAccount; //撥付薪資局金額

  /**
   * This is a one-character string flag like the other code columns, and nothing in Java limits
   * the values it can hold.
   */
  @Column(name = "MDRWCD", length = 1)
  private String agentIsMDRT;

  @Column(name = "MAADR1", length = 25)
  private String agentAddress1; //居住地址__欄位 100

  @Column(name = "MAADR2", length = 25)
  private String agentAddress2; //居住地址__欄位 126

  @Column(name = "MACITY", length = 20)
  private String agentCity; //居住地址城市名稱__欄位 151

  /**
   * State codes are kept as strings so that a code such as '00' keeps its leading zero, which an
   * Integer would drop.
   */
  @Column(name = "MAST", length = 2)
  private String agentState; //居住地址縣市代碼 欄位 171 (註: 立檔時一律預設為 '00' )

  @Column(name = "MAZIP", length = 10)
  private String agentZip; //居住地址郵遞區號

  @Column(name = "MAPHON", length = 12)
  private String agentPhone; //居住地址電話

  @Column(name = "MAFAX", length = 12)
  private String agentFax; //居住地址傳真電話

  @Column(name = "MBADR1", length = 25)
  private String agentBusAddress1; //公司地址__欄位 222

  @Column(name = "MBADR2", length = 25)
  private String agentBusAddress2; //公司地址__欄位 248

  @Column(name = "MBCITY", length = 20)
  private String agentBusCity; //公司城市名稱__欄位 273

  @Column(name = "MBST", length = 2)
  private String agentBusState; //公司縣市代碼__欄位 293(註: 立檔時一律預設為 '00' )

  @Column(name = "MBZIP", length = 10)
  private String agentBusZip; //公司之郵遞區號

  @Column(name = "MBPHON", length = 12)
  private String agentBusPhone; //公司地址電話

  @Column(name = "MBFAX", length = 12)
  private String agentBusFax; //公司地址傳真

  @Column(name = "MPLAST", length = 25)
  private String agentPayeeLastName; 		//受款人姓名__欄位 338

  @Column(name = "MPFRST", length = 10)
  private String agentPayeeFirstName; 		//受款人姓名__欄位 363

  /**
   * This field is mapped from MPMID, a column that sits between the payee-name columns MPLAST and
   * MPFRST and the payee address columns. When tracing data, go by the column name rather than the
   * Java field name.
   */
  @Column(name = "MPMID", length = 1)
  private String agentSex; 		//性別__欄位 373   Y: 先生 N: 女士

  @Column(name = "MPADR1", length = 25)
  private String agentPayeerAddress1; 		//受款人地址__欄位 374

  @Column(name = "MPADR2", length = 25)
  private String agentPayeerAddress2; 		//受款人地址__欄位 400

  @Column(name = "MPCITY", length = 20)
  private String agentPayeerCity; 		//受款人城市名稱 欄位 425

  @Column(name = "MPST", length = 2)
  private String agentPayeerState; 		//受款人縣市代碼 欄位 445 (註: 立檔時一律預設為 '00' )

  @Column(name = "MPZIP", length = 10)
  private String agentPayeerZip; 		//受款人郵遞區號

  @Column(name = "MLSSTM", length = 2)
  private Integer agentStallmentMonth; 		//最後開立分期帳單 年月: 月

  @Column(name = "MLSSTD", length = 2)
  private Integer agentStallmentDay; 		//最後開立分期帳單 年月: 日

  @Column(name = "MLSSTY", length = 4)
  private Integer agentStallmentYear; 		//最後開立分期帳單 年月: 年

  /**
   * The series number is numeric, so a stored value such as 007 loads as 7.
   */
  @Column(name = "MSTSER", length = 3)
  private Integer agentStallmentSeries; 		//最後開立分期帳單分期系列號碼

  /**
   * The four MUSER columns are generic 10-character strings. agentJobEffDate is a String, not a
   * date type, so its contents are neither parsed nor validated during mapping.
   */
  @Column(name = "MUSER1", length = 10)
  private String agentJobTitle; 		//離職原因=18:升官(原職務)__欄位 466

  @Column(name = "MUSER2", length = 10)
  private String agentJobEffDate; 		// 離職原因=18:升官(升遷生效日)

  @Column(name = "MUSER3", length = 10)
  private String agentRefereeId; 		// 離職原因=18:升官(推薦人)

  @Column(name = "MUSER4", length = 10)
  private String agentRevenue; 		// 離職原因=18:升官(公司利益)  欄位 497
}
