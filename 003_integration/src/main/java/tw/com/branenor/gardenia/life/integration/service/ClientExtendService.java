/*
 * Exposes CRUD for As400ClientExtend records keyed by String through the generic integration
 * service.
 */
package tw.com.branenor.gardenia.life.integration.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.ClientExtendDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400ClientExtend;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

/**
 * 要保人擴增資料檔服務介面， CRUD
 */
@Service
public class ClientExtendService
    extends GenericIntegrationService<As400ClientExtend, String> {

  @Autowired
  private ClientExtendDao dao;

  /**
   * Supplies the repository that the base service's inherited operations run against.
   */
  @Override
  public GenericIntegrationDao<As400ClientExtend, String> getDao() {
    return dao;
  }
}
