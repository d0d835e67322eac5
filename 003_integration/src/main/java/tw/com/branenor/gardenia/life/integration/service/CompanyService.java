/*
 * Fetches a company's effective date from AS400 as yyyyMMdd text through CompanyDao and turns it
 * into a LocalDate; the other operations come from the generic integration service.
 */
package tw.com.branenor.gardenia.life.integration.service;

import java.time.LocalDate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.CompanyDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Company;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;
import tw.com.branenor.util.StringUtils;

@Service
public class CompanyService extends GenericIntegrationService<As400Company, String> {
  private static final Logger log = LoggerFactory.getLogger(CompanyService.class);
  
  @Autowired
  private CompanyDao dao;

  @Override
  public GenericIntegrationDao<As400Company, String> getDao() {
    return dao;
  }

  public LocalDate getByCompanyEffDate(String idNo) {
    // The DAO returns the date as text; a null or empty result gives null rather than an
    // exception.
    String effDateStr = dao.findByCompanyEffDate(idNo);
    log.debug("idNo={}, effDateStr={}", idNo, effDateStr);
    if(StringUtils.isNullOrEmpty(effDateStr)) {
      return null;
    }
    
    // yyyyMMdd
    int year = Integer.parseInt(effDateStr.substring(0, 4));
    int month = Integer.parseInt(effDateStr.substring(4, 6));
    int day = Integer.parseInt(effDateStr.substring(6, 8));
    
    log.debug("year={}, month={}, day={}", year, month, day);
    
    return LocalDate.of(year, month, day);

  }

}
