/*
 * Repository for As400ClmOperation rows keyed by String, with a substring search on code sorted
 * ascending and a single-row lookup by code.
 */
package tw.com.branenor.gardenia.life.data.integration.claim.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmOperation;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;

public interface SetClmOperationDao extends GenericIntegrationDao<As400ClmOperation, String> {

  List<As400ClmOperation> findByCodeContainingOrderByCodeAsc(String code);

  As400ClmOperation findByCode(String code);

}
