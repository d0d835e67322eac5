/*
 * Adds nothing beyond getDao, so not-pay-expense records are read and written only through the
 * inherited GenericIntegrationService methods. Those methods call the DAO returned here inside the
 * AS400 transaction manager.
 */
package tw.com.branenor.gardenia.life.integration.claim.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.claim.dao.SetClmNotPayExpenseDao;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmNotPayExpense;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Service
public class SetClmNotPayExpenseService extends
                                        GenericIntegrationService<As400ClmNotPayExpense, String> {

  @Autowired
  private SetClmNotPayExpenseDao dao;

  /**
   * Must return the injected DAO, because every inherited operation calls this method to reach its
   * repository.
   */
  @Override
  public GenericIntegrationDao<As400ClmNotPayExpense, String> getDao() {
    return dao;
  }

}
