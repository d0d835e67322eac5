/*
 * Checks whether occupation and disability-type codes set up for products exist in AS400, each by
 * a primary-key lookup through the matching service. The class-level @Transactional runs both
 * checks under the AS400 transaction manager.
 */
package tw.com.branenor.gardenia.life.integration.service;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tw.com.branenor.gardenia.life.data.integration.entity.As400DisabilityType;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Occupation;

@Service
@Transactional("transactionManagerAs400")
@Slf4j
public class As400SettingValidateService {

  @Autowired
  private OccupationService occupationService;
  
  @Autowired
  private DisabilityTypeService disabilityTypeService;
  
  /**
   * 比對產品與 AS400 的職業代號設定能否取到對應值
   * @param code
   * @return {@code true}，若找得到
   */
  public boolean validateOccupCode(String code) {
    // getOne returns an Optional, so an unknown code yields false rather than an exception; the
    // entity found is used only for logging.
    As400Occupation occupation = occupationService.getOne(code).orElse(null);
    log.debug("occupation={}", occupation);
    return occupation != null;
  }
  
  /**
   * 比對產品與 AS400 的殘障等級代號設定能否取到對應值
   * @param code
   * @return {@code true}，若找得到
   */
  public boolean validateDisabilityType(String code) {
    // Same pattern as validateOccupCode: presence of the row alone decides the result.
    As400DisabilityType disabilityType = disabilityTypeService.getOne(code).orElse(null);
    log.debug("disabilityType={}", disabilityType);
    return disabilityType != null;
  }
}
