/*
 * Spring service for CorporateGroup that passes queries through to CorporateGroupDao and issues
 * the next sequential group code.
 */
package tw.com.branenor.gardenia.life.data.setting.service;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.service.GardeniaCodeService;
import tw.com.branenor.gardenia.life.data.setting.dao.CorporateGroupDao;
import tw.com.branenor.gardenia.life.data.setting.entity.CorporateGroup;

@Service
public class CorporateGroupService extends GardeniaCodeService<CorporateGroup> {

  @Autowired
  private CorporateGroupDao dao;

  @Override
  public CorporateGroupDao getDao() {
    return dao;
  }

  public CorporateGroup findTopByOrderByIdDesc() {
    return dao.findTopByOrderByIdDesc();
  }

  public Collection<String> getAllDistinctGroupLocalNames() {
    return dao.findAllDistinctGroupLocalNames();
  }

  /**
   * The code is taken from the group with the highest id. "G005" has its "G" dropped, "005" parses
   * to 5, and the result is "G006". With an empty table the result is "G001".
   */
  public String getNewCode() {
    CorporateGroup corporateGroup = findTopByOrderByIdDesc();
    if(corporateGroup == null){
      return "G001";
    }
    String code = findTopByOrderByIdDesc().getCode();
    Long newCodeNo = Long.parseLong(code.substring(1));
    return String.format("G%03d", newCodeNo + 1);
  }
}
