/*
 * Deprecated JPA entity for a contact row in SET_CLM_HOSPITAL_CONTACT with name, tel, memo and a
 * mapping ID; it has no validation constraints.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

/**
 * 理賠醫院聯絡人檔
 *
 */
@Entity
@Table(name = "SET_CLM_HOSPITAL_CONTACT")
@Getter
@Setter
@ToString
@Deprecated
public class SetClmHospitalContact extends GardeniaEntity {

  @Column(name = "NAME", length = 50)
  private String name;

  @Column(name = "TEL", length = 20)
  private String tel;

  @Column(name = "MEMO", length = 200)
  private String memo;

  /**
   * A plain ID column with no JPA relationship, so nothing is loaded or cascaded through it.
   */
  @Column(name = "MAPPING_ID")
  private Long mappingId;
}
