/*
 * JPA entity for one row of S_C_AY_DL holding a single ClmApplyDetail value; apply items own these
 * rows through the S_C_AY_ID join column.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmApplyDetail;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

/**
 * 申請項目與申請關聯檔
 *
 */
@Entity
@Table(name = "S_C_AY_DL")
@Getter
@Setter
public class SetClmApplyDetail extends GardeniaEntity {

  /**
   * Stored by constant name, so renaming a constant orphans existing rows.
   */
  @Column(name = "C_AY_DL", length = 20)
  @Enumerated(EnumType.STRING)
  private ClmApplyDetail clmApplyDetail;

}
