/*
 * JPA entity for the S_SYS_PAM table: one row per system parameter, keyed by a SystemParamCode and
 * holding its value as text.
 */
package tw.com.branenor.gardenia.life.data.setting.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.SystemParamCode;

/**
 * 系統參數
 * */
@Entity
@Table(name = "S_SYS_PAM")
@ToString
@Getter
@Setter
public class SystemParam extends GardeniaEntity {

  /**
   * The enum is stored by its constant name, so renaming a SystemParamCode constant leaves
   * existing rows unreadable.
   */
  @Column(name = "CODE")
  @Enumerated(EnumType.STRING)
  private SystemParamCode code;                         //參數鍵值

  @Column(name = "VAL")
  private String value;                                 //參數值

  @Column(name = "DESR")
  private String description;                           //描述
}
