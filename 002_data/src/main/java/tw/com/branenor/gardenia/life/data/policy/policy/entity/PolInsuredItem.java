/*
 * Maps an insured item row in P_ISR_IT, which holds the P_ISR_ID link to its PolInsured and a
 * cascaded list of PolInsuredItemBnf rows joined on P_IS_IT_ID. getInsured hands the parent out as
 * a GenericInsured, so shared code can walk from an item to its insured.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsured;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredItem;

@Entity
@Table(name = "P_ISR_IT")
public class PolInsuredItem extends GenericInsuredItem {

  /**
   * This side holds P_ISR_ID because PolInsured maps its item list with mappedBy. If it is not
   * set, the item is saved without a parent.
   */
  @JsonBackReference(value = "polInsuredItem_associations")
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "P_ISR_ID")
  @Getter
  @Setter
  private PolInsured polInsured;

  /**
   * Cascades all operations but has no orphanRemoval, so removing an element from this list does
   * not delete its row.
   */
  @JsonManagedReference(value = "polInsuredItemBnf_associations")
  @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  @JoinColumn(name = "P_IS_IT_ID")
  @Getter
  @Setter
  private List<PolInsuredItemBnf> polInsuredItemBnfs = new ArrayList<>();

  /**
   * Includes polInsuredItemBnfs, so printing touches the lazy list and needs it already loaded or
   * a session open. It omits polInsured, and PolInsuredItemBnf omits its item, so the output does
   * not loop.
   */
  @Override
  public String toString() {
    return "PolInsuredItem ["
        + "polInsuredItemBnfs="
        + polInsuredItemBnfs
        + ", code="
        + code
        + ", bnfGroupId="
        + bnfGroupId
        + ", localName="
        + localName
        + ", clsType="
        + clsType
        + ", amountType="
        + amountType
        + ", insAmount="
        + insAmount
        + ", premium="
        + premium
        + ", commissionRate="
        + commissionRate
        + ", standardRate="
        + standardRate
        + ", oddPremiumType="
        + oddPremiumType
        + ", premiumCountByFamliy="
        + premiumCountByFamliy
        + ", premiumCountRelation="
        + premiumCountRelation
        + ", effDate="
        + effDate
        + ", expDate="
        + expDate 
        + ", insuredDay="
        +  insuredDay 
        + ", originalInsuredDay="
        + originalInsuredDay
        + ", calculateRecordMode="
        +  calculateRecordMode
        +", uwApprovalType="
        + uwApprovalType
        + ", uwApprovalRemark="
        + uwApprovalRemark
        + ", id="
        + id
        + ", createdBy="
        + createdBy
        + ", createdTime="
        + createdTime
        + ", modifiedBy="
        + modifiedBy
        + ", modifiedTime="
        + modifiedTime
        + "]";
  }

  @Override
  public GenericInsured getInsured() {
    return this.getPolInsured();
  }
}
