/*
 * Repository for As400Client rows keyed by a String id, with lookup by tax id.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Client;

public interface ClientDao extends GenericIntegrationDao<As400Client, String> {
	
	/**
	 * Returns a list because several client rows may carry the same taxIdFederal.
	 */
	List<As400Client> findByTaxIdFederal(String taxId);
	
}
