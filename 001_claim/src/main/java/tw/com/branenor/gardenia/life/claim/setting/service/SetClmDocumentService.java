/*
 * Manages claim document setting codes on top of the shared code service. save is guarded by a
 * per-code uniqueness check, and a lookup returns the documents linked to a set of apply items
 * given as a comma-separated id string.
 */
package tw.com.branenor.gardenia.life.claim.setting.service;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.domain.exception.AlreadyExistException;
import tw.com.branenor.domain.exception.ValidationException;
import tw.com.branenor.domain.guarantee.constraints.EntityUnique;
import tw.com.branenor.gardenia.life.data.claim.setting.dao.SetClmDocumentDao;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmDocument;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;
import tw.com.branenor.gardenia.life.data.common.service.GardeniaCodeService;
import tw.com.branenor.util.StringUtils;

@Service
public class SetClmDocumentService extends GardeniaCodeService<SetClmDocument> {
  
  @Autowired private SetClmDocumentDao dao;
  
  @Override
  public GardeniaCodeDao<SetClmDocument> getDao() {
    return dao;
  }
  
  @Override
  public SetClmDocument save(@EntityUnique SetClmDocument entity) throws ValidationException {
    return super.save(entity);
  }

  /**
   * Calls save on each entity in iteration order and returns the same collection; an exception on
   * one entity stops the remaining ones.
   */
  public Collection<SetClmDocument> save(Collection<SetClmDocument> entities) throws ValidationException {
    entities.forEach(this::save);
    return entities;
  }

  /**
   * Throws only when a non-blank code is already held by a stored row with a different id. A
   * record keeps its own code, and a new entity with a null id clashes with any existing row of
   * that code.
   */
  @Override
  public SetClmDocument requireUnique(EntityUnique annotation, SetClmDocument entity) throws NullPointerException, AlreadyExistException {
    if (!StringUtils.isNullOrEmpty(entity.getCode())) {
      SetClmDocument dbEntity = dao.findByCode(entity.getCode());
      if (dbEntity != null && !dbEntity.getId().equals(entity.getId())) {
        throw new AlreadyExistException("此文件代碼已存在");
      }
    }
    return entity;
  }
  
  public List<SetClmDocument> getDocumentByApplyItemId(String clmApplyItemId) {
    // Null or empty input returns a new empty list without calling the DAO.
    if (StringUtils.isNullOrEmpty(clmApplyItemId)) {
      return Lists.newArrayList();
    }
    // Splits on commas and parses each token with Long.parseLong, so "4,9" gives [4, 9]. split
    // drops a trailing empty token, but a space or an inner empty token, as in "4,,9", throws
    // NumberFormatException.
    List<Long> ids = Arrays.asList(clmApplyItemId.split(",")).stream()
        .map(id -> Long.parseLong(id)).collect(Collectors.toList());
    return dao.findByApplyItemIds(ids);
  }
}
