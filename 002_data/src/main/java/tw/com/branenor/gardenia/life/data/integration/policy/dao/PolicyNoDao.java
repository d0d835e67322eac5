package tw.com.branenor.gardenia.life.data.integration.policy.dao;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.policy.entity.As400PolicyNo;

public interface PolicyNoDao extends GenericIntegrationDao<As400PolicyNo, String> {

  As400PolicyNo findByPolynoPrefix(String polynoPrefix);
  
}
