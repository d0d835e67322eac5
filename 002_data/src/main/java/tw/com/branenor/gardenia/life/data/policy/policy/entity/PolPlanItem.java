/*
 * Maps a plan item row of P_PL_IT to its owning PolPlan through P_PL_ID, and adds display and
 * benefit-group fields kept only in memory. The plan link is the back side of the plan's managed
 * item list, so Jackson omits it when serializing.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;

import java.beans.ConstructorProperties;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPlanItem;

@Entity
@Table(name = "P_PL_IT")
@Getter
@Setter
@NoArgsConstructor
public class PolPlanItem extends GenericPlanItem {

  @Transient
  private String localName;

  @Transient
  private String amountUnit;

  /**
   * The constructor stores this list and the single polItemBnfGroup independently, and nothing
   * keeps that group among these.
   */
  @Transient
  private List<PolItemBnfGroup> polItemBnfGroups;

  @Transient
  private String bnfGroupCode;

  @Transient
  private PolItemBnfGroup polItemBnfGroup;

  /**
   * Fetched eagerly, the JPA default for many-to-one, unlike the lazy policy link on PolPlan.
   */
  @JsonBackReference("polPlanItem_associations")
  @ManyToOne
  @JoinColumn(name = "P_PL_ID")
  private PolPlan polPlan;

  @Builder
  @ConstructorProperties({"localName", "amountUnit", "polItemBnfGroups", "bnfGroupCode", "polItemBnfGroup", "polPlan"
  })
  public PolPlanItem(String localName, String amountUnit,
      List<PolItemBnfGroup> polItemBnfGroups, String bnfGroupCode,
      PolItemBnfGroup polItemBnfGroup, PolPlan polPlan) {
    this.localName = localName;
    this.amountUnit = amountUnit;
    this.polItemBnfGroups = polItemBnfGroups;
    this.bnfGroupCode = bnfGroupCode;
    this.polItemBnfGroup = polItemBnfGroup;
    this.polPlan = polPlan;
  }
}
