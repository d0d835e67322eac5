/*
 * Provides CRUD for broker addresses, which use a composite primary key, plus a lookup that picks
 * a single address per broker code.
 */
package tw.com.branenor.gardenia.life.integration.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.BrokerAddressDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400BrokerAddress;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400BrokerAddressPk;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Service
public class BrokerAddressService
    extends GenericIntegrationService<As400BrokerAddress, As400BrokerAddressPk> {

  @Autowired
  private BrokerAddressDao dao;

  @Override
  public GenericIntegrationDao<As400BrokerAddress, As400BrokerAddressPk> getDao() {
    return dao;
  }

  /**
   * Of all addresses for the code, returns the one with the smallest affiliated key value, or null
   * when there are none; affiliated values B and A yield the A row. compareTo on a null affiliated
   * value throws NullPointerException.
   */
  public As400BrokerAddress getByBrokerCode(String code) {
    List<As400BrokerAddress> brokerAddress = dao.findByBrokerCode(code);
    return brokerAddress.stream().sorted(
        (b1, b2) -> b1.getAs400BrokerAddressPk().getAffiliated().compareTo(b2.getAs400BrokerAddressPk().getAffiliated()))
        .findFirst().orElse(null);
  }
}
