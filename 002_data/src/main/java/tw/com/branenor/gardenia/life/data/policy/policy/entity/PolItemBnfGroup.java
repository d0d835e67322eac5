/*
 * Maps a PolItemBnfGroup row in P_IT_B_GP to its PolItem through P_IT_ID, the column the parent's
 * list also maps. It prints the group's five bnfCode and insAmount pairs along with its creation
 * and modification fields.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericItemBnfGroup;

@Entity
@Table(name = "P_IT_B_GP")
public class PolItemBnfGroup extends GenericItemBnfGroup {
  /**
   * Eager by JPA default, so loading a group also loads its item. It is left out of JSON output
   * and set from the parent when reading.
   */
  @JsonBackReference(value = "polItemBnfGroup_associations")
  @ManyToOne
  @JoinColumn(name = "P_IT_ID")
  @Getter
  @Setter
  private PolItem polItem;

  /**
   * Leaves out polItem, since PolItem.toString prints its groups and including it would recurse.
   */
  @Override
  public String toString() {
    return "PolItemBnfGroup ["
        + "code="
        + code
        + ", localName="
        + localName
        + ", bnfCode1="
        + bnfCode1
        + ", insAmount1="
        + insAmount1
        + ", bnfCode2="
        + bnfCode2
        + ", insAmount2="
        + insAmount2
        + ", bnfCode3="
        + bnfCode3
        + ", insAmount3="
        + insAmount3
        + ", bnfCode4="
        + bnfCode4
        + ", insAmount4="
        + insAmount4
        + ", bnfCode5="
        + bnfCode5
        + ", insAmount5="
        + insAmount5
        + ", premium="
        + premium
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
