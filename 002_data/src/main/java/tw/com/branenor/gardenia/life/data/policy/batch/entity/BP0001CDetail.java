/*
 * Maps one row of table BP0001C_DL, holding an insured person's identity, relationship, plan and
 * premiums, and tied to a parent BP0001C through the BP0001C_ID column. The parent's list mirrors
 * this link, and JSON output follows it only from parent to child.
 */
package tw.com.branenor.gardenia.life.data.policy.batch.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.Relation;

@Entity
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "BP0001C_DL")
@Builder
public class BP0001CDetail extends GardeniaEntity  {

  @Column(name = "DEP", length = 20)
  private String department;

  /**
   * Bean Validation rejects values longer than 30 characters, matching the column length, whenever
   * validation runs before persisting.
   */
  @Column(name = "IDNO", length = 30)
  @Size(max = 30)
  private String idNo;

  /**
   * The column stores the Relation constant's name, which must fit three characters.
   */
  @Column(name = "RLT", length = 3)
  @Enumerated(EnumType.STRING)
  private Relation relationship;

  @Column(name = "RLT_LNAME", length = 30)
  private String relationShipLocalName;

  @Column(name = "ISR_LNAME", length = 100)
  private String insuredLocalName;

  @Column(name = "BIRTHDAY", length = 12)
  private String birthday;

  @Column(name = "PLAN_CODE", length = 5)
  private String planCode;

  @Column(name = "ITEM_ARY", length = 200)
  private String itemArray;

  /**
   * Each premium column holds up to 19 digits, 2 of them after the decimal point, so at most 17
   * come before it.
   */
  @Column(name = "AP_PRM", precision = 19, scale = 2)
  private BigDecimal applicantPremium;

  @Column(name = "ISR_PRM", precision = 19, scale = 2)
  private BigDecimal insuredPremium;

  @Column(name = "FNL_PRM", precision = 19, scale = 2)
  private BigDecimal finalPremium;

  /**
   * This is the owning side of the parent link: the field sets BP0001C_ID and is left out when
   * serialized to JSON.
   */
  @JsonBackReference("bp0001CDetailList_associations")
  @ManyToOne
  @JoinColumn(name = "BP0001C_ID")
  private BP0001C bp0001C;
}
