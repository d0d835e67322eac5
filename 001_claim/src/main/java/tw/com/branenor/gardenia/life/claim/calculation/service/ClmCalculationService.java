/*
 * Declares the claim amount calculation: for a claim registration, given as the entity or its id,
 * produce a list of calculation results.
 */
package tw.com.branenor.gardenia.life.claim.calculation.service;

import java.util.List;

import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmCalculationResult;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;

public interface ClmCalculationService {

  List<ClmCalculationResult> calculateAmount(ClmRegistration clmRegistration);

  List<ClmCalculationResult> calculateAmount(Long clmRegistrationId);
}
