/*
 * Spring implementation of SystemParamService that reads and writes parameters through
 * SystemParamDao, looked up by their enum code.
 */
package tw.com.branenor.gardenia.life.data.setting.service.impl;

import java.math.BigDecimal;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.SystemParamCode;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.setting.dao.SystemParamDao;
import tw.com.branenor.gardenia.life.data.setting.entity.SystemParam;
import tw.com.branenor.gardenia.life.data.setting.service.SystemParamService;

@Service
public class SystemParamServiceImpl extends AbstractGardeniaService<SystemParam> implements SystemParamService {

  @Autowired
  private SystemParamDao dao;

  @Override
  public GardeniaDao<SystemParam> getDao() {
    return dao;
  }

  /**
   * When no row matches, the empty SystemParam has no code, so the equality fails and the entity
   * is saved. When a row matches, a RuntimeException stops the save.
   */
  @Override
  public SystemParam saveWithValid(SystemParam entity) {
    SystemParam dbEntity = dao.findByCode(entity.getCode()).orElse(new SystemParam());
    if (entity.getCode().equals(dbEntity.getCode())) {
      throw new RuntimeException("此系統參數已存在");
    }
    return this.save(entity);
  }

  @Override
  public Optional<SystemParam> getByCode(SystemParamCode code) {
    return dao.findByCode(code);
  }

  /**
   * Fails with a RuntimeException if the DefaultCommissionRate row is absent.
   */
  @Override
  public BigDecimal getDefaultCommissionRate() {
    SystemParam param = dao.findByCode(SystemParamCode.DefaultCommissionRate)
            .orElseThrow(() -> new RuntimeException("此系統參數不存在"));
    // The stored text is parsed as a decimal, so "0.15" gives 0.15. Text that is not a number
    // makes the BigDecimal constructor throw NumberFormatException.
    return new BigDecimal(param.getValue());
  }
}
