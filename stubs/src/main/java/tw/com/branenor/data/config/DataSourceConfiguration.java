// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.data.config;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;
import javax.validation.Validator;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Primary;
import org.springframework.data.jpa.convert.threeten.Jsr310JpaConverters;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.JpaVendorAdapter;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.Database;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.validation.beanvalidation.LocalValidatorFactoryBean;
import org.springframework.validation.beanvalidation.MethodValidationPostProcessor;

import com.zaxxer.hikari.HikariDataSource;

import tw.com.branenor.commons.config.PropertiesSupplier;
import tw.com.branenor.commons.enums.DataSourceKey;
import tw.com.branenor.commons.enums.PropertiesDefinition;
import tw.com.branenor.commons.properties.ImprovedProperties;
import tw.com.branenor.domain.guarantee.GuaranteeAspect;

/**
 * The main persistence unit, from the DATA_SOURCE settings: its entity packages are those of every
 * EntityPackageDefinition bean, plus Spring Data's JSR-310 converters. @Transactional and @Validated are in force.
 */
@Configuration
@EnableTransactionManagement
@Import(GuaranteeAspect.class)
public class DataSourceConfiguration {

  @Bean
  public static PropertiesSupplier propertiesSupplier() {
    return new PropertiesSupplier();
  }

  @Bean
  @Primary
  public DataSource dataSource(PropertiesSupplier propertiesSupplier) {
    ImprovedProperties properties = propertiesSupplier.get(PropertiesDefinition.DATA_SOURCE);
    HikariDataSource dataSource = new HikariDataSource();
    dataSource.setDriverClassName(properties.getProperty(DataSourceKey.DRIVER_CLASS.getKey()));
    dataSource.setJdbcUrl(properties.getProperty(DataSourceKey.URL.getKey()));
    dataSource.setUsername(properties.getProperty(DataSourceKey.USERNAME.getKey()));
    dataSource.setPassword(properties.getProperty(DataSourceKey.PASSWORD.getKey()));
    return dataSource;
  }

  @Bean
  @Primary
  public JpaVendorAdapter jpaVendorAdapter(PropertiesSupplier propertiesSupplier) {
    ImprovedProperties properties = propertiesSupplier.get(PropertiesDefinition.DATA_SOURCE);
    HibernateJpaVendorAdapter vendorAdapter = new HibernateJpaVendorAdapter();
    vendorAdapter.setDatabase(Database.valueOf(properties.getProperty(DataSourceKey.DATABASE.getKey())));
    properties.tryProperty(DataSourceKey.GENERATE_DDL.getKey()).map(Boolean::valueOf)
        .ifPresent(vendorAdapter::setGenerateDdl);
    properties.tryProperty(DataSourceKey.SHOW_SQL.getKey()).map(Boolean::valueOf)
        .ifPresent(vendorAdapter::setShowSql);
    return vendorAdapter;
  }

  /** JPA properties are the keys under dataSource.jpa.props. (those of the AS400 unit, ending .as400, aside). */
  @Bean
  @Primary
  public LocalContainerEntityManagerFactoryBean entityManagerFactory(DataSource dataSource,
      JpaVendorAdapter jpaVendorAdapter, PropertiesSupplier propertiesSupplier,
      List<EntityPackageDefinition> definitions) {
    Set<String> packages = new LinkedHashSet<>();
    packages.add(Jsr310JpaConverters.class.getPackage().getName());
    definitions.forEach(definition -> packages.addAll(definition.getPackagePatterns()));
    LocalContainerEntityManagerFactoryBean factory = new LocalContainerEntityManagerFactoryBean();
    factory.setDataSource(dataSource);
    factory.setJpaVendorAdapter(jpaVendorAdapter);
    factory.setPackagesToScan(packages.toArray(new String[0]));
    ImprovedProperties properties = propertiesSupplier.get(PropertiesDefinition.DATA_SOURCE);
    String prefix = DataSourceKey.JPA_PROPS.getKey();
    properties.stringPropertyNames().stream().filter(key -> key.startsWith(prefix) && !key.endsWith(".as400"))
        .forEach(key -> factory.getJpaPropertyMap().put(key.substring(prefix.length()), properties.getProperty(key)));
    return factory;
  }

  @Bean
  @Primary
  public PlatformTransactionManager transactionManager(
      @Qualifier("entityManagerFactory") EntityManagerFactory entityManagerFactory) {
    return new JpaTransactionManager(entityManagerFactory);
  }

  @Bean
  public LocalValidatorFactoryBean validator() {
    return new LocalValidatorFactoryBean();
  }

  /** The constraints on the parameters of @Validated services, checked on that validator. */
  @Bean
  public static MethodValidationPostProcessor methodValidationPostProcessor(@Lazy Validator validator) {
    MethodValidationPostProcessor processor = new MethodValidationPostProcessor();
    processor.setValidator(validator);
    return processor;
  }
}
