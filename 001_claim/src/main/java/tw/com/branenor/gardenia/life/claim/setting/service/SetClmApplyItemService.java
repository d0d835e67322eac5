/*
 * Manages claim apply-item setting codes on top of the shared code service. Besides the inherited
 * operations, it lists items that have not stopped and loads items, or their distinct details,
 * from a comma-separated id string. Saves are guarded by a per-code uniqueness check that still
 * lets a record keep its own code.
 */
package tw.com.branenor.gardenia.life.claim.setting.service;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.domain.exception.AlreadyExistException;
import tw.com.branenor.domain.exception.ValidationException;
import tw.com.branenor.domain.guarantee.constraints.EntityUnique;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmApplyDetail;
import tw.com.branenor.gardenia.life.data.claim.setting.dao.SetClmApplyItemDao;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmApplyItem;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;
import tw.com.branenor.gardenia.life.data.common.service.GardeniaCodeService;
import tw.com.branenor.util.StringUtils;

@Service
public class SetClmApplyItemService extends GardeniaCodeService<SetClmApplyItem> {
  
  @Autowired private SetClmApplyItemDao dao;
  
  @Override
  public GardeniaCodeDao<SetClmApplyItem> getDao() {
    return dao;
  }
  
  /**
   * Passes today's date from the default system clock; going by the DAO method's name, an item
   * whose stop date is today is still included.
   */
  public List<SetClmApplyItem> getAllByStopDateGreaterThanEqual() {
    return dao.findAllByStopDateGreaterThanEqual(LocalDate.now());
  }
  
  /**
   * clmApplyItemId must hold ids joined by commas with no spaces, so "3,7,12" becomes [3, 7, 12].
   * A null argument throws NullPointerException, and an empty string or a token such as " 7"
   * throws NumberFormatException.
   */
  public List<SetClmApplyItem> getAllByApplyItemId(String clmApplyItemId) {
    return dao.getByIdIn(Arrays.stream(clmApplyItemId.split(",")).map(Long::valueOf).collect(Collectors.toList()));
  }
  
  /**
   * Parses the ids the same way as getAllByApplyItemId, so the same input rules apply, and the DAO
   * returns each detail value once.
   */
  public List<ClmApplyDetail> getDistinctDetailByIds(String clmApplyItemId) {
    return dao.getDistinctDetailByIds(Arrays.stream(clmApplyItemId.split(",")).map(Long::valueOf).collect(Collectors.toList()));
  }
  
  @Override
  public SetClmApplyItem save(@EntityUnique SetClmApplyItem entity) throws ValidationException {
    return super.save(entity);
  }

  /**
   * Calls save on each entity in order and returns the same collection; an exception on one entity
   * stops the ones after it.
   */
  public Collection<SetClmApplyItem> save(Collection<SetClmApplyItem> entities) throws ValidationException {
    entities.forEach(this::save);
    return entities;
  }

  /**
   * Rejects a non-blank code only when the row stored under it has another id. A new entity with a
   * null id clashes with any existing row of that code, and a blank code is never checked.
   */
  @Override
  public SetClmApplyItem requireUnique(EntityUnique annotation, SetClmApplyItem entity) throws NullPointerException, AlreadyExistException {
    if (!StringUtils.isNullOrEmpty(entity.getCode())) {
      SetClmApplyItem dbEntity = dao.findByCode(entity.getCode());
      if (dbEntity != null && !dbEntity.getId().equals(entity.getId())) {
        throw new AlreadyExistException("此申請代碼已存在");
      }
    }
    return entity;
  }
}
