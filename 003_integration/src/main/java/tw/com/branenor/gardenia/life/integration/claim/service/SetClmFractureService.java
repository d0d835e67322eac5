/*
 * Exposes fracture records keyed by the composite As400ClmFracturePk, so the base class's getOne
 * and save work on that key type through the DAO returned by getDao. Searches by partial code go
 * straight to that DAO in ascending code order.
 */
package tw.com.branenor.gardenia.life.integration.claim.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.claim.dao.SetClmFractureDao;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmFracture;
import tw.com.branenor.gardenia.life.data.integration.claim.pk.As400ClmFracturePk;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Service
public class SetClmFractureService extends
                                   GenericIntegrationService<As400ClmFracture, As400ClmFracturePk> {

  @Autowired
  private SetClmFractureDao dao;

  @Override
  public GenericIntegrationDao<As400ClmFracture, As400ClmFracturePk> getDao() {
    return dao;
  }

  public List<As400ClmFracture> findByCodeContainingOrderByCodeAsc(String queryLike) {
    return dao.findByCodeContainingOrderByCodeAsc(queryLike);
  }

  /**
   * A code alone is not enough for this lookup; code and table name go to the DAO together to
   * select a single record.
   */
  public As400ClmFracture findByCodeAndTableName(String code, String tableName) {
    return dao.findByCodeAndTableName(code, tableName);
  }
}
