/*
 * Finds every plan item with a given code, as a list because the query allows several matches.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPlanItem;

public interface PolPlanItemDao extends GardeniaDao<PolPlanItem> {

	List<PolPlanItem> findByCode(String code);

}
