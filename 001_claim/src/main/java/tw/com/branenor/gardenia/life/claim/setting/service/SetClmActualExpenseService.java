/*
 * Manages actual-expense setting codes on top of the shared code service. save marks its argument
 * with @EntityUnique, and requireUnique rejects a code that another stored row already holds. A
 * batch save feeds each element to save, and the default entries can be listed in their configured
 * order.
 */
package tw.com.branenor.gardenia.life.claim.setting.service;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.commons.enums.YesNo;
import tw.com.branenor.domain.exception.AlreadyExistException;
import tw.com.branenor.domain.exception.ValidationException;
import tw.com.branenor.domain.guarantee.constraints.EntityUnique;
import tw.com.branenor.gardenia.life.data.claim.setting.dao.SetClmActualExpenseDao;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmActualExpense;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;
import tw.com.branenor.gardenia.life.data.common.service.GardeniaCodeService;
import tw.com.branenor.util.StringUtils;

@Service
public class SetClmActualExpenseService extends GardeniaCodeService<SetClmActualExpense> {
	
	@Autowired
	private SetClmActualExpenseDao dao;

	@Override
	public GardeniaCodeDao<SetClmActualExpense> getDao() {
		return dao;
	}

	@Override
	public SetClmActualExpense save(@EntityUnique SetClmActualExpense entity) throws ValidationException {
		return super.save(entity);
	}

	/**
	 * Calls save on each entity in iteration order and returns the same collection it was given.
	 * An exception on one entity stops the loop, so the entities after it are never reached.
	 */
	public Collection<SetClmActualExpense> save(Collection<SetClmActualExpense> entities) throws ValidationException {
		entities.forEach(this::save);
		return entities;
	}

	/**
	 * A record may keep its own code: the check fails only when the row stored under that code has
	 * a different id. Example: an entity with id 5 and code A passes if the row found for A has id
	 * 5, and throws if that row has id 7. A new entity with a null id clashes with any existing
	 * row of the same code.
	 */
	@Override
	public SetClmActualExpense requireUnique(EntityUnique annotation, SetClmActualExpense entity)
			throws NullPointerException, AlreadyExistException {
		// A null or empty code skips the lookup, so blank codes are never rejected here.
		if (!StringUtils.isNullOrEmpty(entity.getCode())) {
			SetClmActualExpense dbEntity = dao.findByCode(entity.getCode());
			if (dbEntity != null && !dbEntity.getId().equals(entity.getId())) {
				throw new AlreadyExistException("此保險金代碼已存在");
			}
		}
		return entity;
	}
	
	/**
	 * Returns the rows whose def flag equals yesNo, sorted ascending by their order field, as the
	 * DAO method's name describes.
	 */
	public List<SetClmActualExpense> findAllDefault(YesNo yesNo) {
	    return dao.findAllByDefOrderByOrderAsc(yesNo);
	  }
}
