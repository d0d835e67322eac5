/*
 * Spring service that exposes the shared AbstractGardeniaService operations for ClmLifeInsurance
 * records. It supplies the injected ClmLifeInsuranceDao through getDao and adds no logic of its
 * own.
 */
package tw.com.branenor.gardenia.life.claim.common.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.claim.common.dao.ClmLifeInsuranceDao;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmLifeInsurance;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;

@Service
public class ClmLifeInsuranceService extends AbstractGardeniaService<ClmLifeInsurance> {
  
  @Autowired
  private ClmLifeInsuranceDao dao;

  @Override
  public GardeniaDao<ClmLifeInsurance> getDao() {
    return dao;
  }

}
