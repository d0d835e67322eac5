/*
 * Repository for As400ClmFracture rows with a composite As400ClmFracturePk key, offering a code
 * substring search sorted ascending.
 */
package tw.com.branenor.gardenia.life.data.integration.claim.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmFracture;
import tw.com.branenor.gardenia.life.data.integration.claim.pk.As400ClmFracturePk;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;

public interface SetClmFractureDao extends GenericIntegrationDao<As400ClmFracture, As400ClmFracturePk> {

  List<As400ClmFracture> findByCodeContainingOrderByCodeAsc(String code);

  /**
   * Single-row lookup on both code and tableName; Spring Data returns null on no match and throws
   * on several.
   */
  As400ClmFracture findByCodeAndTableName(String code, String tableName);

}
