/*
 * Exposes As400CompanyAgent rows keyed by String through the generic integration service, adding
 * nothing beyond the DAO that getDao supplies.
 */
package tw.com.branenor.gardenia.life.integration.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.CompanyAgentDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400CompanyAgent;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Service
public class CompanyAgentService extends GenericIntegrationService<As400CompanyAgent,String> {
  
	@Autowired
	private CompanyAgentDao dao;
	
	/**
	 * Every inherited operation reaches the database through the DAO returned here.
	 */
	@Override
	public GenericIntegrationDao<As400CompanyAgent, String> getDao() {
		return dao;
	}

}
