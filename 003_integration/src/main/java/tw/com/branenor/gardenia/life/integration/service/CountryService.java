/*
 * Lookup service over As400Country rows keyed by String, passing code searches, counts and
 * exact-code lookups straight to CountryDao.
 */
package tw.com.branenor.gardenia.life.integration.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.CountryDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Country;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Service
public class CountryService extends GenericIntegrationService<As400Country, String> {
  
  @Autowired
  private CountryDao dao;

  @Override
  public GenericIntegrationDao<As400Country, String> getDao() {
    return dao;
  }

  /**
   * 找到國別
   */
  public List<As400Country> getByCodeLike(String code) {

    // The matching and ordering rules are those of the DAO's findByCodeContainingOrderByCodeAsc
    // query; nothing is filtered here.
    return dao.findByCodeContainingOrderByCodeAsc(code);

  }
  
  /**
   * 計算國別筆數
   */
  public Long countByCodeLike(String code) {

    // Uses a separate DAO query from getByCodeLike, so its matching rule comes from
    // countByCodeLike.
    return dao.countByCodeLike(code);

  }

  /**
   * 透過國別代號尋找
   *
   * @param code 國別代號
   * @return 國別
   */
  public As400Country getByCode(String code) {
    // Returns whatever findByCode gives for the exact code, with no check for a missing country
    // here.
    return dao.findByCode(code);
  }
}
