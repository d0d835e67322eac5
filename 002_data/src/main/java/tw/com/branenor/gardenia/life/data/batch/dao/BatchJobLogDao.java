/*
 * Declares the lookup of batch job log rows by their shown flag, returned in ascending id order.
 */
package tw.com.branenor.gardenia.life.data.batch.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.batch.entity.BatchJobLog;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;

public interface BatchJobLogDao extends GardeniaDao<BatchJobLog> {

  List<BatchJobLog> findByIsShownOrderByIdAsc(boolean isShown);
}
