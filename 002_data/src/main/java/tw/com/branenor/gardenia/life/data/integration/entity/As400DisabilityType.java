/*
 * JPA entity over table COMDABT whose only mapped column is the disability type code key.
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
 * 殘障類別
 */
@Getter
@Setter
@ToString
@Entity
@Table(name = "COMDABT")
public class As400DisabilityType implements Serializable {

  /**
   * In JPA the length value shapes generated table definitions and does not check values at save
   * time.
   */
  @Id
  @Column(name = "DTCODE", length = 3)
  private String code; // 殘障類別代號
}
