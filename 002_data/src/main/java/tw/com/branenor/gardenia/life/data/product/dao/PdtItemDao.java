/*
 * Repository for PdtItem rows. Three lookups return lists in ascending sortNo order, filtered by
 * class type, by insured type, or not filtered at all.
 */
package tw.com.branenor.gardenia.life.data.product.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;
import tw.com.branenor.gardenia.life.data.common.enums.ClsType;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredType;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItem;

public interface PdtItemDao extends GardeniaCodeDao<PdtItem> {

  List<PdtItem> findByClsTypeOrderBySortNoAsc(ClsType clsType);

  List<PdtItem> findByInsuredTypeOrderBySortNoAsc(InsuredType insuredType);

  List<PdtItem> findAllByOrderBySortNoAsc();

  @Override
  PdtItem findByCode(String pdtItemCode);

  /**
   * Unlike the other list lookups, its name sets no sort order, so the result order is not fixed
   * here.
   */
  List<PdtItem> findByRateCalculateType(RateCalculateType rateCalculateType);

}
