/*
 * Repository for As400Occupation rows keyed by a String id, with lookups by group, by description
 * text, by code prefix and by exact code; every list is sorted by occupation code.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Occupation;

public interface OccupationDao extends GenericIntegrationDao<As400Occupation, String> {

	/**
	 * Returns all occupations in the given A-group code.
	 */
	List<As400Occupation> findByOccupGroupACodeOrderByOccupCodeAsc(String occupAGroupCode);

	/**
	 * Substring match on the description.
	 */
	List<As400Occupation> findByOccupCodeDescContainingOrderByOccupCodeAsc(String key);

	/**
	 * Prefix match on the code, for narrowing by leading digits.
	 */
	List<As400Occupation> findByOccupCodeStartingWithOrderByOccupCodeAsc(String key);

	/**
	 * Exact code match returned as a list, which is empty instead of null when the code is absent.
	 */
	List<As400Occupation> findByOccupCodeOrderByOccupCodeAsc(String key);
	
	/**
	 * Exact code match as a single entity; null when the code is absent.
	 */
	As400Occupation findByOccupCode(String code);
}
