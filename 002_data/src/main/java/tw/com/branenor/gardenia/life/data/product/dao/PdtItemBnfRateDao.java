/*
 * Repository for PdtItemBnfRate rows with two lookups. Both combine a commission rate and a code,
 * one with a job level and the other with a sex and an age, and each returns its matches as an
 * optional list.
 */
package tw.com.branenor.gardenia.life.data.product.dao;

import java.math.BigDecimal;
import java.util.List;
import java.util.Optional;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;
import tw.com.branenor.gardenia.life.data.common.enums.Sex;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnfRate;

public interface PdtItemBnfRateDao extends GardeniaCodeDao<PdtItemBnfRate> {

  Optional<List<PdtItemBnfRate>> findByJobLevelAndCommissionRateAndCode(String jobLevel, BigDecimal commissionRate, String code);

  /**
   * Age is a primitive int, so callers cannot pass null for it.
   */
  Optional<List<PdtItemBnfRate>> findBySexAndAgeAndCommissionRateAndCode(Sex sex, int age, BigDecimal commissionRate, String code);

}
