/*
 * Thin service over the rate-item DAO that deletes a quotation's rate items by insured type or by
 * code and lists them by code, adding no logic of its own.
 */
package tw.com.branenor.gardenia.life.policy.quotation.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.enums.InsuredType;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.quotation.dao.QotRateItemDao;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicy;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItem;

@Service
public class QotRateItemService extends AbstractGardeniaService<QotRateItem> {


  @Autowired
  private QotRateItemDao dao;

  @Override
  public QotRateItemDao getDao() {
    return this.dao;
  }



  public void deleteByQotPolicyAndInsuredType(QotPolicy policy, InsuredType insuredType) {
    dao.deleteByQotPolicyAndInsuredType(policy, insuredType);
  }



  /**
   * Returns every rate item of the quotation with the given code as a plain list rather than an
   * Optional.
   */
  public List<QotRateItem> findByQotPolicyAndCode(QotPolicy qotPolicy, String code) {
    return dao.findByQotPolicyAndCode(qotPolicy, code);
  }


  public void deleteByQotPolicyAndCode(QotPolicy qotPolicy, String code) {
    dao.deleteByQotPolicyAndCode(qotPolicy, code);
  }



}
