/*
 * Spring service for PdtItemBnfRate records that plugs its DAO into the shared GardeniaCodeService
 * base. It adds two lookups that pass their arguments straight to that DAO: one by job level,
 * commission rate and code, the other by sex, age, commission rate and code.
 */
package tw.com.branenor.gardenia.life.product.service;

import java.math.BigDecimal;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.enums.Sex;
import tw.com.branenor.gardenia.life.data.common.service.GardeniaCodeService;
import tw.com.branenor.gardenia.life.data.product.dao.PdtItemBnfRateDao;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnfRate;

/**
 * Item(醫療/傷殘/壽險/意外) 續年度增長率 Service
 */
@Service
public class PdtItemBnfRateService extends GardeniaCodeService<PdtItemBnfRate> {
  
  @Autowired
  private PdtItemBnfRateDao dao;

  /**
   * The inherited GardeniaCodeService methods reach the data through this DAO.
   */
  @Override
  public PdtItemBnfRateDao getDao() {
    return dao;
  }

  public Optional<List<PdtItemBnfRate>> findByJobLevelAndCommissionRateAndCode(String jobLevel, BigDecimal commissionRate, String code) {
    return dao.findByJobLevelAndCommissionRateAndCode(jobLevel, commissionRate, code);
  }

  /**
   * Age is a primitive int, so unlike the other criteria it can never be null.
   */
  public Optional<List<PdtItemBnfRate>> findBySexAndAgeAndCommissionRateAndCode(Sex sex, int age, BigDecimal commissionRate, String code) {
    return dao.findBySexAndAgeAndCommissionRateAndCode(sex, age, commissionRate, code);
  }
}
