/*
 * Spring service for OccupationInjuryMapping that gets all its behaviour from GardeniaCodeService.
 */
package tw.com.branenor.gardenia.life.data.setting.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;
import tw.com.branenor.gardenia.life.data.common.service.GardeniaCodeService;
import tw.com.branenor.gardenia.life.data.setting.dao.OccupationInjuryMappingDao;
import tw.com.branenor.gardenia.life.data.setting.entity.OccupationInjuryMapping;

@Service
public class OccupationInjuryMappingService extends GardeniaCodeService<OccupationInjuryMapping> {

  @Autowired
  OccupationInjuryMappingDao dao;

  /**
   * Supplies the injected DAO that the base class uses for every operation.
   */
  @Override
  public GardeniaCodeDao<OccupationInjuryMapping> getDao() {
    return dao;
  }
}
