/*
 * Exposes CRUD for As400Agent records keyed by String through the generic integration service.
 */
package tw.com.branenor.gardenia.life.integration.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.AgentDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Agent;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

/**
 * 代理人服務介面, CRUD
 */
@Service
public class AgentService extends GenericIntegrationService<As400Agent, String> {
  @Autowired
  private AgentDao dao;

  /**
   * The base service calls this to obtain its repository, so returning the injected DAO binds
   * every inherited operation to As400Agent.
   */
  @Override
  public GenericIntegrationDao<As400Agent, String> getDao() {
    return dao;
  }
}
