/*
 * Maps a disability entry in table C_DFMT with its code, pay rate, check date and status, all as
 * plain columns with no links to other entities.
 */
package tw.com.branenor.gardenia.life.data.claim.common.entity;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.validation.constraints.Size;

import tw.com.branenor.gardenia.life.data.claim.common.validation.ClmLifeInsuranceValidation;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmItemStatus;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

/**
 * The 20-character limit on code is checked only when Bean Validation runs with the
 * LifeInsuranceSave group, and a null code passes it; status is stored by constant name in a
 * column of default length.
 */
@Entity
@Table(name = "C_DFMT")
public class ClmDeformity extends GardeniaEntity {

  /** 殘廢代碼 */
  @Size(max = 20, groups = ClmLifeInsuranceValidation.LifeInsuranceSave.class)
  @Column(name = "CODE", length = 20)
  private String code;

  /** 係數 */
  @Column(name = "PAY_RT")
  private BigDecimal payRate;

  /** 檢核日期 RechkDt */
  @Column(name = "CK_DT")
  private LocalDate checkDate;

  /** 狀態 M–master 其他為subcod */
  @Column(name = "ST")
  @Enumerated(EnumType.STRING)
  private ClmItemStatus status;

  public String getCode() {
    return code;
  }

  public BigDecimal getPayRate() {
    return payRate;
  }

  public LocalDate getCheckDate() {
    return checkDate;
  }

  public ClmItemStatus getStatus() {
    return status;
  }

  public void setCode(String code) {
    this.code = code;
  }

  /**
   * The mapping sets no precision or scale for payRate, so the stored digits depend on the column
   * the schema provides.
   */
  public void setPayRate(BigDecimal payRate) {
    this.payRate = payRate;
  }

  public void setCheckDate(LocalDate checkDate) {
    this.checkDate = checkDate;
  }

  public void setStatus(ClmItemStatus status) {
    this.status = status;
  }
}
