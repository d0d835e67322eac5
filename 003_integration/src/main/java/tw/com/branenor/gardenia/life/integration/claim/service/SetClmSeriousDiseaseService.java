/*
 * Serves serious-disease records, keyed by the composite As400ClmSeriousDiseasePk, through the
 * shared AS400 integration base. Three getAllByJoin overloads forward to the DAO's join queries,
 * returning all rows, one page, or one page filtered by a search term. Code lookups are a
 * substring search and an exact match.
 */
package tw.com.branenor.gardenia.life.integration.claim.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.claim.dao.SetClmSeriousDiseaseDao;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmSeriousDisease;
import tw.com.branenor.gardenia.life.data.integration.claim.pk.As400ClmSeriousDiseasePk;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Service
public class SetClmSeriousDiseaseService
                                        extends
                                        GenericIntegrationService<As400ClmSeriousDisease, As400ClmSeriousDiseasePk> {

  @Autowired
  private SetClmSeriousDiseaseDao dao;

  @Override
  public GenericIntegrationDao<As400ClmSeriousDisease, As400ClmSeriousDiseasePk> getDao() {
    return dao;
  }

  public List<As400ClmSeriousDisease> getAllByJoin() {
    return dao.findAllByJoin();
  }

  public Page<As400ClmSeriousDisease> getAllByJoin(Pageable pageable) {
    return dao.findAllByJoin(pageable);
  }

  /**
   * The term and page request pass through unchanged; unlike findByCodeContaining below, no %
   * signs are added here.
   */
  public Page<As400ClmSeriousDisease> getAllByJoin(String queryLike, Pageable pageable) {
    return dao.findAllByJoin(queryLike, pageable);
  }

  /**
   * The term is wrapped in % on both sides before it reaches the DAO, so "C12" is sent as "%C12%".
   * A null term becomes the text "%null%" through string concatenation.
   */
  public List<As400ClmSeriousDisease> findByCodeContaining(String queryLike) {
    return dao.findByCodeContaining("%" + queryLike + "%");
  }

  public As400ClmSeriousDisease findByCode(String code) {
    return dao.findByCode(code);
  }


}
