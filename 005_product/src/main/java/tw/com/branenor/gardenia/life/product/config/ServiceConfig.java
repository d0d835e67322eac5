/*
 * Spring configuration that scans the product service packages for beans and turns on AspectJ
 * auto-proxying with class-based proxies. Under the "test" profile it also adjusts the
 * CurrentUsernameSupplier bean.
 */
package tw.com.branenor.gardenia.life.product.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.Profile;

import tw.com.branenor.security.supplier.CurrentUsernameSupplier;

/**
 * 
 * 服務設定
 * 
 */
@Configuration
@EnableAspectJAutoProxy(proxyTargetClass = true)
@ComponentScan(basePackages = {"tw.com.branenor.gardenia.life.product.**.service"})
public class ServiceConfig {

  /**
   * 設定 {@link CurrentUsernameSupplier} 的預設值
   * - 適用在用 "test" profile 但是沒有取得 authToken 的時候
   */
  @Bean
  @Profile("test")
  public CurrentUsernameSupplier currentUsernameSupplierForTest(CurrentUsernameSupplier currentUsernameSupplier) {
    // Under the test profile, a lookup that finds no authentication yields "product-test" as the
    // username. The injected supplier is changed in place and returned as this bean.
    currentUsernameSupplier.setDefaultIfAuthenticationNotFound("product-test");
    return currentUsernameSupplier;
  }
  
}
