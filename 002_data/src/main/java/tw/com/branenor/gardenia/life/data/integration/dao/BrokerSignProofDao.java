/*
 * Repository for As400BrokerSignProof rows, with a lookup of the sign proofs in effect for a
 * channel.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import java.util.List;

import org.springframework.data.jpa.repository.Query;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400BrokerSignProof;

public interface BrokerSignProofDao extends GenericIntegrationDao<As400BrokerSignProof, String> {

	/**
	 * Matches each proof whose sgncode equals the channel's liamis6 for channel code ?1. Mode '1'
	 * counts when ?2 lies between sgneff and SGNEND inclusive; modes '2' and '3' count when ?2 is
	 * below sgnupdd. All of these are integer comparisons.
	 */
	@Query("SELECT A FROM As400BrokerSignProof A, As400Channel B "
			+ " WHERE     A.sgncode = B.liamis6 "
			+ "       AND B.channelCode = ?1 "
			+ "       AND (   (?2 BETWEEN sgneff AND SGNEND AND sgnmode = '1') "
			+ "            OR (?2 < sgnupdd AND sgnmode IN ('2', '3')))")
	List<As400BrokerSignProof> findEffectiveBorkerSignProof(String code, Integer today);
}
