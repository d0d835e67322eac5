/*
 * Provides CRUD for broker records under a composite key, plus a lookup of a broker's name by
 * channel and ID.
 */
package tw.com.branenor.gardenia.life.integration.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.BrokerInfoDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400BrokerInfo;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400BrokerInfoPk;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

/**
 * 業務員資料服務介面，CRUD
 */
@Service
public class BrokerInfoService
    extends GenericIntegrationService<As400BrokerInfo, As400BrokerInfoPk> {

  @Autowired
  private BrokerInfoDao dao;

  @Override
  public GenericIntegrationDao<As400BrokerInfo, As400BrokerInfoPk> getDao() {
    return dao;
  }

  /**
   * 依通路別與證號取得{@link As400BrokerInfo}.業務員名
   * 
   * @param brokerCode
   * @param brokerId
   * @return 業務員名
   */
  public String getBrokerName(String brokerCode, String brokerId) {
    // The DAO query returns the name as a String directly, so no entity is loaded here; whatever
    // the query yields when nothing matches is passed through unchanged.
    return dao.findByBrokerCodeAndBrokerId(brokerCode, brokerId);
  }
}
