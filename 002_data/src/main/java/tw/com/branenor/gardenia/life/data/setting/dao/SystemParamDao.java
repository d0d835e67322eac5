/*
 * Repository for SystemParam rows, looked up by a SystemParamCode enum value.
 */
package tw.com.branenor.gardenia.life.data.setting.dao;

import java.util.Optional;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.SystemParamCode;
import tw.com.branenor.gardenia.life.data.setting.entity.SystemParam;

public interface SystemParamDao extends GardeniaDao<SystemParam> {

  /**
   * Gives an empty Optional, not null, when no row has the code.
   */
  Optional<SystemParam> findByCode(SystemParamCode code);
}
