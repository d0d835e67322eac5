/*
 * Wires the claim module's rule support by importing the shared domain rule and cache
 * configurations and registering beans from every variable package under the claim package tree.
 */
package tw.com.branenor.gardenia.life.claim.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

import tw.com.branenor.commons.config.CacheConfiguration;
import tw.com.branenor.domain.rule.config.DomainRuleConfiguration;
import tw.com.branenor.gardenia.life.data.calculation.annotation.Variable;

@Configuration("claimRuleConfig") // named apart from policy RuleConfig, which a host loads with it
@Import({ DomainRuleConfiguration.class, CacheConfiguration.class })
@ComponentScan(
    basePackages = "tw.com.branenor.gardenia.life.claim.**.variable",
    useDefaultFilters = false,
    includeFilters = {
      @ComponentScan.Filter(classes = Variable.class)
    })
public class RuleConfig {
}
