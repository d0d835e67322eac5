/*
 * Spring service for OccupationInjury that relies on GardeniaCodeService for its operations.
 */
package tw.com.branenor.gardenia.life.data.setting.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.service.GardeniaCodeService;
import tw.com.branenor.gardenia.life.data.setting.dao.OccupationInjuryDao;
import tw.com.branenor.gardenia.life.data.setting.entity.OccupationInjury;

@Service
public class OccupationInjuryService extends GardeniaCodeService<OccupationInjury> {

  @Autowired
  private OccupationInjuryDao dao;

  /**
   * Returns the concrete DAO type so that callers can reach its own queries.
   */
  @Override
  public OccupationInjuryDao getDao() {
    return dao;
  }
}
