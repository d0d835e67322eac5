/*
 * JPA entity for a burn-injury setting row in S_C_BURNS. It holds a product item ID, type, level,
 * item, range, degree, two area percentages, an ICD code, a pay rate, an outside code and a stop
 * date. Every constraint here is limited to the BurnsAdd or BurnsEdit groups of
 * SetClmBurnsValidation, so validating with the default group checks none of them. Remarks come
 * lazily from a shared remark table filtered to this table's name.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.entity;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Where;
import org.hibernate.validator.constraints.NotEmpty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRemark;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmBurnsArea;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmBurnsRange;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmBurnsType;
import tw.com.branenor.gardenia.life.data.claim.setting.validation.SetClmBurnsValidation;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;

/**
 * 燒燙傷檔
 *
 */
@Entity
@Table(name = "S_C_BURNS")
@Getter
@Setter
@ToString
public class SetClmBurns extends GardeniaCodeEntity {

  /**
   * Required, and at most 10 characters to match the column length.
   */
  @NotEmpty(groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Size(max = 10, groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Column(name = "PD_IT_ID", length = 10)
  private String pdtItemId;

  /**
   * Required; stored by enum constant name in a 10-character column.
   */
  @NotNull(groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Column(name = "TP", length = 10)
  @Enumerated(EnumType.STRING)
  private ClmBurnsType type;

  /**
   * Required, and at most 5 characters to match the column length.
   */
  @NotEmpty(groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Size(max = 5, groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Column(name = "LV", length = 5)
  private String level;

  /**
   * Same rule as level: required, and at most 5 characters.
   */
  @NotEmpty(groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Size(max = 5, groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Column(name = "IT", length = 5)
  private String item;

  /**
   * Required; stored by enum constant name.
   */
  @NotNull(groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Column(name = "BRS_RANGE", length = 10)
  @Enumerated(EnumType.STRING)
  private ClmBurnsRange range;

  /**
   * Optional with no constraints; stored by enum constant name in a column of length 1.
   */
  @Column(name = "BRS_DEGREE", length = 1)
  @Enumerated(EnumType.STRING)
  private ClmBurnsArea degree;

  /**
   * Optional percentage between 0.0 and 100.0 with at most three integer digits and one decimal.
   * For example, 35.5 passes, 35.55 fails the fraction limit and 100.1 fails the maximum. A null
   * value passes, since these checks skip null.
   */
  @DecimalMax(value = "100.0", groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @DecimalMin(value = "0.0", groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Digits(integer = 3, fraction = 1, groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Column(name = "BRS_AREA", precision = 4, scale = 1)
  private BigDecimal area;

  /**
   * Same bounds as area: a second optional percentage from 0.0 to 100.0 with one decimal place.
   */
  @DecimalMax(value = "100.0", groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @DecimalMin(value = "0.0", groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Digits(integer = 3, fraction = 1, groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Column(name = "BRS_AREA2", precision = 4, scale = 1)
  private BigDecimal area2;

  /**
   * Optional, and at most 20 characters.
   */
  @Size(max = 20, groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Column(name = "ICD", length = 20)
  private String icd;

  /**
   * Required rate from 0.00 to 100.00 with two decimals, fitting precision 5 and scale 2. For
   * example, 12.50 passes and 12.505 fails the fraction check.
   */
  @NotNull(groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @DecimalMax(value = "100.00", groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @DecimalMin(value = "0.00", groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Digits(integer = 3, fraction = 2, groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Column(name = "PAY_RATE", precision = 5, scale = 2)
  private BigDecimal payRate;

  /**
   * Required; no size constraint is tied to the 20-character column.
   */
  @NotEmpty(groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Column(name = "OUT_CODE", length = 20)
  private String outCode;

  /**
   * Optional; nothing in this class validates it.
   */
  @Column(name = "STOP_DT")
  private LocalDate stopDate;

  /**
   * Cascading remarks joined on MP_ID and filtered to rows tagged S_C_BURNS, with no generated
   * foreign key. They are excluded from toString so that printing the entity does not load them.
   */
  @OneToMany(cascade = {CascadeType.ALL}, fetch = FetchType.LAZY)
  @JoinColumn(name = "MP_ID", referencedColumnName = "ID")
  @Where(clause = "TABLE_NAME = 'S_C_BURNS'")
  @ForeignKey(name = "none")
  @ToString.Exclude
  private List<ClmRemark> clmRemarks;

  /**
   * Local name is required and capped at 255 characters; getCode is not overridden here, so this
   * class puts no constraint on code.
   */
  @NotEmpty(groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  @Size(max = 255, groups = {SetClmBurnsValidation.BurnsAdd.class, SetClmBurnsValidation.BurnsEdit.class})
  public String getLocalName() {
    return localName;
  }
}
