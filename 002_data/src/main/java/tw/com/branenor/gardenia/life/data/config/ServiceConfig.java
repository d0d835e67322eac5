/*
 * Spring configuration for the service layer: it scans service packages for components, imports
 * the formula configuration and turns on class-based AspectJ proxies.
 */
package tw.com.branenor.gardenia.life.data.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Profile;

import tw.com.branenor.formula.config.FormulaConfiguration;
import tw.com.branenor.gardenia.life.data.common.utils.ApplicationContextProvider;
import tw.com.branenor.security.supplier.CurrentUsernameSupplier;

/**
 * proxyTargetClass makes Spring subclass beans for aspects, so services can be injected by
 * concrete class rather than only by interface.
 */
@Configuration
@EnableAspectJAutoProxy(proxyTargetClass = true)
@Import({FormulaConfiguration.class})
@ComponentScan(basePackages = "tw.com.branenor.gardenia.life.data.**.service")
public class ServiceConfig {

  @Bean
  @Profile("test")
  public CurrentUsernameSupplier currentUsernameSupplierForTest(
      CurrentUsernameSupplier currentUsernameSupplier) {
    currentUsernameSupplier.setDefaultIfAuthenticationNotFound("data-test");
    return currentUsernameSupplier;
  }

  @Bean
  public ApplicationContextProvider applicationContextProvider(){
    return new ApplicationContextProvider();
  }
}
