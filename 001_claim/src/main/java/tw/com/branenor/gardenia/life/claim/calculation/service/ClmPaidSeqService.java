/*
 * Declares the paid-sequence service for a claim. It stores a registration's calculation results
 * as estimates and fetches one paid sequence by registration (entity or id) and sequence number.
 */
package tw.com.branenor.gardenia.life.claim.calculation.service;

import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmPaidSeq;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;
import tw.com.branenor.gardenia.life.data.common.service.GardeniaService;

public interface ClmPaidSeqService extends GardeniaService<ClmPaidSeq> {
  
  ClmRegistration insertOrUpdate(ClmRegistration clmRegistration);
  
  ClmPaidSeq getByClmRegistrationIdAndPaidSeq(Long clmRegistrationId, Integer paidSeq);
  
  ClmPaidSeq getByClmRegistrationAndPaidSeq(ClmRegistration clmRegistration, Integer paidSeq);
  
}
