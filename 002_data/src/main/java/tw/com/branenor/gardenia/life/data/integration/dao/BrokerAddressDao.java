/*
 * Repository for As400BrokerAddress rows, keyed by a composite As400BrokerAddressPk, with a lookup
 * by broker code.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import java.util.List;

import org.springframework.data.jpa.repository.Query;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400BrokerAddress;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400BrokerAddressPk;

public interface BrokerAddressDao extends GenericIntegrationDao<As400BrokerAddress, As400BrokerAddressPk> {

	/**
	 * Filters on the code part of the composite key alone, so it returns every address row for
	 * that broker, or an empty list when none match.
	 */
	@Query("select b from As400BrokerAddress b where b.as400BrokerAddressPk.code = ?")
	List<As400BrokerAddress> findByBrokerCode(String brokerCode);
}
