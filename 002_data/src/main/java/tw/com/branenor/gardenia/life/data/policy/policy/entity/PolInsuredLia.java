/*
 * Maps a PolInsuredLia row in P_ISR_LIA back to its PolInsured through P_ISR_ID, the column the
 * parent's list also maps.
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

import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredLia;

@Entity
@Table(name = "P_ISR_LIA")
public class PolInsuredLia extends GenericInsuredLia {

  /**
   * Lazily loaded, left out of JSON output and set from the parent when reading.
   */
  @JsonBackReference(value = "polInsuredLia_associations")
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "P_ISR_ID")
  @Getter
  @Setter
  private PolInsured polInsured;
}
