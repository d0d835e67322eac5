/*
 * Prosecutors-office records are served through the shared AS400 integration base, which saves and
 * fetches through the DAO that getDao returns. The class itself adds only a partial-code search
 * sorted by code and an exact-code lookup, and both go to that DAO as given.
 */
package tw.com.branenor.gardenia.life.integration.claim.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.claim.dao.SetClmProsecutorsOfficeDao;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ProsecutorsOffice;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Service
public class SetClmProsecutorsOfficeService extends
                                            GenericIntegrationService<As400ProsecutorsOffice, String> {

  @Autowired
  private SetClmProsecutorsOfficeDao dao;

  @Override
  public GenericIntegrationDao<As400ProsecutorsOffice, String> getDao() {
    return dao;
  }

  public List<As400ProsecutorsOffice> findByCodeContainingOrderByCodeAsc(String queryLike) {
    return dao.findByCodeContainingOrderByCodeAsc(queryLike);
  }

  /**
   * Unlike getOne in the base class, this returns the DAO's result directly rather than in an
   * Optional.
   */
  public As400ProsecutorsOffice findByCode(String code) {
    return dao.findByCode(code);
  }

}
