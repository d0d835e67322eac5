/*
 * Maps a PolInsuredItemBnf row in P_ISR_IT_B to its PolInsuredItem through P_IS_IT_ID and prints
 * its own fields.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredItemBnf;

/**
 * Ignores the extra properties Hibernate adds to lazy proxies, so a proxied instance can still be
 * serialized.
 */
@Entity
@Table(name = "P_ISR_IT_B")
@JsonIgnoreProperties(value = {"hibernateLazyInitializer", "handler"})
public class PolInsuredItemBnf extends GenericInsuredItemBnf {
  // A plain ManyToOne loads eagerly by JPA default, so reading this row also reads its item; JSON
  // output omits it.
  @JsonBackReference(value = "polInsuredItemBnf_associations")
  @Getter
  @Setter
  @ManyToOne
  @JoinColumn(name = "P_IS_IT_ID")
  private PolInsuredItem polInsuredItem;

  @Override
  public String toString() {
    return "PolInsuredItemBnf ["
        + "code="
        + code
        + ", currency="
        + currency
        + ", insAmount="
        + insAmount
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
