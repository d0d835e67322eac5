/*
 * Spring service that exposes the shared AbstractGardeniaService operations for ClmInjuryPart
 * records. It supplies the injected ClmInjuryPartDao through getDao and adds no logic of its own.
 */
package tw.com.branenor.gardenia.life.claim.common.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.claim.common.dao.ClmInjuryPartDao;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmInjuryPart;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;

/**
 * 給付明細 - 傷病代碼
 */
@Service
public class ClmInjuryPartService extends AbstractGardeniaService<ClmInjuryPart> {

  @Autowired
  private ClmInjuryPartDao dao;

  @Override
  public GardeniaDao<ClmInjuryPart> getDao() {
    return dao;
  }

}
