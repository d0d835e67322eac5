/*
 * Maps a policy row of P_POL, storing its status by enum name, and owns three child lists: items,
 * plans and insureds. Each child's polPolicy field holds the foreign key, while cascade ALL
 * carries persist, merge and remove from the policy down to every child. Jackson writes each list
 * but skips the children's back links. The transient fields hold messages, flags and broker sign
 * proofs in memory only.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.entity;

import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.beans.ConstructorProperties;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsured;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPlan;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPolicy;
import tw.com.branenor.gardenia.life.data.common.enums.PolStatus;
import tw.com.branenor.gardenia.life.data.integration.entity.As400BrokerSignProof;
import tw.com.branenor.gardenia.life.data.rule.entity.PolMessage;

@Entity
@Table(name = "P_POL")
@Getter
@Setter
@NoArgsConstructor
public class PolPolicy extends GenericPolicy {

  /**
   * 保單狀態
   */
  @Column(name = "P_ST")
  @Enumerated(EnumType.STRING)
  private PolStatus polStatus;

  /**
   * Messages grouped under a Long key, built in memory and never loaded from P_POL.
   */
  @Transient
  private Map<Long, List<PolMessage>> insuredMsgsMap;

  /**
   * These starting values, false here and true for polMessageEmpty, hold only under the no-arg
   * constructor; the builder passes false for any boolean it is not given.
   */
  @Transient
  private boolean validFlag = false;

  @Transient
  private boolean polMessageEmpty = true;

  @Transient
  private List<As400BrokerSignProof> effectiveBrokeSignProofs;

  /**
   * With mappedBy, only each PolItem's polPolicy field writes the link, so adding to this list
   * alone stores no relation.
   */
  @JsonManagedReference("polItem_associations")
  @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "polPolicy")
  private List<PolItem> polItem;

  /**
   * Same ownership as polItem: set polPolicy on each PolPlan for P_ID to be written.
   */
  @JsonManagedReference("polPlan_associations")
  @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "polPolicy")
  private List<PolPlan> polPlan;

  @JsonManagedReference("polInsured_associations")
  @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "polPolicy")
  private List<PolInsured> polInsured;

  @Override
  public List<? extends GenericItem> getItems() {
    return getPolItem();
  }

  @Override
  public void setItems(List<? extends GenericItem> items) {
    setPolItem(polItem);
  }

  @Override
  public List<? extends GenericPlan> getPlans() {
    return getPolPlan();
  }

  @Override
  public void setPlans(List<? extends GenericPlan> plans) {
    setPolPlan(polPlan);
  }

  @Override
  public List<? extends GenericInsured> getInsureds() {
    return getPolInsured();
  }

  @Override
  public void setInsureds(List<? extends GenericInsured> insureds) {
    setPolInsured(polInsured);
  }

  /**
   * The builder leaves every child list null unless one is given, unlike PolPlan's builder, which
   * defaults its item list to empty.
   */
  @Builder
  @ConstructorProperties({"polStatus", "insuredMsgsMap", "validFlag", "polMessageEmpty",
      "effectiveBrokeSignProofs", "polItem", "polPlan", "polInsured"})
  public PolPolicy(PolStatus polStatus,
      Map<Long, List<PolMessage>> insuredMsgsMap, boolean validFlag, boolean polMessageEmpty,
      List<As400BrokerSignProof> effectiveBrokeSignProofs,
      List<PolItem> polItem, List<PolPlan> polPlan, List<PolInsured> polInsured) {
    this.polStatus = polStatus;
    this.insuredMsgsMap = insuredMsgsMap;
    this.validFlag = validFlag;
    this.polMessageEmpty = polMessageEmpty;
    this.effectiveBrokeSignProofs = effectiveBrokeSignProofs;
    this.polItem = polItem;
    this.polPlan = polPlan;
    this.polInsured = polInsured;
  }
}
