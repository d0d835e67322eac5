/*
 * Repository for As400CompanyAgentLife rows keyed by a String id, with a lookup by agent id
 * number.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400CompanyAgentLife;

public interface CompanyAgentLifeDao extends GenericIntegrationDao<As400CompanyAgentLife, String> {
	/**
	 * Single-entity return, so it yields null when no row matches.
	 */
	As400CompanyAgentLife findByAgentIdNo(String idNo);
}
