/*
 * Spring service for CorporateGroupDetail rows that passes queries through to
 * CorporateGroupDetailDao. It also issues new detail codes by extending the code of the newest
 * detail in a group.
 */
package tw.com.branenor.gardenia.life.data.setting.service;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

import tw.com.branenor.domain.exception.ValidationException;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;
import tw.com.branenor.gardenia.life.data.common.service.GardeniaCodeService;
import tw.com.branenor.gardenia.life.data.setting.dao.CorporateGroupDetailDao;
import tw.com.branenor.gardenia.life.data.setting.entity.CorporateGroupDetail;

@Service
public class CorporateGroupDetailService extends GardeniaCodeService<CorporateGroupDetail> {

  @Autowired
  CorporateGroupDetailDao dao;

  @Override
  public GardeniaCodeDao<CorporateGroupDetail> getDao() {
    return dao;
  }

  @Override
  public Collection<CorporateGroupDetail> save(Collection<CorporateGroupDetail> entities) throws ValidationException {
    return super.save(entities);
  }

  @Override
  public CorporateGroupDetail save(CorporateGroupDetail entity) throws ValidationException {
    return super.save(entity);
  }

  /**
   * Pages the details whose corporate group has the given database id.
   */
  public Page<CorporateGroupDetail> getByCorporateGroupId(long corporateGroupId, Pageable pageable){
    return dao.findByCorporateGroup_IdIs(corporateGroupId, pageable);
  }

  public List<CorporateGroupDetail> findByCorporateGroup_CodeIs(String code){
    return dao.findByCorporateGroup_CodeIs(code);
  }

  public List<CorporateGroupDetail> findByCorporateGroup_LocalNameIs(String localName) {
    return dao.findByCorporateGroup_LocalNameIs(localName);
  }

  /**
   * "Top" is the detail with the highest id, not the one with the highest code.
   */
  public CorporateGroupDetail findTopByCorporateGroup_CodeIs(String code) {
    return dao.findTopByCorporateGroup_CodeIsOrderByIdDesc(code);
  }

  /**
   * The new code is the group code plus a two-digit sequence. Group "G001" with no details gives
   * "G00101". If its newest detail is "G00107", substring(4) reads "07", which becomes 8, giving
   * "G00108".
   */
  public String getNewCode(String groupCode) {
    CorporateGroupDetail corporateGroupDetail = findTopByCorporateGroup_CodeIs(groupCode);
    if(corporateGroupDetail == null){
      return groupCode + "01";
    }
    String code = corporateGroupDetail.getCode();
    // This assumes the group code part takes exactly four characters, as the "G%03d" codes from
    // CorporateGroupService do.
    long newCode =Long.parseLong(code.substring(4)) ;
    return groupCode + String.format("%02d", newCode + 1);
  }
}
