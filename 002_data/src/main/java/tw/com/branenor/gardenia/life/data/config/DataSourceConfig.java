/*
 * Spring configuration that imports the shared data-source setup and turns on JPA repositories for
 * the DAO packages of nine business areas. It also registers the matching entity packages and a
 * username supplier, which it hands to the entity persistence callback supplier. The repository
 * and entity package lists name the same nine areas, so adding an area means editing both lists.
 */
package tw.com.branenor.gardenia.life.data.config;

import com.google.common.collect.Sets;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

import tw.com.branenor.data.config.DataSourceConfiguration;
import tw.com.branenor.data.config.EntityPackageDefinition;
import tw.com.branenor.data.dao.GenericCrudDaoImpl;
import tw.com.branenor.data.entity.EntityPersistenceCallbackSupplier;
import tw.com.branenor.security.supplier.CurrentUsernameSupplier;

/**
 * Every interface under a matching dao package becomes a repository backed by GenericCrudDaoImpl.
 * The entity manager factory and transaction manager references must match bean names present in
 * the context.
 */
@Configuration
@Import(DataSourceConfiguration.class)
@EnableJpaRepositories(
    basePackages = {
        "tw.com.branenor.gardenia.life.data.claim.**.dao",
        "tw.com.branenor.gardenia.life.data.policy.**.dao",
        "tw.com.branenor.gardenia.life.data.product.**.dao",
        "tw.com.branenor.gardenia.life.data.rule.**.dao",
        "tw.com.branenor.gardenia.life.data.setting.**.dao",
        "tw.com.branenor.gardenia.life.data.calculation.**.dao",
        "tw.com.branenor.gardenia.life.data.integration.**.dao",
        "tw.com.branenor.gardenia.life.data.demo.**.dao",
        "tw.com.branenor.gardenia.life.data.batch.**.dao"
    }, entityManagerFactoryRef = "entityManagerFactory", transactionManagerRef = "transactionManager", repositoryBaseClass = GenericCrudDaoImpl.class)
public class DataSourceConfig {

  // Each pattern matches an entity package at any depth below its area package, mirroring the dao
  // patterns above.
  @Bean
  public EntityPackageDefinition dataEntityPackagesToScan() {
    return new EntityPackageDefinition(
        Sets.newHashSet(
            "tw.com.branenor.gardenia.life.data.claim.**.entity",
            "tw.com.branenor.gardenia.life.data.policy.**.entity",
            "tw.com.branenor.gardenia.life.data.product.**.entity",
            "tw.com.branenor.gardenia.life.data.rule.**.entity",
            "tw.com.branenor.gardenia.life.data.setting.**.entity",
            "tw.com.branenor.gardenia.life.data.calculation.**.entity",
            "tw.com.branenor.gardenia.life.data.integration.**.entity",
            "tw.com.branenor.gardenia.life.data.demo.**.entity",
            "tw.com.branenor.gardenia.life.data.batch.**.entity"));
  }

  @Bean
  public CurrentUsernameSupplier currentUsernameSupplier() {
    return new CurrentUsernameSupplier();
  }

  // Takes the bean from currentUsernameSupplier(). Under the test profile, ServiceConfig returns
  // that same object with a default name set.
  @Bean
  public EntityPersistenceCallbackSupplier entityPersistenceSupport(
      CurrentUsernameSupplier currentUsernameSupplier) {
    return new EntityPersistenceCallbackSupplier(currentUsernameSupplier);
  }
}
