// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.rule.builder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.rules.ConfigurationException;
import javax.rules.RuleExecutionException;

import org.kie.api.KieBase;
import org.kie.api.event.rule.DefaultRuleRuntimeEventListener;
import org.kie.api.event.rule.ObjectInsertedEvent;
import org.kie.api.io.ResourceType;
import org.kie.api.runtime.KieSession;
import org.kie.internal.builder.KnowledgeBuilder;
import org.kie.internal.builder.KnowledgeBuilderFactory;
import org.kie.internal.io.ResourceFactory;
import org.springframework.context.ApplicationEventPublisher;

import tw.com.branenor.domain.rule.event.MessageEvent;
import tw.com.branenor.event.EventPublisher;
import tw.com.branenor.rule.RuleExecutionResults;
import tw.com.branenor.rule.base.FactorSet;
import tw.com.branenor.rule.base.RuleSet;
import tw.com.branenor.rule.exception.PreconditionException;

/** Runs a RuleSet's DRL with Drools on a FactorSet and gives back the MessageEvents the rules inserted. */
public class RuleExecutor {

  private final ApplicationEventPublisher publisher;
  private RuleSet ruleSet;
  private FactorSet factorSet;

  public RuleExecutor(ApplicationEventPublisher publisher) {
    this.publisher = publisher;
  }

  public RuleExecutor rules(RuleSet ruleSet) {
    this.ruleSet = ruleSet;
    return this;
  }

  public RuleExecutor factors(FactorSet factorSet) {
    this.factorSet = factorSet;
    return this;
  }

  public RuleExecutionResults execute() throws ConfigurationException, RuleExecutionException, PreconditionException {
    if (ruleSet == null || factorSet == null) {
      throw new PreconditionException("rules and factors must be given before execute()");
    }
    List<Object> events = new ArrayList<>();
    if (!ruleSet.getDrls().isEmpty()) {
      KieBase kieBase = build();
      Set<String> globals = kieBase.getKiePackages().stream().flatMap(p -> p.getGlobalVariables().stream())
          .map(global -> global.getName()).collect(Collectors.toSet());
      KieSession session = kieBase.newKieSession();
      try {
        factorSet.getGlobals().forEach((name, value) -> {
          if (globals.contains(name)) {
            session.setGlobal(name, value);
          }
        });
        factorSet.getFacts().forEach(session::insert);
        session.addEventListener(new DefaultRuleRuntimeEventListener() {
          @Override
          public void objectInserted(ObjectInsertedEvent event) {
            if (event.getObject() instanceof MessageEvent) {
              events.add(event.getObject());
            }
          }
        });
        session.fireAllRules();
      } catch (RuntimeException e) {
        throw new RuleExecutionException("Rule execution failed: " + e.getMessage(), e);
      } finally {
        session.dispose();
      }
    }
    return new RuleExecutionResults(new EventPublisher(publisher, events));
  }

  private KieBase build() throws ConfigurationException {
    KnowledgeBuilder builder = KnowledgeBuilderFactory.newKnowledgeBuilder();
    ruleSet.getDrls().forEach(drl -> builder.add(ResourceFactory.newByteArrayResource(drl.getBytes(StandardCharsets.UTF_8)), ResourceType.DRL));
    if (builder.hasErrors()) {
      throw new ConfigurationException("DRL does not compile: " + builder.getErrors(), null);
    }
    return builder.newKieBase();
  }
}
