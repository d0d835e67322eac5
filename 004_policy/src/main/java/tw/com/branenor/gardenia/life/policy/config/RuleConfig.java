/*
 * Registers the rule beans: the scan turns off the default stereotype filters, so only classes in
 * the rule package that carry Event, Handler or EventInterceptor become beans. It also imports the
 * domain rule and cache configuration.
 */
package tw.com.branenor.gardenia.life.policy.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.ComponentScan.Filter;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

import tw.com.branenor.commons.config.CacheConfiguration;
import tw.com.branenor.domain.rule.config.DomainRuleConfiguration;
import tw.com.branenor.event.annotation.Event;
import tw.com.branenor.event.annotation.EventInterceptor;
import tw.com.branenor.event.annotation.Handler;

/**
 * Each Filter uses the default annotation filter type, so it matches classes marked with that
 * annotation.
 */
@Configuration
@ComponentScan(basePackages = "tw.com.branenor.gardenia.life.policy.rule",
useDefaultFilters = false,
includeFilters = { 
		@Filter(Event.class), 
		@Filter(Handler.class),
		@Filter(EventInterceptor.class) })
@Import({
  DomainRuleConfiguration.class,
  CacheConfiguration.class
})
public class RuleConfig {

}
