/*
 * Turns on class-based AOP proxies and scans the integration service packages so those services
 * become beans. Under the test profile it also adjusts the existing CurrentUsernameSupplier so
 * that a fixed name is reported when no authentication is present.
 */
package tw.com.branenor.gardenia.life.integration.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.Profile;

import tw.com.branenor.security.supplier.CurrentUsernameSupplier;

/**
 * 商品整合,AS400，Service設定
 */
@Configuration
@EnableAspectJAutoProxy(proxyTargetClass = true)
@ComponentScan(basePackages = {
    "tw.com.branenor.gardenia.life.integration.**.service"
})
public class IntegrationServiceConfig {

  /**
   * 在測試環境下, 預設{@link CurrentUsernameSupplier} 將取得值修改成 "integration-test"
   * 
   * @param currentUsernameSupplier
   * @return an {@link CurrentUsernameSupplier}
   */
  @Bean
  @Profile("test")
  public CurrentUsernameSupplier currentUsernameSupplierForTest(
      CurrentUsernameSupplier currentUsernameSupplier) {
    // Mutates and returns the very supplier it was given, so every other holder of that instance,
    // including entityPersistenceSupport, also sees the fallback name.
    currentUsernameSupplier.setDefaultIfAuthenticationNotFound("integration-test");
    return currentUsernameSupplier;
  }
}
