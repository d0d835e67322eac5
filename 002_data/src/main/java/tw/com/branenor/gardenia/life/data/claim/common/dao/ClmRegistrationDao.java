package tw.com.branenor.gardenia.life.data.claim.common.dao;

import java.time.LocalDate;

import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;

/**
 * Data access for ClmRegistration rows. A count above zero means a registration already holds that
 * accident ID on that accident date.
 */
public interface ClmRegistrationDao extends GardeniaDao<ClmRegistration> {

  /**
   * 依照事故ID與事故發生日期計算筆數
   * 
   * @param accidId 事故ID
   * @param accidDate 事故發生日期
   * @return {@link Long}
   */
  Long countByAccidIdAndAccidDate(String accidId, LocalDate accidDate);

}
