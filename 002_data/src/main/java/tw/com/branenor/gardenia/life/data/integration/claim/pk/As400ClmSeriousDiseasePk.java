package tw.com.branenor.gardenia.life.data.integration.claim.pk;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok equals and hashCode compare both code and tableName, as a composite key class needs.
 */
@Getter
@Setter
@EqualsAndHashCode
public class As400ClmSeriousDiseasePk implements Serializable {

  private String code;

  private String tableName;
}
