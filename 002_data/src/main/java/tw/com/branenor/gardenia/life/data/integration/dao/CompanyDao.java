/*
 * Repository for As400Company rows, with a query for an agent's latest effective date.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import org.springframework.data.jpa.repository.Query;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Company;

public interface CompanyDao extends GenericIntegrationDao<As400Company, String> {

	/**
	 * Packs year, month and day into one number as y*10000 + m*100 + d, so 1, 2, 3 gives 10203,
	 * and MAX picks the latest across that agent's rows. It yields null when the agent has none.
	 */
	@Query("SELECT MAX(cxeffy *10000 + cxeffm * 100 + cxeffd) FROM As400Company WHERE cxagtn = ?")
	String findByCompanyEffDate(String agentId);
}
