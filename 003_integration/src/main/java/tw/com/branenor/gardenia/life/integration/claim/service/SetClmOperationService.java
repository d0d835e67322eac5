/*
 * Operation records follow the same pattern as the other claim setup services. getDao feeds the
 * injected DAO to the inherited save and fetch methods, and two lookups are forwarded to it
 * unchanged: a code-containing search in ascending code order and an exact-code match.
 */
package tw.com.branenor.gardenia.life.integration.claim.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.claim.dao.SetClmOperationDao;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmOperation;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Service
public class SetClmOperationService extends GenericIntegrationService<As400ClmOperation, String> {

  @Autowired
  private SetClmOperationDao dao;

  @Override
  public GenericIntegrationDao<As400ClmOperation, String> getDao() {
    return dao;
  }

  public List<As400ClmOperation> findByCodeContainingOrderByCodeAsc(String queryLike) {
    return dao.findByCodeContainingOrderByCodeAsc(queryLike);
  }

  /**
   * Gives a single result for an exact code, returned as the DAO gives it and not wrapped in an
   * Optional.
   */
  public As400ClmOperation findByCode(String code) {
    return dao.findByCode(code);
  }
}
