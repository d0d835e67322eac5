/*
 * Repository type for PdtItemBnf rows; it declares nothing beyond what GardeniaCodeDao provides.
 */
package tw.com.branenor.gardenia.life.data.product.dao;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnf;

public interface PdtItemBnfDao extends GardeniaCodeDao<PdtItemBnf> {

}
