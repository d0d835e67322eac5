/*
 * Service contract for SystemParam: lookup by code, a save that checks for duplicates, and the
 * default commission rate.
 */
package tw.com.branenor.gardenia.life.data.setting.service;

import java.math.BigDecimal;
import java.util.Optional;

import tw.com.branenor.gardenia.life.data.common.enums.SystemParamCode;
import tw.com.branenor.gardenia.life.data.common.service.GardeniaService;
import tw.com.branenor.gardenia.life.data.setting.entity.SystemParam;

public interface SystemParamService extends GardeniaService<SystemParam> {

  Optional<SystemParam> getByCode(SystemParamCode filterParamCode);

  /**
   * Unlike plain save, this is meant to reject a parameter whose code already exists.
   */
  SystemParam saveWithValid(SystemParam entity);

  BigDecimal getDefaultCommissionRate();
}
