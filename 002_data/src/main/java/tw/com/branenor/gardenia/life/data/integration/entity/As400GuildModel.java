/*
 * Mapped superclass that gives its entity subclasses one shared set of columns: the insured's name
 * and sex, coverage amounts, policy dates, premium, status and policyholder details. It declares
 * no id, so each subclass must supply its own key, as As400GuildInform does with an embedded key.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 公會通報共用欄位(保證人訊息 / 保證人險給付訊息)
 */
@Getter
@Setter
@ToString
@MappedSuperclass
public class As400GuildModel implements Serializable {

  /**
   * Name and sex are text columns, while the coverage columns that follow are integers.
   */
  @Column(name = "LIAINS")
  private String liains; // 姓名

  @Column(name = "LIAISX")
  private String liaisx; // 性別

  /**
   * From here to liadisa each field is an integer amount for one benefit kind; all are boxed
   * Integer, so a missing value loads as null rather than zero.
   */
  @Column(name = "LIADTH")
  private Integer liadth; // 身故

  @Column(name = "LIADIS")
  private Integer liadis; // 全殘廢

  @Column(name = "LIATDIS")
  private Integer liatdis; // 永失能殘廢

  @Column(name = "LIALMT")
  private Integer lialmt; // 定期意外

  @Column(name = "LIAFRST")
  private Integer liafrst; // 意外傷害醫療健康

  @Column(name = "LIAMEDL")
  private Integer liamedl; // 醫療要保金額

  @Column(name = "LIAMEDD")
  private Integer liamedd; // 醫療自負額

  @Column(name = "LIADLY")
  private Integer liadly; // 住院單次日額

  @Column(name = "LIAHPS")
  private Integer liahps; // 住院每次限額

  @Column(name = "LIAOTPS")
  private Integer liaotps; // 門診手術單次限額

  @Column(name = "LIAOTP")
  private Integer liaotp; // 門診

  @Column(name = "LIASDA")
  private Integer liasda; // 重大疾病

  @Column(name = "LIASBU")
  private Integer liasbu; // 重大燒燙傷

  @Column(name = "LIACAC")
  private Integer liacac; // 癌症末期

  @Column(name = "LIALEC")
  private Integer lialec; // 勞災手術醫療

  @Column(name = "LIADISA")
  private Integer liadisa; // 失能扶助

  /**
   * The effective, expiry, status-change and policyholder birth dates are strings, unlike the
   * integer dates used by other entities in this package.
   */
  @Column(name = "LIAEFF")
  private String liaeff; // 生效日期

  @Column(name = "LIAEXP")
  private String liaexp; // 到期日期

  /**
   * Premium is an integer amount, and liamod beside it records the payment mode as text.
   */
  @Column(name = "LIAPRM")
  private Integer liaprm; // 保費

  @Column(name = "LIAMOD")
  private String liamod; // 繳別

  @Column(name = "LIASTAS")
  private String liastas; // 保單狀態

  @Column(name = "LIACHG")
  private String liachg; // 狀態生效日期

  @Column(name = "LIAOWN")
  private String liaown; // 要保人姓名

  /**
   * Policyholder ID is plain text with no validation at this layer.
   */
  @Column(name = "LIAOID")
  private String liaoid; // 要保人身分證

  @Column(name = "LIAODB")
  private String liaodb; // 要保人出生日期

  @Column(name = "LIAOREL")
  private String liaorel; // 與被保人關係

  @Column(name = "LIASRC")
  private String liasrc; // 來源
}
