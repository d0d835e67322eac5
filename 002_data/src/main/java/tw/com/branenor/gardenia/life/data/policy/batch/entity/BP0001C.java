/*
 * Maps a JPA entity to table BP0001C that holds one policy's header data and owns a list of
 * BP0001CDetail rows, each linked back through its bp0001C field. Lombok generates the accessors,
 * both constructors and a builder, and shared fields come from GardeniaEntity.
 */
package tw.com.branenor.gardenia.life.data.policy.batch.entity;

import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.PayMethod;

@Entity
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "BP0001C")
@Builder
public class BP0001C extends GardeniaEntity {

  @Column(name = "POL_NO", length = 20)
  private String policyNo;

  @Column(name = "AP_LNAME", length = 100)
  private String applicantLocalName;

  @Column(name = "CM_LNAME", length = 100)
  private String companyLocalName;

  /**
   * Dates are kept as plain strings of up to 12 characters, so no date format is enforced here.
   */
  @Column(name = "ISSUE_DT", length = 12)
  private String issueDate;

  @Column(name = "EFF_DT", length = 12)
  private String effDate;

  /**
   * The column stores the PayMethod constant's name, so every persisted name must fit two
   * characters.
   */
  @Column(name = "PAY_MTH", length = 2)
  @Enumerated(EnumType.STRING)
  private PayMethod payMethod;

  /**
   * This is the inverse side, so each detail's bp0001C field must be set for the foreign key to be
   * written. Saving this entity cascades to the details, which load lazily, and JSON output
   * includes them while the child omits its parent.
   */
  @JsonManagedReference("bp0001CDetailList_associations")
  @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "bp0001C")
  private List<BP0001CDetail> bp0001CDetailList;
}
