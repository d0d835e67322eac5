package tw.com.branenor.gardenia.life.data.integration.claim.entity;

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
 * CLPLAN is the only key, so each product item has at most one condition row.
 */
@Getter
@Setter
@ToString
@Entity
@Table(name = "CLMPLNF")
public class As400ClmPdtItemCondition implements Serializable {
  @Id
  @Column(name = "CLPLAN", length = 6)
  private String pdtItem;       // 險種代碼

  /**
   * These flags are one-character strings, not booleans, so compare them with "0" and "1" as text.
   */
  @Column(name = "CLBDTH1", length = 1)
  private String death;         // 身故_一般疾病(給付與否) 0:無 1:收
  @Column(name = "CLBDTH2", length = 1)
  private String accidentDeath; // 身故_一般意外(給付與否) 0:無 1:收
  @Column(name = "CLBDTH3", length = 1)
  private String suicideDeath;  // 身故_自殺(給付與否) 0:無 1:收
  @Column(name = "CLBDTH4", length = 1)
  private String cancerDeath;   // 身故_癌症(給付與否) 0:無 1:收

  @Column(name = "CLBMED1", length = 1)
  private String diseaseMedical;  // 醫療_一般疾病(給付與否) 0:無 1:收
  @Column(name = "CLBMED2", length = 1)
  private String accidentMedical; // 醫療_一般意外(給付與否) 0:無 1:收
  @Column(name = "CLBMED3", length = 1)
  private String suicideMedical;  // 醫療_自殺(給付與否) 0:無 1:收
  @Column(name = "CLBMED4", length = 1)
  private String cancerMedical;   // 醫療_癌症(給付與否) 0:無 1:收

  @Column(name = "CLBDIS1", length = 1)
  private String diseaseDeformity;  // 殘扶_一般疾病(給付與否) 0:無 1:收
  @Column(name = "CLBDIS2", length = 1)
  private String accidentDeformity; // 殘扶_一般意外(給付與否) 0:無 1:收
  @Column(name = "CLBDIS3", length = 1)
  private String suicideDeformity;  // 殘扶_自殺(給付與否) 0:無 1:收

  @Column(name = "CLBSDA", length = 1)
  private String seriousDisease;  // 重大疾病(給付與否) 0:無 1:收
  @Column(name = "CLBTDS", length = 1)
  private String fullDeformity;   // 完全殘扶(給付與否) 0:無 1:收
  @Column(name = "CLBLOV", length = 1)
  private String homeLove;        // 住院慰助(給付與否) 0:無 1:收
  @Column(name = "CLBDWP", length = 1)
  private String wp;              // 豁免保費(給付與否) 0:無 1:收

  @Column(name = "CLLHPN", length = 1)
  private String longPeriod;      // 是否為長期險 0:否 1:是

  /**
   * JPA applies length only to string columns. The range of these BigDecimal values is whatever
   * the database column allows.
   */
  @Column(name = "CLSDIF", length = 3)
  private BigDecimal accidentDayDiff;     // 意外事故與生效日差異天數

  @Column(name = "CLELMP", length = 3)
  private BigDecimal observePeriodEff;    // 等待期(生效日起算)
  @Column(name = "CLRLMP", length = 3)
  private BigDecimal observePeriodRev;    // 等待期(復效日起算)

  @Column(name = "CLDFUN", length = 3)
  private BigDecimal deathFormula;          // 身故給付基準算法

  @Column(name = "CLWTBL", length = 6)
  private String clmsdafSdtbln;             // 重大疾病豁免保費表

  @Column(name = "CLWTYP", length = 1)
  private String wpType;                    // 豁免保費表類型 (1:均可豁免、2、公式、3、特定項目均可豁免..)

  @Column(name = "CLCTYP", length = 1)
  private String accountType;               // 帳戶價值類型 1:疾病 2:失能

  /**
   * BigDecimal keeps the stored decimal exactly, with no rounding through double, when the limit
   * is read.
   */
  @Column(name = "CLPRAT", length = 8)
  private BigDecimal accountMultipleLimit;  // 帳戶價值最多可賠幾倍
}
