/*
 * Repository for expense item settings; its derived query returns the rows whose def flag matches
 * the argument, sorted ascending by the order field.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.dao;

import java.util.List;

import tw.com.branenor.commons.enums.YesNo;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmActualExpense;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;

/**
 * 費用項目檔
 *
 */
public interface SetClmActualExpenseDao extends GardeniaCodeDao<SetClmActualExpense> {

  List<SetClmActualExpense> findAllByDefOrderByOrderAsc(YesNo def);

}
