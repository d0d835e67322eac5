/*
 * JPA entity for table Q_RT_IT_B, holding one beneficiary row of a quotation rate item. It adds to
 * GenericRateItemBnf a lazy many-to-one link back to its QotRateItem. Jackson leaves that link out
 * when serialising, because it is the back side of the qotRateItemBnf_associations pair.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericRateItemBnf;

/**
 * 試算檔-保險項目受益人資料檔
 */
@Entity
@Table(name="Q_RT_IT_B")
@Builder
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class QotRateItemBnf extends GenericRateItemBnf{
  
  /**保單保險項目資料檔 */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "Q_RT_IT_ID")
  @JsonBackReference(value = "qotRateItemBnf_associations")
  private QotRateItem qotRateItem;

  /**
   * Prints the inherited rate, premium and audit fields but not qotRateItem, so printing neither
   * loads the lazy parent nor recurses into it.
   */
  @Override
  public String toString() {
    return "QotRateItemBnf [code=" + code + ", currency=" + currency + ", insuredTotalCount=" + insuredTotalCount
        + ", minRate=" + minRate + ", standardRate=" + standardRate + ", suggestRateOverwrite="
        + suggestRateOverwrite + ", suggestRate=" + suggestRate + ", premium=" + premium + ", commissionRate="
        + commissionRate + ", id=" + id + ", createdBy=" + createdBy + ", createdTime=" + createdTime
        + ", modifiedBy=" + modifiedBy + ", modifiedTime=" + modifiedTime + "]";
  }

}
