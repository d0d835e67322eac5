/*
 * Exposes CRUD for As400Broker records keyed by String through the generic integration service.
 */
package tw.com.branenor.gardenia.life.integration.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.BrokerDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Broker;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

/**
 * 業務員主檔服務介面, CRUD
 *
 */
@Service
public class BrokerService extends GenericIntegrationService<As400Broker, String> {

  @Autowired
  private BrokerDao dao;

  /**
   * Supplies the repository that all inherited operations of the base service run against.
   */
  @Override
  public GenericIntegrationDao<As400Broker, String> getDao() {
    return dao;
  }

}
