// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.domain.rule.entity;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.hibernate.annotations.Type;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.data.entity.GenericCodeEntity;

/**
 * A rule (table RL_RPST by GardeniaNamingStrategy): its code, the repository it belongs to ("CLAIM",
 * "yf.rule.revision"), its category ("pol", "itop", "batch"), its status and its DRL text.
 */
@Entity
@Getter
@Setter
public class RuleRepository extends GenericCodeEntity<Long> {

  private String ruleRepositoryCode;

  private String category;

  @Enumerated(EnumType.STRING)
  private Status status;

  @Type(type = "text")
  private String drl;
}
