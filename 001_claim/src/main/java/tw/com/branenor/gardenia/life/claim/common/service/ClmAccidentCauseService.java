/*
 * Spring service that gives ClmAccidentCause entities the shared AbstractGardeniaService
 * operations. Its only own logic is handing the injected ClmAccidentCauseDao to the base class
 * through getDao.
 */
package tw.com.branenor.gardenia.life.claim.common.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.claim.common.dao.ClmAccidentCauseDao;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmAccidentCause;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;

@Service
public class ClmAccidentCauseService extends AbstractGardeniaService<ClmAccidentCause> {
  
  @Autowired
  private ClmAccidentCauseDao dao;

  @Override
  public GardeniaDao<ClmAccidentCause> getDao() {
    return dao;
  }

}
