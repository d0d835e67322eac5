/*
 * JPA entity for table S_OCCP holding an occupation's group code, rate and validity dates, linked
 * to an OccupationInjuryMapping; Lombok generates accessors, toString, constructors and builder
 * over the fields declared here only.
 */
package tw.com.branenor.gardenia.life.data.setting.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;

@Entity
@Table(name = "S_OCCP")
@ToString
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class OccupationInjury extends GardeniaCodeEntity {

  /**
   * Builder.Default makes the builder start version at 1 when it is not set; without it the
   * builder would leave version null.
   */
  @Column(name = "VER", length = 10)
  @Builder.Default
  private Integer version = 1;

  @Column(name = "EFF_DT")
  private LocalDate effDate;

  @Column(name = "EXP_DT")
  private LocalDate expDate;

  @Column(name = "GP_CODE", length = 10)
  // 職業類別
  private String groupCode;

  /**
   * Precision 9 with scale 6 leaves three digits before the point: 123.456789 fits, 1000 does not.
   */
  @Column(name = "RT", precision = 9, scale = 6)
  private BigDecimal rate;

  @JsonBackReference("occupationInjury_associations")
  @ManyToOne
  @JoinColumn(name = "OCCP_MP_ID")
  private OccupationInjuryMapping occupationInjuryMapping;

}
