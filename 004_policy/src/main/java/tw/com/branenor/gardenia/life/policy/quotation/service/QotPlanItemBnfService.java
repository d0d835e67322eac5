/*
 * Spring service for QotPlanItemBnf entities that only hands its injected QotPlanItemBnfDao to
 * AbstractGardeniaService, so the inherited methods, such as the delete by id list that
 * QotPlanService calls, run against that DAO.
 */
package tw.com.branenor.gardenia.life.policy.quotation.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.quotation.dao.QotPlanItemBnfDao;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlanItemBnf;

@Service
public class QotPlanItemBnfService extends AbstractGardeniaService<QotPlanItemBnf> {

  @Autowired
  private QotPlanItemBnfDao dao;

  @Override
  public GardeniaDao<QotPlanItemBnf> getDao() {
    return dao;
  }
}
