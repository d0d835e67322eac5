/*
 * Repository for As400Country rows keyed by code, with substring search, pattern count and exact
 * lookup.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Country;

public interface CountryDao extends GenericIntegrationDao<As400Country, String> {

	/**
	 * Substring match on code; Spring Data adds the wildcards itself.
	 */
	List<As400Country> findByCodeContainingOrderByCodeAsc(String key);

	/**
	 * Like passes the key as given, so the caller must include any wildcards.
	 */
	Long countByCodeLike(String key);
	
	/**
	 * Exact match; null when the code is absent.
	 */
	As400Country findByCode(String code);
}
