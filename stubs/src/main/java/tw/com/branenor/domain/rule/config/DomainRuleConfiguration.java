// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.domain.rule.config;

import java.util.Collections;

import javax.persistence.EntityManagerFactory;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import tw.com.branenor.data.config.EntityPackageDefinition;
import tw.com.branenor.domain.rule.entity.RuleRepository;
import tw.com.branenor.rule.builder.RuleServices;

/** The rule engine, reading its rules (RuleRepository rows) through the main persistence unit. */
@Configuration
public class DomainRuleConfiguration {

  @Bean
  public EntityPackageDefinition ruleEntityPackages() {
    return new EntityPackageDefinition(Collections.singleton(RuleRepository.class.getPackage().getName()));
  }

  @Bean
  public RuleServices ruleServices(@Qualifier("entityManagerFactory") EntityManagerFactory entityManagerFactory,
      ApplicationEventPublisher publisher) {
    return new RuleServices(entityManagerFactory, publisher);
  }
}
