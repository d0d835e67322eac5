/*
 * Spring implementation of AnnounceService; all operations come from AbstractGardeniaService
 * through the DAO returned here.
 */
package tw.com.branenor.gardenia.life.data.setting.service.impl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.setting.dao.AnnounceDao;
import tw.com.branenor.gardenia.life.data.setting.entity.Announce;
import tw.com.branenor.gardenia.life.data.setting.service.AnnounceService;

@Service
public class AnnounceServiceImpl extends AbstractGardeniaService<Announce> implements AnnounceService {

  @Autowired
  private AnnounceDao dao;

  /**
   * The base class runs its persistence calls against this injected AnnounceDao.
   */
  @Override
  public GardeniaDao<Announce> getDao() {
    return dao;
  }
}
