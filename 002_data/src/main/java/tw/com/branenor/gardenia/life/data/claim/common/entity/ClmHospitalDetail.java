/*
 * Maps one ward stay of a hospital record in table C_HSPT_DL with room type, date range, emergency
 * flag and attending doctor; ClmHospital owns these rows through the C_HSPT_ID join column.
 */
package tw.com.branenor.gardenia.life.data.claim.common.entity;

import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.validation.constraints.Size;

import tw.com.branenor.commons.enums.YesNo;
import tw.com.branenor.gardenia.life.data.claim.common.validation.ClmLifeInsuranceValidation;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmSickRoom;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

/**
 * sickRoom is stored by constant name in a 10-character column and emergency by name in a
 * 1-character column; the 50-character doctor limit applies only under the LifeInsuranceSave
 * validation group.
 */
@Entity
@Table(name = "C_HSPT_DL")
public class ClmHospitalDetail extends GardeniaEntity {

  /**
   * 住院類別 Y03 ->
   * 一般病房、加護病房、灼傷病房。與[MED_DC]/[MED_DCD]結合產生費用別代碼， 與[POL_CAL]事故/身故/一般理賠審查無常駐地
   */
  @Column(name = "ROOM", length = 10)
  @Enumerated(EnumType.STRING)
  private ClmSickRoom sickRoom;

  /** 起始日期 HOSPBGDT */
  @Column(name = "DATE_FR")
  private LocalDate dateFrom;

  /** 終止日期 結束 HOSPEDDT */
  @Column(name = "DATE_TO")
  private LocalDate dateTo;

  /** 是否為緊急住院 */
  @Column(name = "EMGCY", length = 1)
  @Enumerated(EnumType.STRING)
  private YesNo emergency;

  /** 主治醫師 */
  @Size(max = 50, groups = ClmLifeInsuranceValidation.LifeInsuranceSave.class)
  @Column(name = "DOCTOR", length = 50)
  private String doctor;

  public ClmSickRoom getSickRoom() {
    return sickRoom;
  }

  /**
   * dateFrom and dateTo are independent columns; this class neither checks their order nor
   * computes a length of stay from them.
   */
  public LocalDate getDateFrom() {
    return dateFrom;
  }

  public LocalDate getDateTo() {
    return dateTo;
  }

  public YesNo getEmergency() {
    return emergency;
  }

  public String getDoctor() {
    return doctor;
  }

  public void setSickRoom(ClmSickRoom sickRoom) {
    this.sickRoom = sickRoom;
  }

  public void setDateFrom(LocalDate dateFrom) {
    this.dateFrom = dateFrom;
  }

  public void setDateTo(LocalDate dateTo) {
    this.dateTo = dateTo;
  }

  public void setEmergency(YesNo emergency) {
    this.emergency = emergency;
  }

  /**
   * A null doctor passes the size check.
   */
  public void setDoctor(String doctor) {
    this.doctor = doctor;
  }

}
