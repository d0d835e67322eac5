/*
 * Fetches one SMFPNOPF row by prefix under a pessimistic write lock held until the calling
 * transaction ends.
 */
package tw.com.branenor.gardenia.life.data.integration.policy.dao;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.policy.entity.As400PolicyNo;

public interface PolicyNoDao extends GenericIntegrationDao<As400PolicyNo, String> {

  @Lock(LockModeType.PESSIMISTIC_WRITE) // 鎖定通路流水號至交易結束, 同通路的下一次配號須等本次提交
  As400PolicyNo findByPolynoPrefix(String polynoPrefix);
  
}
