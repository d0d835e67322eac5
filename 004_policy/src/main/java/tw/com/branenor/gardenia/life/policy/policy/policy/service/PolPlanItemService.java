/*
 * Gives the generic base service its PolPlanItem DAO and adds a lookup of plan items by item code,
 * passed straight to that DAO.
 */
package tw.com.branenor.gardenia.life.policy.policy.policy.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.policy.dao.PolPlanItemDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPlanItem;

@Service
public class PolPlanItemService extends AbstractGardeniaService<PolPlanItem> {

  @Autowired
  private PolPlanItemDao dao;

  @Override
  public GardeniaDao<PolPlanItem> getDao() {
    return dao;
  }

  /**
   * Returns every plan item carrying this item code, across plans, as the DAO gives them.
   */
  public List<PolPlanItem> findByCode(String code) {
    return dao.findByCode(code);
  }

}
