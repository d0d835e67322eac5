/*
 * Repository for As400DisabilityType rows keyed by code, with substring search and exact lookup.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import java.util.List;

import org.springframework.cache.annotation.CacheConfig;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400DisabilityType;

/**
 * Names a default cache for cache annotations in this interface, though no method declared here
 * has one and the inherited findAll names its own cache.
 */
@CacheConfig(cacheNames = "disabilityTypes")
public interface DisabilityTypeDao extends GenericIntegrationDao<As400DisabilityType, String> {

	/**
	 * Substring match on code, sorted ascending.
	 */
	List<As400DisabilityType> findByCodeContainingOrderByCodeAsc(String key);

	/**
	 * Exact match; null when the code is absent.
	 */
	As400DisabilityType findByCode(String code);
}
