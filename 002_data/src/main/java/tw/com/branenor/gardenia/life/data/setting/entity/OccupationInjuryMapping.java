/*
 * JPA entity for the S_OCCP_MP table, holding version data for one occupation-injury mapping and
 * owning its list of OccupationInjury rows.
 */
package tw.com.branenor.gardenia.life.data.setting.entity;

import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;

@Entity
@Table(name = "S_OCCP_MP")
@Builder
@ToString
@Getter
@NoArgsConstructor
@Setter
@AllArgsConstructor
public class OccupationInjuryMapping extends GardeniaCodeEntity {

  /**
   * The builder fills in 1 when no version is given; callers that set it to null on purpose must
   * do so after building.
   */
  @Column(name = "VER", length = 10)
  @Builder.Default
  private Integer version = 1;                    //版本號

  @Column(name = "PRVER_CODE", length = 10)
  private String preVersionCode;                  //前版本代號

  @Column(name = "TSVER_CODE", length = 10)
  private String thisVersionCode;                 //本版本代號

  /**
   * CascadeType.ALL means saving or removing a mapping does the same to its injuries, which point
   * back to it through the OCCP_MP_ID column. The list is left out of toString, and Jackson
   * serializes it as the forward side of the named reference pair.
   */
  @JsonManagedReference("occupationInjury_associations")
  @OneToMany(cascade = CascadeType.ALL)
  @JoinColumn(name = "OCCP_MP_ID")
  @ToString.Exclude
  private List<OccupationInjury> OccupationInjurys;

}
