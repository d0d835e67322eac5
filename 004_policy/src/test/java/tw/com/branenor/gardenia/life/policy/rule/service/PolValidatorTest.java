/*
 * Checks PolValidator's entry points against rules written through TestRows. setUp saves a new
 * policy whose number, random per test, also prefixes every rule code; each rule's when part
 * matches only that policy, and codes() drops events from any other rule, so other rows in the
 * shared repository leave the results alone. Tests then inspect stored PolMessage rows and the uw
 * version.
 */
package tw.com.branenor.gardenia.life.policy.rule.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.persistence.EntityManagerFactory;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;

import tw.com.branenor.domain.rule.event.MessageEvent;
import tw.com.branenor.gardenia.life.data.common.enums.MessageType;
import tw.com.branenor.gardenia.life.data.common.enums.PolStatus;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.data.rule.entity.PolMessage;
import tw.com.branenor.gardenia.life.policy.PolicyContextTest;
import tw.com.branenor.gardenia.life.policy.rule.TestRows;
import tw.com.branenor.gardenia.life.policy.endorse.service.PolPolicyService;
import tw.com.branenor.gardenia.life.policy.policy.policy.service.PolMessageService;

/** Job 46: the policy rules of repository "yf.rule.revision"; each test rolls back its rules, policies and messages. */
@Transactional(transactionManager = "transactionManager")
public class PolValidatorTest extends PolicyContextTest {

  @Autowired
  private PolValidator polValidator;
  @Autowired
  private PolPolicyService polPolicyService;
  @Autowired
  private PolMessageService polMessageService;
  @Autowired
  @Qualifier("entityManagerFactory")
  private EntityManagerFactory entityManagerFactory;
  @Autowired
  @Qualifier("transactionManager")
  private PlatformTransactionManager transactionManager;

  private TestRows rows;
  private String no;
  private PolPolicy policy;

  @Before
  public void setUp() {
    rows = new TestRows(entityManagerFactory, transactionManager);
    // Example: a UUID starting "3f2a9c1b" gives "T83f2a9c1b", used as policy number, insured id
    // number and code prefix.
    no = "T8" + UUID.randomUUID().toString().substring(0, 8);
    policy = polPolicyService.save(TestRows.policy(no, PolStatus.P));
  }

  private String code(String name) {
    return no + name;
  }

  /** The codes of the events of this test's rules. */
  private List<String> codes(List<MessageEvent> events) {
    // Other rules in the same categories may also fire; only codes with this test's prefix are
    // kept, in event order.
    return events.stream().map(MessageEvent::getMessageCode).filter(code -> code.startsWith(no)).collect(Collectors.toList());
  }

  /**
   * Saves an earlier message coded with the prefix and "OLD"; insuredId is null for a policy
   * message.
   */
  private PolMessage message(Long insuredId, MessageType type, boolean isFinal) {
    PolMessage message = new PolMessage();
    message.setPolicyId(policy.getId());
    message.setInsuredId(insuredId);
    message.setMessageType(type);
    message.setCode(code("OLD"));
    message.setIsFinal(isFinal);
    return polMessageService.save(message);
  }

  private String thisPolicy(String more) {
    // Example: thisPolicy(", polMessageEmpty == true") gives $p : PolPolicy(policyNo ==
    // "T83f2a9c1b", polMessageEmpty == true), which also binds the $p that TestRows.message()
    // reads.
    return "$p : PolPolicy(policyNo == \"" + no + "\"" + more + ")";
  }

  @Test
  public void validateStoresTheMessagesAsFinalAndRaisesTheUwVersion() throws Exception {
    PolMessage old = message(null, MessageType.policy, true);
    // Category "pol" is the one validate(policy) is expected to run.
    rows.add("pol", code("P1"), thisPolicy(""), TestRows.message(code("P1")));

    List<MessageEvent> events = polValidator.validate(policy);

    assertEquals(Arrays.asList(code("P1")), codes(events));
    // The earlier final message must lose its final flag once validate stores the new one.
    assertFalse(polMessageService.getOne(old.getId()).get().getIsFinal());
    List<PolMessage> finals = polMessageService.findByPolicyIdAndIsFinalAndMessageType(policy.getId(), true, MessageType.policy);
    assertEquals(1, finals.size());
    assertEquals(code("P1"), finals.get(0).getCode());
    assertEquals("policy " + no + " checked", finals.get(0).getMessage());
    // The message keeps the uw version the rule read, 0, while the stored policy ends at 1.
    assertEquals(0, finals.get(0).getVersion());
    assertEquals(Integer.valueOf(1), polPolicyService.getOne(policy.getId()).get().getUwVersion());
  }

  @Test
  public void eachValidatorRunsTheRulesOfItsCategory() throws Exception {
    String category = code("C");
    // The extra String pattern lets the rule fire only when a String fact equal to the policy
    // number is present, which itopValidate(policy, no) is expected to supply.
    rows.add("itop", code("I1"), thisPolicy("") + "\nString(this == \"" + no + "\")", TestRows.message(code("I1")));
    rows.add("batch", code("B1"), thisPolicy(""), TestRows.message(code("B1")));
    // A category unique to this test, so validate(policy, category, false) runs only C1.
    rows.add(category, code("C1"), thisPolicy(""), TestRows.message(code("C1")));

    assertEquals(Arrays.asList(code("I1")), codes(polValidator.itopValidate(policy, no)));
    assertEquals(Arrays.asList(code("B1")), codes(polValidator.batchSettleValidate(policy)));
    assertEquals(Arrays.asList(code("C1")), codes(polValidator.validate(policy, category, false)));
    // None of these three calls stores final policy messages.
    assertTrue(polMessageService.findByPolicyIdAndIsFinalAndMessageType(policy.getId(), true, MessageType.policy).isEmpty());
    assertEquals(Integer.valueOf(1), policy.getUwVersion());
  }

  @Test
  public void issueSettleAndButtonValidateTellTheRulesWhichHaveMessagesAndReturnTheEvents() throws Exception {
    PolInsured insured = policy.getPolInsured().get(0);
    PolMessage old = message(insured.getId(), MessageType.insured, true);
    String category = code("C");
    // Fires only when the policy has no messages and its insured has one, so the validators must
    // set both flags from the message saved above.
    rows.add(category, code("S1"), thisPolicy(", polMessageEmpty == true") + "\nPolInsured(polMessageEmpty == false) from $p.polInsured",
        TestRows.message(code("S1")));

    assertEquals(Arrays.asList(code("S1")), codes(polValidator.issueSettleValidate(policy, category)));
    // Unlike validate, issueSettleValidate leaves the earlier final message final.
    assertTrue(polMessageService.getOne(old.getId()).get().getIsFinal());
    assertEquals(Arrays.asList(code("S1")), codes(polValidator.buttonValidate(policy, category)));
  }
}
