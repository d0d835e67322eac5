/*
 * Provides CRUD for broker sign proof records, plus a query for the records of one broker code
 * that are in effect today.
 */
package tw.com.branenor.gardenia.life.integration.service;

import java.time.LocalDate;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.BrokerSignProofDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400BrokerSignProof;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;
import tw.com.branenor.gardenia.life.integration.util.IntegrationMappingUtils;

@Service
public class BrokerSignProofService
    extends GenericIntegrationService<As400BrokerSignProof, String> {

  @Autowired
  private BrokerSignProofDao dao;

  @Override
  public GenericIntegrationDao<As400BrokerSignProof, String> getDao() {
    return dao;
  }
  
  public List<As400BrokerSignProof> getByEffectiveBorkerSignProof(String code) {
    // Today's date is turned into a numeric string by IntegrationMappingUtils and parsed to
    // Integer for the DAO query; Integer.valueOf throws NumberFormatException if that string is
    // not purely numeric.
    return dao.findEffectiveBorkerSignProof(code,
        Integer.valueOf(IntegrationMappingUtils.convertLocalDate2MingoString(LocalDate.now())));
  }
}
