/*
 * Maps a policy item row in P_IT, linked to its PolPolicy through P_ID. It owns a list of
 * PolItemBnfGroup rows joined on P_IT_ID, which are saved and deleted with it. Jackson writes the
 * group list but not each group's link back. A builder handles construction, getGroups exposes the
 * list through the GenericItem type, and toString prints the item together with its groups.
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

import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericItemBnfGroup;

@Entity
@Table(name = "P_IT")
@Getter
@Setter
@Builder
@NoArgsConstructor
public class PolItem extends GenericItem {

  /**
   * Eager by JPA default and holds P_ID. It is left out of JSON output and filled from the
   * enclosing policy when reading.
   */
  @JsonBackReference(value = "polItem_associations")
  @ManyToOne
  @JoinColumn(name = "P_ID")
  private PolPolicy polPolicy;

  /**
   * orphanRemoval deletes a group once it leaves this list. On a managed entity, change this
   * list's contents rather than replacing it, because Hibernate rejects a replaced orphan-removal
   * collection.
   */
  @JsonManagedReference(value = "polItemBnfGroup_associations")
  @OneToMany(
      cascade = CascadeType.ALL,
      fetch = FetchType.LAZY,
      orphanRemoval = true)
  @JoinColumn(name = "P_IT_ID")
  @Builder.Default
  private List<PolItemBnfGroup> polItemBnfGroups = new ArrayList<>();

  /**
   * Transient text, never stored; toString prints it first.
   */
  @Transient private String errorMessageFlag;

  /**
   * The builder passes all three fields here, with an empty group list by default; a direct call
   * stores the arguments as given.
   */
  @ConstructorProperties({"polPolicy", "polItemBnfGroups", "errorMessageFlag"})
  public PolItem(
      PolPolicy polPolicy, List<PolItemBnfGroup> polItemBnfGroups, String errorMessageFlag) {
    this.polPolicy = polPolicy;
    this.polItemBnfGroups = polItemBnfGroups;
    this.errorMessageFlag = errorMessageFlag;
  }

  /**
   * Prints polItemBnfGroups, which is lazy, so the list must be loaded or a session open. The
   * group output leaves out polItem, so printing does not loop.
   */
  @Override
  public String toString() {
    return "PolItem ["
        + "errorMessageFlag:"
        + errorMessageFlag
        + ", polItemBnfGroups="
        + polItemBnfGroups
        + ", code="
        + code
        + ", localName="
        + localName
        + ", clsType="
        + clsType
        + ", amountType="
        + amountType
        + ", insAmount="
        + insAmount
        + ", minPrem="
        + minPrem
        + ", maxPrem="
        + maxPrem
        + ", premium="
        + premium
        + ", commissionRate="
        + commissionRate
        + ", rateDelimitation="
        + rateDelimitation
        + ", standardRate="
        + standardRate
        + ", insuredRate="
        + insuredRate
        + ", companionRate="
        + companionRate
        + ", childRate="
        + childRate
        + ", parentRate="
        + parentRate
        + ", oddPremiumType="
        + oddPremiumType
        + ", premiumShareProportion="
        + premiumShareProportion
        + ", employeeBurdenPremium="
        + employeeBurdenPremium
        + ", dependentBurdenPremium="
        + dependentBurdenPremium
        + ", premiumCountByFamily="
        + premiumCountByFamily
        + ", premiumCountType="
        + premiumCountType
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
        +",mainItemId="
        + mainItemId
        + "]";
  }

  @Override
  public List<? extends GenericItemBnfGroup> getGroups() {
    return this.getPolItemBnfGroups();
  }

  @Override
  public void setGroups(List<? extends GenericItemBnfGroup> groups) {
    // the given list is not applied; the current group list is kept
    this.setPolItemBnfGroups(polItemBnfGroups);
  }
}
