/*
 * Serves accident-cause records through the shared AS400 integration base. getDao hands the
 * injected DAO to GenericIntegrationService, whose save and fetch methods then run in its AS400
 * transaction. The methods here pass code searches, counts and single lookups straight to the same
 * DAO.
 */
package tw.com.branenor.gardenia.life.integration.claim.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.claim.dao.SetClmAccidentCauseDao;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmAccidentCause;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Service
public class SetClmAccidentCauseService extends
                                        GenericIntegrationService<As400ClmAccidentCause, String> {

  @Autowired
  private SetClmAccidentCauseDao dao;

  @Override
  public GenericIntegrationDao<As400ClmAccidentCause, String> getDao() {
    return dao;
  }

  /**
   * The search term goes to the DAO unchanged, and the results come back sorted by code in
   * ascending order.
   */
  public List<As400ClmAccidentCause> getByCodeContainingOrderByCodeAsc(String queryLike) {
    return dao.findByCodeContainingOrderByCodeAsc(queryLike);
  }

  public Long countByCodeIn(List<String> codes) {
    return dao.countByCodeIn(codes);
  }

  public As400ClmAccidentCause getByCode(String code) {
    return dao.findByCode(code);
  }
}
