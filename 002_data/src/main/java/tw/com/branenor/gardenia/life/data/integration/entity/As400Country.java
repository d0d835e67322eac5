/*
 * JPA entity over table COMCNTM whose only mapped column is the country code key.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 國別
 */
@Getter
@Setter
@ToString
@Entity
@Table(name = "COMCNTM")
public class As400Country implements Serializable {

  /**
   * With no other column mapped, a loaded row carries nothing beyond this code.
   */
  @Id
  @Column(name = "CNCODE")
  private String code; // 國別代號
}
