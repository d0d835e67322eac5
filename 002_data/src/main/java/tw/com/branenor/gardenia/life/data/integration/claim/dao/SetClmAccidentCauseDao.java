/*
 * Repository for accident-cause rows keyed by String, adding code lookups to
 * GenericIntegrationDao.
 */
package tw.com.branenor.gardenia.life.data.integration.claim.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmAccidentCause;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;

public interface SetClmAccidentCauseDao extends GenericIntegrationDao<As400ClmAccidentCause, String> {

  /**
   * Derived query: code LIKE %code%, sorted by code ascending.
   */
  List<As400ClmAccidentCause> findByCodeContainingOrderByCodeAsc(String code);

  /**
   * Counts rows whose code appears in codes.
   */
  Long countByCodeIn(List<String> codes);

  As400ClmAccidentCause findByCode(String code);

}
