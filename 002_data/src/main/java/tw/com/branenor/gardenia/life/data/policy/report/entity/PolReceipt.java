package tw.com.branenor.gardenia.life.data.policy.report.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.PayOption;

/**
 * 保單資料(for 回執單)
 *
 */
@Entity
@Table(name = "POL_REC")
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class PolReceipt extends GardeniaEntity{

  /**
   * 表單編號
   */
  @Column(name = "REC_NO", length = 20)
  private String receiptNo;

  /**
   * 要保人姓名
   */
  @Column(name = "AP_LNAME", length = 100)
  private String applicantLocalName;

  /**
   * 公司名稱
   */
  @Column(name = "CM_LNAME", length = 100)
  private String companyLocalName;

  /**
   * 團體
   */
  @Column(name = "GP_CODE", length = 10)
  private String groupCode;

  /**
   * 保單號碼
   */
  @Column(name = "POL_NO", length = 10)
  private String polNo;

  /**
   * 公司
   */
  @Column(name = "CM_CODE", length = 10)
  private String companyCode;

  /**
   * 給付方式
   */
  @Column(name = "PAY_OPT", length = 5)
  private PayOption payOption;

  /**
   * 給付方式名稱
   */
  @Column(name = "PAY_OPT_NM", length = 20)
  private String payOptionName;

  /**
   * 繳費期間
   */
  @Column(name = "PRD_PRD", length = 50)
  private String premiumPeriod;

  /**
   * 繳費金額
   */
  @Column(name = "PRM", length = 50)
  private String premium;

  /**
   * 服務員
   */
  @Column(name = "AGT_NAME", length = 30)
  private String agtName;

  /**
   * 通路
   */
  @Column(name = "CNL_NAME", length = 30)
  private String channelName;

}
