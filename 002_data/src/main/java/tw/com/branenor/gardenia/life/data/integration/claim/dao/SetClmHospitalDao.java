/*
 * Repository for As400ClmHospital rows keyed by String, with a substring search on code sorted
 * ascending and a single-row lookup by code.
 */
package tw.com.branenor.gardenia.life.data.integration.claim.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmHospital;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;

public interface SetClmHospitalDao extends GenericIntegrationDao<As400ClmHospital, String> {

  List<As400ClmHospital> findByCodeContainingOrderByCodeAsc(String code);

  As400ClmHospital findByCode(String code);

}
