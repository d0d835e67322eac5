/*
 * JPA entity for an expense item row in table S_C_AL_EXP, adding a type, a default flag, a display
 * order and a remark to the inherited code fields. Its constraints run only when the add or edit
 * group of SetClmActualExpenseValidation is requested. Under those groups a type, a code and a
 * local name are all required.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.commons.enums.YesNo;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmActualExpenseType;
import tw.com.branenor.gardenia.life.data.claim.setting.validation.SetClmActualExpenseValidation;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;

/**
 * 費用項目檔
 *
 */
@Entity
@Table(name = "S_C_AL_EXP")
@Getter
@Setter
@ToString
public class SetClmActualExpense extends GardeniaCodeEntity {

  @NotNull(groups = {SetClmActualExpenseValidation.ActualExpenseAdd.class,
      SetClmActualExpenseValidation.ActualExpenseEdit.class})
  @Column(name = "TP", length = 10)
  @Enumerated(EnumType.STRING)
  private ClmActualExpenseType type;

  @Column(name = "DEF")
  @Enumerated(EnumType.STRING)
  private YesNo def;

  /**
   * The column name is quoted because ORDER is a reserved SQL word; SetClmActualExpenseDao sorts
   * by this field.
   */
  @Column(name = "\"ORDER\"")
  private Integer order;

  @Column(name = "REMARK", length = 100)
  private String remark;

  /**
   * Placing the constraint on the getter lets validation cover the inherited code field; under the
   * add or edit group a null or empty code fails.
   */
  @NotEmpty(groups = {SetClmActualExpenseValidation.ActualExpenseAdd.class,
      SetClmActualExpenseValidation.ActualExpenseEdit.class})
  @Override
  public String getCode() {
    return code;
  }

  @NotEmpty(groups = {SetClmActualExpenseValidation.ActualExpenseAdd.class,
      SetClmActualExpenseValidation.ActualExpenseEdit.class})
  public String getLocalName() {
    return localName;
  }
}
