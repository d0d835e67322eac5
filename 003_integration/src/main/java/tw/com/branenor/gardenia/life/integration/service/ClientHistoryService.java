/*
 * Exposes CRUD for As400ClientHistory records, keyed by the composite As400ClientHistoryPk,
 * through the generic integration service.
 */
package tw.com.branenor.gardenia.life.integration.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.ClientHistoryDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400ClientHistory;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400ClientHistoryPk;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

/**
 * 要保人修改資料檔服務介面， CRUD
 */
@Service
public class ClientHistoryService
    extends GenericIntegrationService<As400ClientHistory, As400ClientHistoryPk> {

  @Autowired
  private ClientHistoryDao dao;

  /**
   * Supplies the repository that the base service's inherited operations run against, typed to the
   * composite key.
   */
  @Override
  public GenericIntegrationDao<As400ClientHistory, As400ClientHistoryPk> getDao() {
    return dao;
  }
}
