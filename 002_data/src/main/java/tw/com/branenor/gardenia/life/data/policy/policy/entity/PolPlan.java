/*
 * Maps a plan row of P_PL to its owning PolPolicy and its PolPlanItem rows, and exposes those
 * items through the GenericPlan view. Cascade ALL with orphan removal makes the plan own its
 * items. Jackson writes from policy to plan to items and skips each back link, so the graph does
 * not loop.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.beans.ConstructorProperties;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPlan;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPlanItem;
import tw.com.branenor.gardenia.life.data.policy.policy.vo.PolPlanItemModel;

@Entity
@Table(name = "P_PL")
@Getter
@Setter
@NoArgsConstructor
public class PolPlan extends GenericPlan {

  /**
   * Held only in memory, so it is never written to P_PL.
   */
  @Deprecated
  @Transient
  private List<PolPlanItemModel> planItemModels;

  /**
   * Loaded lazily on first access, and left out by Jackson, so a plan serialized on its own
   * carries no policy.
   */
  @JsonBackReference("polPlan_associations")
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "P_ID")
  private PolPolicy polPolicy;

  /**
   * Because of orphan removal, taking an item out of this list deletes its row, not just its link.
   */
  @JsonManagedReference("polPlanItem_associations")
  @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
  @JoinColumn(name = "P_PL_ID")
  private List<PolPlanItem> polPlanItems = new ArrayList<>();

  @Override
  public List<? extends GenericPlanItem> getPlanItems() {
    return getPolPlanItems();
  }

  @Override
  public void setPlanItems(List<? extends GenericPlanItem> planItems) {
    setPolPlanItems(polPlanItems);
  }

  @Builder
  @ConstructorProperties({"planItemModels", "polPolicy", "polPlanItems"})
  public PolPlan(List<PolPlanItemModel> planItemModels,
      PolPolicy polPolicy, List<PolPlanItem> polPlanItems) {
    this.planItemModels = planItemModels;
    this.polPolicy = polPolicy;
    this.polPlanItems = polPlanItems;
  }

  /**
   * Declaring the field here gives the generated builder an empty list by default, so a built plan
   * never starts with null items.
   */
  public static class PolPlanBuilder {
    private List<PolPlanItem> polPlanItems = new ArrayList<>();
  }
}
