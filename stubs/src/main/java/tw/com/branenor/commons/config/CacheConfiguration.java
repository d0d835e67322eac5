// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.commons.config;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.cache.CacheManager;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cache.ehcache.EhCacheCacheManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.type.filter.AssignableTypeFilter;
import org.springframework.util.ClassUtils;

import tw.com.branenor.commons.enums.CacheStorage;
import tw.com.branenor.commons.enums.Status;

/** Spring caching on ehcache: one cache per ACTIVE constant of the CacheStorage enums under tw.com.branenor. */
@Configuration
@EnableCaching
public class CacheConfiguration {

  @Bean(destroyMethod = "shutdown")
  public net.sf.ehcache.CacheManager ehCacheManager() {
    net.sf.ehcache.config.Configuration configuration = new net.sf.ehcache.config.Configuration()
        .name("cacheManager-" + System.identityHashCode(this));
    // enums with constant bodies are abstract, so every class the filter matches is a candidate
    ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false) {
      @Override
      protected boolean isCandidateComponent(AnnotatedBeanDefinition beanDefinition) {
        return true;
      }
    };
    scanner.addIncludeFilter(new AssignableTypeFilter(CacheStorage.class));
    scanner.findCandidateComponents("tw.com.branenor").stream()
        .map(definition -> ClassUtils.resolveClassName(definition.getBeanClassName(), getClass().getClassLoader()))
        .filter(Class::isEnum)
        .flatMap(type -> Arrays.stream((CacheStorage[]) type.getEnumConstants()))
        .filter(storage -> storage.getStatus() == Status.ACTIVE)
        .forEach(storage -> configuration.addCache(storage.cacheConfiguration()));
    return new net.sf.ehcache.CacheManager(configuration);
  }

  @Bean
  public CacheManager cacheManager(net.sf.ehcache.CacheManager ehCacheManager) {
    return new EhCacheCacheManager(ehCacheManager);
  }
}
