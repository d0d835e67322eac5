// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.rule.builder;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.springframework.context.ApplicationEventPublisher;
import org.springframework.orm.jpa.SharedEntityManagerCreator;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.rule.base.FactorSet;
import tw.com.branenor.rule.base.RuleSet;

/** Entry to the rule engine; every getter gives a fresh builder or executor. */
public class RuleServices {

  private final EntityManager entityManager;
  private final ApplicationEventPublisher publisher;

  public RuleServices(EntityManagerFactory entityManagerFactory, ApplicationEventPublisher publisher) {
    this.entityManager = SharedEntityManagerCreator.createSharedEntityManager(entityManagerFactory);
    this.publisher = publisher;
  }

  public RuleSetBuilder getRuleSetBuilder() {
    return new RuleSetBuilder();
  }

  public FactorSetBuilder getFactorSetBuilder() {
    return new FactorSetBuilder();
  }

  public RuleExecutor getRuleExecutor() {
    return new RuleExecutor(publisher);
  }

  /** Selects the active RuleRepository rows of a repository by rule codes, or by categories after group(true). */
  public class RuleSetBuilder {

    private boolean group;

    public RuleSetBuilder group(boolean group) {
      this.group = group;
      return this;
    }

    public RuleSet build(String repository, String... codes) {
      return build(repository, Arrays.asList(codes));
    }

    public RuleSet build(String repository, Collection<String> codes) {
      if (codes.isEmpty()) {
        return new RuleSet(Collections.emptyList());
      }
      return new RuleSet(entityManager.createQuery("select r.drl from RuleRepository r where r.ruleRepositoryCode = :repository"
          + " and r.status = :status and r." + (group ? "category" : "code") + " in :codes order by r.code", String.class)
          .setParameter("repository", repository).setParameter("status", Status.ACTIVE).setParameter("codes", codes)
          .getResultList());
    }
  }

  public static class FactorSetBuilder {

    public FactorSet build(Object... facts) {
      FactorSet factorSet = new FactorSet();
      Arrays.stream(facts).forEach(factorSet::add);
      return factorSet;
    }
  }
}
