/*
 * Repository for As400ClmDeformity rows keyed by String, with a substring search on code sorted
 * ascending and a single-row lookup by code.
 */
package tw.com.branenor.gardenia.life.data.integration.claim.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmDeformity;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;

public interface SetClmDeformityDao extends GenericIntegrationDao<As400ClmDeformity, String> {

  List<As400ClmDeformity> findByCodeContainingOrderByCodeAsc(String code);

  As400ClmDeformity findByCode(String code);

}
