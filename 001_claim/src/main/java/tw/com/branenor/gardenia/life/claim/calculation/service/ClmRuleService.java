/*
 * Declares the claim rule lookup, which maps each insured on a registration to that insured's
 * claim item mappings.
 */
package tw.com.branenor.gardenia.life.claim.calculation.service;

import java.util.List;
import java.util.Map;

import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmItemMapping;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;

public interface ClmRuleService {

  /**
   * Fields of an interface are implicitly public static final, so these two strings are shared
   * constants for every implementation.
   */
  final String CLAIM_RULE_REVISION = "CLAIM";
  final String CLAIM_RULE_PREFIX = "CLM";

  Map<PolInsured, List<SetClmItemMapping>> analyzePayItem(ClmRegistration clmRegistration);

  Map<PolInsured, List<SetClmItemMapping>> analyzePayItem(Long clmRegistrationId);
}
