/*
 * Maps one insured entry of a policy to table P_ISR, linked to its PolPolicy through P_ID. It owns
 * lists of PolInsuredBen, PolInsuredLia and PolInsuredItem rows, which are saved and deleted with
 * it. Jackson writes the child lists but not each child's link back, so serialization does not
 * loop. A Lombok builder handles construction, and getItems and getBens let shared code treat the
 * entity as a GenericInsured.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.beans.ConstructorProperties;
import java.time.LocalDate;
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

import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsured;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredBen;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredItem;

@Entity
@Table(name = "P_ISR")
@Getter
@Setter
@Builder
@NoArgsConstructor
public class PolInsured extends GenericInsured {

  /**
   * Holds the P_ID foreign key. It is left out of JSON output, and Jackson fills it from the
   * enclosing policy when reading.
   */
  @JsonBackReference(value = "polInsured_associations")
  @ManyToOne
  @JoinColumn(name = "P_ID")
  private PolPolicy polPolicy;

  /**
   * orphanRemoval deletes a PolInsuredBen row once it leaves this list. On a managed entity,
   * change this list's contents rather than replacing it, because Hibernate rejects a replaced
   * orphan-removal collection.
   */
  @JsonManagedReference(value = "polInsuredBen_associations")
  @OneToMany(
      cascade = CascadeType.ALL,
      fetch = FetchType.LAZY,
      orphanRemoval = true)
  @JoinColumn(name = "P_ISR_ID")
  @Builder.Default
  private List<PolInsuredBen> polInsuredBens = new ArrayList<>();

  /**
   * Has no builder default or initializer, so it is null until assigned; check it before
   * iterating.
   */
  @JsonManagedReference(value = "polInsuredLia_associations")
  @OneToMany(
      cascade = CascadeType.ALL,
      fetch = FetchType.LAZY,
      orphanRemoval = true)
  @JoinColumn(name = "P_ISR_ID")
  private List<PolInsuredLia> polInsuredLias;

  /**
   * mappedBy makes PolInsuredItem.polInsured hold P_ISR_ID, so each item's parent reference must
   * be set for the link to be stored.
   */
  @JsonManagedReference(value = "polInsuredItem_associations")
  @OneToMany(
      cascade = CascadeType.ALL,
      fetch = FetchType.LAZY,
      orphanRemoval = true,
      mappedBy = "polInsured")
  @Builder.Default
  private List<PolInsuredItem> polInsuredItems = new ArrayList<>();

  /**
   * Transient flags, never stored; the builder starts them at false and true.
   */
  @Builder.Default
  @Transient private Boolean validFlag = false;

  @Builder.Default
  @Transient private Boolean polMessageEmpty = true;

  @Transient private LocalDate birthdayBegin; // 出生年月日搜尋條件 之 起始日期

  @Transient private LocalDate birthdayEnd; // 出生年月日搜尋條件 之 結束日期

  @Transient private Long polId;

  @ConstructorProperties({
    "polPolicy",
    "polInsuredBens",
    "polInsuredLias",
    "polInsuredItems",
    "validFlag",
    "polMessageEmpty",
    "birthdayBegin",
    "birthdayEnd",
    "polId"
  })
  public PolInsured(
      PolPolicy polPolicy,
      List<PolInsuredBen> polInsuredBens,
      List<PolInsuredLia> polInsuredLias,
      List<PolInsuredItem> polInsuredItems,
      Boolean validFlag,
      Boolean polMessageEmpty,
      LocalDate birthdayBegin,
      LocalDate birthdayEnd,
      Long polId) {
    this.polPolicy = polPolicy;
    this.polInsuredBens = polInsuredBens;
    this.polInsuredLias = polInsuredLias;
    this.polInsuredItems = polInsuredItems;
    this.validFlag = validFlag;
    this.polMessageEmpty = polMessageEmpty;
    this.birthdayBegin = birthdayBegin;
    this.birthdayEnd = birthdayEnd;
    this.polId = polId;
  }

  @Override
  public List<? extends GenericInsuredItem> getItems() {
    return this.getPolInsuredItems();
  }

  @Override
  public List<? extends GenericInsuredBen> getBens() {
    return this.getPolInsuredBens();
  }

  @Override
  public void setItems(List<? extends GenericInsuredItem> items) {
    // the given list is not applied; the current item list is kept
    this.setPolInsuredItems(polInsuredItems);
  }
}
