/*
 * Persistence access for QotRateItemBnf rows, adding bulk removal of the rows tied to one
 * QotRateItem.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.dao;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItem;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItemBnf;

public interface QotRateItemBnfDao extends GardeniaDao<QotRateItemBnf> {

	void deleteByQotRateItem(QotRateItem qotRateItem);

}
