/*
 * Hospital records reach the shared AS400 integration base through getDao. Two lookups are added
 * on top, a code-containing search returned in ascending code order and an exact match on code,
 * and each passes directly to the injected DAO.
 */
package tw.com.branenor.gardenia.life.integration.claim.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.claim.dao.SetClmHospitalDao;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmHospital;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Service
public class SetClmHospitalService extends GenericIntegrationService<As400ClmHospital, String> {

  @Autowired
  private SetClmHospitalDao dao;

  @Override
  public GenericIntegrationDao<As400ClmHospital, String> getDao() {
    return dao;
  }

  /**
   * No trimming or wildcard handling happens here; the term reaches the DAO exactly as given.
   */
  public List<As400ClmHospital> findByCodeContainingOrderByCodeAsc(String queryLike) {
    return dao.findByCodeContainingOrderByCodeAsc(queryLike);
  }

  public As400ClmHospital findByCode(String code) {
    return dao.findByCode(code);
  }

}
