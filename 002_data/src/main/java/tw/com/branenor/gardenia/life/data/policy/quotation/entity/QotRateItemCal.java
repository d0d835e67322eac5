/*
 * JPA entity for table Q_RT_IT_C, holding one calculation row of a quotation policy. The row
 * combines inherited insured counts, sex, age and six job-level headcounts with two employee
 * insured amounts. Callers read the headcounts either by level number through getJobLevelCount or
 * as one comma-joined string.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericRateItemCal;
import tw.com.branenor.gardenia.life.data.policy.quotation.validation.QotPolicyLifeRateItemCalUpdateGroup;

/**
 * insAmount1 and insAmount2 must be non-null, between 0 and 9,999,999, and have at most 7 integer
 * and 2 fraction digits. These checks run only when QotPolicyLifeRateItemCalUpdateGroup is
 * validated; the columns themselves allow precision 23, scale 2.
 */
@Entity
@Table(name="Q_RT_IT_C")
@Builder
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class QotRateItemCal extends GenericRateItemCal{

  /**保單基本資料檔 */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "QOT_ID")
  @JsonBackReference(value = "qotRateItemCal_associations")
  private QotPolicy qotPolicy;
  
  /**員工保險金額（一) */
  @Digits(integer=7, fraction=2, groups = QotPolicyLifeRateItemCalUpdateGroup.class)
  @Range(min = 0, max = 9999999, groups = QotPolicyLifeRateItemCalUpdateGroup.class)
  @NotNull(groups = QotPolicyLifeRateItemCalUpdateGroup.class)
  @Column(name = "INS_AMT1", precision = 23, scale = 2)
  private BigDecimal insAmount1;
  
  /**員工保險金額（二) */
  @Digits(integer=7, fraction=2, groups = QotPolicyLifeRateItemCalUpdateGroup.class)
  @Range(min = 0, max = 9999999, groups = QotPolicyLifeRateItemCalUpdateGroup.class)
  @NotNull(groups = QotPolicyLifeRateItemCalUpdateGroup.class)
  @Column(name = "INS_AMT2", precision = 23, scale = 2)
  private BigDecimal insAmount2;
   
  /** 每個職級人數 , 給傷害保險估算預估保費用*/
  public String toInjuryFormString(){
    // Levels go in order 1 to 6, and string concatenation turns an unset count into the text null.
    // For example, counts 3,0,5,unset,1,2 give "3,0,5,null,1,2".
    return jobLevel1Count + ","+ jobLevel2Count + ","+ jobLevel3Count + ","+ jobLevel4Count + ","+ jobLevel5Count + ","+ jobLevel6Count;
  }
  
  /**
   * Maps a level number to its matching getter; for example, getJobLevelCount(3) returns
   * getJobLevel3Count().
   */
  public Integer getJobLevelCount(int jobLevel) {
    switch (jobLevel) {
      case 1 : return getJobLevel1Count();
      case 2 : return getJobLevel2Count();
      case 3 : return getJobLevel3Count();
      case 4 : return getJobLevel4Count();
      case 5 : return getJobLevel5Count();
      case 6 : return getJobLevel6Count();
      // Any level outside 1 to 6, such as 0 or 7, returns 0 instead of throwing.
      default: return 0;
    }
  }

  /**
   * Leaves qotPolicy out so that printing a row does not load the lazy parent.
   */
  @Override
  public String toString() {
    return "QotRateItemCal [insAmount1=" + insAmount1 + ", insAmount2=" + insAmount2 + ", code=" + code
        + ", clsType=" + clsType + ", insuredType=" + insuredType + ", insuredCount=" + insuredCount + ", sex="
        + sex + ", age=" + age + ", insAmount=" + insAmount + ", ageRangeType=" + ageRangeType
        + ", jobLevel1Count=" + jobLevel1Count + ", jobLevel2Count=" + jobLevel2Count + ", jobLevel3Count="
        + jobLevel3Count + ", jobLevel4Count=" + jobLevel4Count + ", jobLevel5Count=" + jobLevel5Count
        + ", jobLevel6Count=" + jobLevel6Count + ", id=" + id + ", createdBy=" + createdBy + ", createdTime="
        + createdTime + ", modifiedBy=" + modifiedBy + ", modifiedTime=" + modifiedTime + "]";
  }

}
