/*
 * JPA entity for table Q_RT_IT, holding one rate item of a quotation policy. It adds two links to
 * GenericRateItem: a lazy many-to-one to its QotPolicy and a cascaded one-to-many list of
 * beneficiary rate rows. The named Jackson back and managed references break the policy, item and
 * beneficiary cycle when the object is serialised.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericRateItem;

@Entity
@Table(name="Q_RT_IT")
@Builder
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class QotRateItem extends GenericRateItem{

  /**保單基本資料檔 */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "QOT_ID")
  @JsonBackReference(value = "qotRateItem_associations")
  private QotPolicy qotPolicy;
  
  /**
   * CascadeType.ALL passes persist, merge, remove and refresh from this item on to its beneficiary
   * rows, which are joined through column QOT_RATE_ID.
   */
  @OneToMany(cascade = CascadeType.ALL)
  @JoinColumn(name = "QOT_RATE_ID")
  @JsonManagedReference(value = "qotRateItemBnf_associations")
  private List<QotRateItemBnf> qotRateItemBnfs;

  /**
   * Only inherited scalar fields are printed, so logging an item does not touch the lazy policy or
   * the beneficiary list.
   */
  @Override
  public String toString() {
    return "QotRateItem [code=" + code
        + ", localName=" + localName + ", clsType=" + clsType + ", insuredType=" + insuredType + ", id=" + id
        + ", createdBy=" + createdBy + ", createdTime=" + createdTime + ", modifiedBy=" + modifiedBy
        + ", modifiedTime=" + modifiedTime + "]";
  }
}
