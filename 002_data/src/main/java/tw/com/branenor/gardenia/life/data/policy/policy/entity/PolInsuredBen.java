/*
 * Maps a PolInsuredBen row in P_ISR_BEN to its parent PolInsured through P_ISR_ID, the same column
 * the parent's list maps, and prints its fields as text.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredBen;

@Entity
@Table(name = "P_ISR_BEN")
public class PolInsuredBen extends GenericInsuredBen {

  /**
   * Lazily loaded and omitted from JSON output; Jackson fills it from the enclosing PolInsured
   * when reading.
   */
  @JsonBackReference(value = "polInsuredBen_associations")
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "P_ISR_ID")
  @Getter
  @Setter
  private PolInsured polInsured;

  /**
   * Leaves out polInsured, so printing never loads the lazy parent or loops back through it.
   */
  @Override
  public String toString() {
    return "PolInsuredBen ["
        + "seq="
        + seq
        + ", relationship="
        + relationship
        + ", localName="
        + localName
        + ", idNo="
        + idNo
        + ", benefitRatio="
        + benefitRatio
        + ", benefitOrder="
        + benefitOrder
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
}
