/*
 * JPA entity for an injury-part code row in S_C_INJ_PT that adds no columns of its own. It only
 * attaches add and edit validation that requires a code and a local name.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.entity;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.validator.constraints.NotEmpty;

import lombok.ToString;
import tw.com.branenor.gardenia.life.data.claim.setting.validation.SetClmInjuryPartValidation;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;

/**
 * 傷害部位檔
 *
 */
@Entity
@Table(name = "S_C_INJ_PT")
@ToString
public class SetClmInjuryPart extends GardeniaCodeEntity {

  /**
   * Checked only under the InjuryPartAdd or InjuryPartEdit groups; a null or empty code fails.
   */
  @NotEmpty(groups = {SetClmInjuryPartValidation.InjuryPartAdd.class, SetClmInjuryPartValidation.InjuryPartEdit.class})
  @Override
  public String getCode() {
    return code;
  }

  @NotEmpty(groups = {SetClmInjuryPartValidation.InjuryPartAdd.class, SetClmInjuryPartValidation.InjuryPartEdit.class})
  public String getLocalName() {
    return localName;
  }

}
