/*
 * Spring service for QotPlanItem entities that supplies its injected QotPlanItemDao through
 * getDao, so the base class's generic operations work on plan items, including the delete by id
 * list that QotPlanService calls when saving a plan.
 */
package tw.com.branenor.gardenia.life.policy.quotation.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.quotation.dao.QotPlanItemDao;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlanItem;

@Service
public class QotPlanItemService extends AbstractGardeniaService<QotPlanItem> {

  @Autowired
  private QotPlanItemDao dao;

  @Override
  public GardeniaDao<QotPlanItem> getDao() {
    return dao;
  }
}
