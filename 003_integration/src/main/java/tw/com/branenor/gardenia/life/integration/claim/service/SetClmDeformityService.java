/*
 * Gives deformity records the shared AS400 integration operations by returning its injected DAO
 * from getDao. It adds a partial-code search sorted by code and an exact-code lookup, and both
 * pass their arguments to that DAO unchanged.
 */
package tw.com.branenor.gardenia.life.integration.claim.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.claim.dao.SetClmDeformityDao;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmDeformity;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Service
public class SetClmDeformityService extends GenericIntegrationService<As400ClmDeformity, String> {

  @Autowired
  private SetClmDeformityDao dao;

  @Override
  public GenericIntegrationDao<As400ClmDeformity, String> getDao() {
    return dao;
  }

  public List<As400ClmDeformity> findByCodeContainingOrderByCodeAsc(String queryLike) {
    return dao.findByCodeContainingOrderByCodeAsc(queryLike);
  }

  /**
   * Returns whatever the DAO yields for the code directly, with no Optional wrapping as the base
   * getOne applies.
   */
  public As400ClmDeformity findByCode(String code) {
    return dao.findByCode(code);
  }
}
