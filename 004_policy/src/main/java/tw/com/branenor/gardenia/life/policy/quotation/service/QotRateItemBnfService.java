/*
 * Spring service for QotRateItemBnf entities that feeds its DAO to the base class and can pass a
 * rate item to the DAO's deleteByQotRateItem in one call.
 */
package tw.com.branenor.gardenia.life.policy.quotation.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.quotation.dao.QotRateItemBnfDao;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItem;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItemBnf;

@Service
public class QotRateItemBnfService extends AbstractGardeniaService<QotRateItemBnf> {

  @Autowired
  private QotRateItemBnfDao dao;

  /**
   * Returns the concrete QotRateItemBnfDao rather than the generic DAO type, so callers also get
   * its specific queries.
   */
  @Override
  public QotRateItemBnfDao getDao() {
    return dao;
  }

  /**
   * 以傳入的QotRateItem移除其下的所有QotRateItemBnf
   * 
   * @param qotRateItem 傳入的QotRateItem
   */
  public void deleteByQotRateItem(QotRateItem qotRateItem) {
    dao.deleteByQotRateItem(qotRateItem);
  }
}
