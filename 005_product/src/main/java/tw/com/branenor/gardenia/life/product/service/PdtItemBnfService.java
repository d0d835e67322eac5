/*
 * Spring service that only wires the PdtItemBnf DAO into the shared GardeniaCodeService base. All
 * its operations are inherited methods working through getDao.
 */
package tw.com.branenor.gardenia.life.product.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.service.GardeniaCodeService;
import tw.com.branenor.gardenia.life.data.product.dao.PdtItemBnfDao;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnf;

/**
 * Item(意外/傷殘/壽險/傷害醫療) 增長率 Service
 */
@Service
public class PdtItemBnfService extends GardeniaCodeService<PdtItemBnf> {

  @Autowired
  private PdtItemBnfDao dao;

  @Override
  public PdtItemBnfDao getDao() {
    return dao;
  }

}
