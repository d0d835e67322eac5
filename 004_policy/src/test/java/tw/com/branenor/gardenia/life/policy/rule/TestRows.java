/*
 * Builds fixtures for rule tests. add() wraps a rule's "when" and "then" text into a full DRL
 * package, persists it through the transaction template and records its id, and remove() deletes
 * those ids in one bulk query. The static helpers build an unsaved policy graph and the DRL action
 * that reports on a bound policy $p.
 */
package tw.com.branenor.gardenia.life.policy.rule;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.springframework.orm.jpa.SharedEntityManagerCreator;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.domain.rule.entity.RuleRepository;
import tw.com.branenor.gardenia.life.data.common.enums.PolStatus;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;

/** Data a test makes: rules stored as ACTIVE rows of repository "yf.rule.revision" (remove() deletes them), and policies. */
public class TestRows {

  /**
   * Placed ahead of every rule, so its conditions and actions can name policy entities, enums such
   * as MessageType, and MessageEvent without qualifying them.
   */
  private static final String IMPORTS = "import tw.com.branenor.gardenia.life.data.policy.policy.entity.*;\n"
      + "import tw.com.branenor.gardenia.life.data.common.enums.*;\nimport tw.com.branenor.domain.rule.event.MessageEvent;\n";

  private final EntityManager entityManager;
  private final TransactionTemplate transactionTemplate;
  /**
   * Ids of the rules stored by add(), in call order; remove() deletes exactly these.
   */
  private final List<Long> ids = new ArrayList<>();

  public TestRows(EntityManagerFactory entityManagerFactory, PlatformTransactionManager transactionManager) {
    entityManager = SharedEntityManagerCreator.createSharedEntityManager(entityManagerFactory);
    // With the default REQUIRED propagation, a call made while a transaction of the same manager
    // is already running joins it instead of committing on its own.
    transactionTemplate = new TransactionTemplate(transactionManager);
  }

  /** Stores the rule "code" of the category, from its DRL "when" and "then" parts. */
  public void add(String category, String code, String when, String then) {
    RuleRepository rule = new RuleRepository();
    rule.setCode(code);
    rule.setRuleRepositoryCode("yf.rule.revision");
    rule.setCategory(category);
    rule.setStatus(Status.ACTIVE);
    // Example: add("pol", "X1", "$p : PolPolicy()", "f();") gives "package tx1;", the imports,
    // then rule "X1" with that when and then text and a closing "end"; the lowercased code gives
    // each code its own package.
    rule.setDrl("package t" + code.toLowerCase() + ";\n" + IMPORTS + "rule \"" + code + "\"\nwhen\n" + when + "\nthen\n" + then + "\nend\n");
    transactionTemplate.execute(status -> {
      entityManager.persist(rule);
      return null;
    });
    ids.add(rule.getId());
  }

  /** DRL that inserts a policy message "code" for the policy $p. */
  public static String message(String code) {
    // The rule's when part must bind $p to a PolPolicy; the event carries the text pattern with
    // the policy number as its argument, plus the type, uw version and policy id as entries.
    return "insert(new MessageEvent(\"" + code + "\", \"policy {0} checked\", $p.getPolicyNo()).put(\"messageType\", MessageType.policy)"
        + ".put(\"version\", $p.getUwVersion()).put(\"policyId\", $p.getId()));";
  }

  /** An unsaved policy with one insured (idNo = policyNo) holding one item. */
  public static PolPolicy policy(String policyNo, PolStatus polStatus) {
    PolPolicy policy = PolPolicy.builder().polStatus(polStatus).polInsured(new ArrayList<>()).build();
    policy.setPolicyNo(policyNo);
    policy.setChannelCode("T8");
    PolInsured insured = new PolInsured();
    insured.setPolPolicy(policy);
    insured.setIdNo(policyNo);
    insured.setLocalName("insured " + policyNo);
    insured.setBirthday(LocalDate.of(1980, 1, 2));
    PolInsuredItem item = new PolInsuredItem();
    item.setPolInsured(insured);
    item.setCode("IT1");
    item.setPremium(BigDecimal.TEN);
    // Wrapped in an ArrayList because List.of is unmodifiable.
    insured.setPolInsuredItems(new ArrayList<>(List.of(item)));
    policy.getPolInsured().add(insured);
    return policy;
  }

  public void remove() {
    // Skipped when no rule was added, so no delete runs with an empty id list.
    if (!ids.isEmpty()) {
      transactionTemplate.execute(status -> entityManager.createQuery("delete from RuleRepository r where r.id in :ids")
          .setParameter("ids", ids).executeUpdate());
    }
  }
}
