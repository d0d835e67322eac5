/*
 * Repository for As400ProsecutorsOffice rows keyed by String, with a substring search on code
 * sorted ascending and a single-row lookup by code.
 */
package tw.com.branenor.gardenia.life.data.integration.claim.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ProsecutorsOffice;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;

public interface SetClmProsecutorsOfficeDao extends GenericIntegrationDao<As400ProsecutorsOffice, String> {

  List<As400ProsecutorsOffice> findByCodeContainingOrderByCodeAsc(String code);

  As400ProsecutorsOffice findByCode(String code);

}
