/*
 * Wires the policy service layer by importing the data and product service configurations and
 * scanning every service package at any depth under the policy package. It also enables AspectJ
 * proxies.
 */
package tw.com.branenor.gardenia.life.policy.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Profile;

import tw.com.branenor.security.supplier.CurrentUsernameSupplier;

@Configuration
@EnableAspectJAutoProxy(proxyTargetClass = true)
@Import({
	tw.com.branenor.gardenia.life.data.config.ServiceConfig.class,
	tw.com.branenor.gardenia.life.product.config.ServiceConfig.class
})
@ComponentScan(basePackages = "tw.com.branenor.gardenia.life.policy.**.service")
public class ServiceConfig {
	
	// Active only under the test profile, this bean gives the already existing supplier the
	// fallback name "policy-test" and returns that same instance.
	@Bean
	@Profile("test") 
	public CurrentUsernameSupplier currentUsernameSupplierForTest(CurrentUsernameSupplier currentUsernameSupplier) {
		currentUsernameSupplier.setDefaultIfAuthenticationNotFound("policy-test");
		return currentUsernameSupplier;
	}
	
}
