/*
 * Maps a dependent-item row in PD_IT_DPD that is tied to a parent PdtItem through IT_ID. Lombok
 * generates its getters, setters and toString.
 */
package tw.com.branenor.gardenia.life.data.product.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;

/**
 * 保險產品-功能項目(附約)-依賴項目
 */
@Entity
@Table(name = "PD_IT_DPD")
@Getter
@Setter
@ToString
public class PdtItemDependent extends GardeniaCodeEntity {

  /**
   * Owning side of IT_ID, and left out of the JSON as a back reference.
   */
  @JsonBackReference("pdtItemDependent_associations")
  @ManyToOne
  @JoinColumn(name = "IT_ID")
  private PdtItem pdtItem;

  /**
   * A plain Long in PD_IT_ID with no relation mapping, so no entity is loaded or checked for it.
   */
  @Column(name = "PD_IT_ID")
  private Long pdtItemId;


}
