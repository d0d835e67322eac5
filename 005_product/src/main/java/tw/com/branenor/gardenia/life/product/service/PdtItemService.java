/*
 * Spring service that reads PdtItem records through its DAO, sorted ascending by sort number. It
 * reads all items or filters them by class type or insured type. It also builds two lookup maps on
 * top of these reads.
 */
package tw.com.branenor.gardenia.life.product.service;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.enums.ClsType;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredType;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.common.service.GardeniaCodeService;
import tw.com.branenor.gardenia.life.data.product.dao.PdtItemDao;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItem;

/**
 * Item(意外/傷殘/壽險/傷害醫療) Service
 */
@Service
public class PdtItemService extends GardeniaCodeService<PdtItem> {

  @Autowired
  private PdtItemDao dao;

  @Override
  public PdtItemDao getDao() {
    return dao;
  }
  
  public List<PdtItem> getAllOrderBySortNo(){
	return dao.findAllByOrderBySortNoAsc();
  }
  
  public List<PdtItem> getByClsTypeOrderBySortNo(ClsType clsType){
    return dao.findByClsTypeOrderBySortNoAsc(clsType);
  }
  
  public List<PdtItem> getByInsuredTypeOrderBySortNoAsc(InsuredType insuredType){
    return dao.findByInsuredTypeOrderBySortNoAsc(insuredType);
  }
  
  /**
   * Keys are item codes. Collectors.toMap throws IllegalStateException if two items share a code,
   * and its default HashMap does not keep the sort order.
   */
  public Map<String, PdtItem> getAllToMap(){
    return getAllOrderBySortNo().stream().collect(
        Collectors.toMap(PdtItem::getCode, Function.identity()));
  }

  /**
   * This uses the inherited getAll rather than the sorted read. groupingBy throws
   * NullPointerException if any item has a null rate calculation type.
   */
  public Map<RateCalculateType, List<PdtItem>> getRateCalculateTypeMap() {
    return getAll().stream().collect(Collectors.groupingBy(PdtItem::getRateCalculateType));
  }

}
