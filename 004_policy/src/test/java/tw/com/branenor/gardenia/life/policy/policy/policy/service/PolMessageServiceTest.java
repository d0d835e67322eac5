/*
 * Checks PolMessageService lookups against one policy with two insureds and five saved messages.
 * It covers queries by policy, final flag and message type; the query by insured and final flag;
 * and checkInsuredMessage for insureds with and without messages. The class-level @Transactional
 * runs each test in a Spring test transaction that is rolled back at the end, so nothing saved
 * here persists.
 */
package tw.com.branenor.gardenia.life.policy.policy.policy.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import tw.com.branenor.gardenia.life.data.common.enums.MessageType;
import tw.com.branenor.gardenia.life.data.common.enums.PolStatus;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.data.rule.entity.PolMessage;
import tw.com.branenor.gardenia.life.policy.PolicyContextTest;
import tw.com.branenor.gardenia.life.policy.endorse.service.PolPolicyService;
import tw.com.branenor.gardenia.life.policy.rule.TestRows;

/** Job 47: underwriting messages of a policy and its insureds; the test rolls back what it stores. */
@Transactional(transactionManager = "transactionManager")
public class PolMessageServiceTest extends PolicyContextTest {

  @Autowired
  private PolMessageService polMessageService;
  @Autowired
  private PolPolicyService polPolicyService;

  /**
   * Saves one message for the policy; insuredId is null for policy-level and warning messages.
   */
  private PolMessage message(PolPolicy policy, Long insuredId, MessageType type, boolean isFinal, String code) {
    PolMessage message = new PolMessage();
    message.setPolicyId(policy.getId());
    message.setInsuredId(insuredId);
    message.setMessageType(type);
    message.setCode(code);
    message.setIsFinal(isFinal);
    return polMessageService.save(message);
  }

  private static List<String> codes(List<PolMessage> messages) {
    // Sorting makes the comparisons independent of the order the queries return rows in.
    return messages.stream().map(PolMessage::getCode).sorted().collect(Collectors.toList());
  }

  @Test
  public void findsTheFinalMessagesOfAPolicyAndOfItsInsureds() {
    String no = "T8" + UUID.randomUUID().toString().substring(0, 8);
    PolPolicy policy = TestRows.policy(no, PolStatus.P);
    // The second insured is borrowed from another built policy and re-pointed at this policy, so
    // it is saved along with it.
    policy.getPolInsured().add(TestRows.policy(no + "B", PolStatus.P).getPolInsured().get(0));
    policy.getPolInsured().get(1).setPolPolicy(policy);
    policy = polPolicyService.save(policy);
    PolInsured withMessage = policy.getPolInsured().get(0);
    PolInsured without = policy.getPolInsured().get(1);
    // Five messages: final and non-final of type policy, a final warning, and final and non-final
    // insured messages for the first insured only.
    message(policy, null, MessageType.policy, true, "P1");
    message(policy, null, MessageType.policy, false, "P0");
    message(policy, null, MessageType.warning, true, "W1");
    message(policy, withMessage.getId(), MessageType.insured, true, "I1");
    message(policy, withMessage.getId(), MessageType.insured, false, "I0");

    // W1 is final but its type is warning, so only P1 comes back.
    assertEquals(Arrays.asList("P1"), codes(polMessageService.findByPolicyIdAndIsFinalAndMessageType(policy.getId(), true, MessageType.policy)));
    assertEquals(Arrays.asList("P0"), codes(polMessageService.findByPolicyIdAndIsFinalAndMessageType(policy.getId(), false, MessageType.policy)));
    assertEquals(Arrays.asList("I1"), codes(polMessageService.findByInsuredIdAndIsFinal(withMessage.getId(), true)));
    // checkInsuredMessage gives false for the insured that has messages and true for the one with
    // none.
    assertFalse(polMessageService.checkInsuredMessage(withMessage));
    assertTrue(polMessageService.checkInsuredMessage(without));
  }
}
