/*
 * Persistence access for QotPlanItem entities; it declares no operations beyond those inherited
 * from GardeniaDao.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.dao;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlanItem;

public interface QotPlanItemDao extends GardeniaDao<QotPlanItem> {
}
