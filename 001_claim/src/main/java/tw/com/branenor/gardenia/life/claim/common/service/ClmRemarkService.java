/*
 * Spring service that exposes the shared AbstractGardeniaService operations for ClmRemark records.
 * It supplies the injected ClmRemarkDao through getDao and adds no logic of its own.
 */
package tw.com.branenor.gardenia.life.claim.common.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.claim.common.dao.ClmRemarkDao;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRemark;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;

@Service
public class ClmRemarkService extends AbstractGardeniaService<ClmRemark> {
  
  @Autowired
  private ClmRemarkDao dao;

  @Override
  public GardeniaDao<ClmRemark> getDao() {
    return dao;
  }

}
