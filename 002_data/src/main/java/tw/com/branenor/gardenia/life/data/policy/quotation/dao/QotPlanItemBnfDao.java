/*
 * Persistence access for QotPlanItemBnf entities; it declares no operations beyond those inherited
 * from GardeniaDao.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.dao;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPlanItemBnf;

public interface QotPlanItemBnfDao extends GardeniaDao<QotPlanItemBnf> {
}
