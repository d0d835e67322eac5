/*
 * JPA entity over table COMAGTL mapping an agent's ID number to the date the agent was registered.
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
 * 壽險業務代表
 */
@Getter
@Setter
@ToString
@Entity
@Table(name = "COMAGTL")
public class As400CompanyAgentLife implements Serializable {

  @Id
  @Column(name = "LAGTID")
  private String agentIdNo; // 身分證字號

  /**
   * Kept as one integer in yyyyMMdd form, so converting to a date means splitting its digits.
   */
  @Column(name = "LREGDT")
  private Integer registerDate; // 登錄日期 yyyyMMdd
}
