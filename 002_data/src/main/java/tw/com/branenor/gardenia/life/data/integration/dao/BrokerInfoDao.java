/*
 * Repository for As400BrokerInfo rows, keyed by As400BrokerInfoPk, with one joined lookup of a
 * description value.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import org.springframework.data.jpa.repository.Query;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400BrokerInfo;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400BrokerInfoPk;

public interface BrokerInfoDao extends GenericIntegrationDao<As400BrokerInfo, As400BrokerInfoPk> {

	/**
	 * The first argument binds to the prefix clprno and the second to info cddnbr; info joins
	 * prefix on its cddcde code and the extension on cddfcd. The String return type means the
	 * query must leave at most one distinct cdddsc, and null comes back when nothing matches.
	 */
	@Query("SELECT DISTINCT info.cdddsc "
			+ "  FROM As400BrokerInfo info, As400BrokerPrefix preifx, As400BrokerInfoExtend ext "
			+ "WHERE preifx.as400BrokerPrefixPk.clprno = ? "
			+ "   AND info.as400BrokerInfoPk.cddnbr = ? "
			+ "   AND info.as400BrokerInfoPk.cddcde = preifx.as400BrokerPrefixPk.clcode "
			+ "  AND info.as400BrokerInfoPk.cddfcd = ext.deffcd")
	String findByBrokerCodeAndBrokerId(String brokerCode, String brokerId);
}
