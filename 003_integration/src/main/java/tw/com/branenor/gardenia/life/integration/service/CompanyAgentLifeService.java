/*
 * Reads As400CompanyAgentLife rows by ID number through the inherited getOne and turns their
 * stored register date, written as yyyyMMdd, into a LocalDate.
 */
package tw.com.branenor.gardenia.life.integration.service;

import java.time.LocalDate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.CompanyAgentLifeDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400CompanyAgentLife;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Service
public class CompanyAgentLifeService extends GenericIntegrationService<As400CompanyAgentLife, String> {
  private static final Logger log = LoggerFactory.getLogger(CompanyAgentLifeService.class);
  
  @Autowired
  private CompanyAgentLifeDao dao;

  @Override
  public GenericIntegrationDao<As400CompanyAgentLife, String> getDao() {
    return dao;
  }

  public LocalDate getRegisterDate(String idno) {
    log.debug("idno={}", idno);
    
    // A missing row throws NotFoundException; null is returned only for a row that exists but has
    // no register date.
    As400CompanyAgentLife companyAgent = this.getOne(idno).orElseThrow(() -> new NotFoundException("查無此壽險業務代表"));
    
    if(companyAgent.getRegisterDate() == null) {
      return null;
    }
    
    // yyyyMMdd
    String registerDayStr = companyAgent.getRegisterDate().toString();
    int year = Integer.parseInt(registerDayStr.substring(0, 4));
    int month = Integer.parseInt(registerDayStr.substring(4, 6));
    int day = Integer.parseInt(registerDayStr.substring(6, 8));
    log.debug("year={}, month={}, day={}", year, month, day);
    return LocalDate.of(year, month, day);
  }

}
