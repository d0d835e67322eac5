/*
 * Builds the JPA stack for the AS400 database as a chain of named beans. A Hikari pool and a
 * Hibernate vendor adapter are each configured from the DATA_SOURCE properties and fed into an
 * entity manager factory, which in turn backs a JPA transaction manager. The bean names
 * entityManagerFactoryAs400 and transactionManagerAs400 must match the references in
 * @EnableJpaRepositories, so repositories under the integration dao packages are bound to this
 * database and built on GenericCrudDaoImpl. Two further beans supply a persistence callback holder
 * fed by the current username, and the DAO key generator.
 */
package tw.com.branenor.gardenia.life.integration.config;

import com.zaxxer.hikari.HikariDataSource;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.JpaVendorAdapter;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.Database;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.PlatformTransactionManager;

import tw.com.branenor.commons.config.PropertiesSupplier;
import tw.com.branenor.commons.enums.DataSourceKey;
import tw.com.branenor.commons.enums.PropertiesDefinition;
import tw.com.branenor.commons.properties.ImprovedProperties;
import tw.com.branenor.data.config.DataSourceConfiguration;
import tw.com.branenor.data.dao.GenericCrudDaoImpl;
import tw.com.branenor.data.entity.EntityPersistenceCallbackSupplier;
import tw.com.branenor.gardenia.life.data.integration.common.dao.IntegrationDaoKeyGenerator;
import tw.com.branenor.security.supplier.CurrentUsernameSupplier;

/**
 * 商品整合,AS400，資料來源設定
 */
@Configuration
@Import(DataSourceConfiguration.class)
@EnableJpaRepositories(basePackages = "tw.com.branenor.gardenia.life.data.integration.**.dao",
    entityManagerFactoryRef = "entityManagerFactoryAs400",
    transactionManagerRef = "transactionManagerAs400", repositoryBaseClass = GenericCrudDaoImpl.class)
public class IntegrationDataSourceConfig {
  /**
   * Field-injected rather than passed as a bean-method parameter; it is read only when
   * entityPersistenceSupport builds its bean.
   */
  @Autowired
  private CurrentUsernameSupplier currentUsernameSupplier;
  
  @Bean
  public DataSource dataSourceAs400(PropertiesSupplier propertiesSupplier) {
    // Driver class, JDBC URL, username and password each come from their own .as400-suffixed key;
    // no pool sizing is set, so Hikari's own defaults apply.
    final ImprovedProperties properties = propertiesSupplier.get(PropertiesDefinition.DATA_SOURCE);
    final HikariDataSource dataSource = new HikariDataSource();
    dataSource.setDriverClassName(properties.getProperty("dataSource.driverClass.as400"));
    dataSource.setJdbcUrl(properties.getProperty("dataSource.url.as400"));
    dataSource.setUsername(properties.getProperty("dataSource.username.as400"));
    dataSource.setPassword(properties.getProperty("dataSource.password.as400"));
    return dataSource;
  }
  
  @Bean
  public JpaVendorAdapter jpaVendorAdapterAs400(PropertiesSupplier propertiesSupplier) {
    final ImprovedProperties properties = propertiesSupplier.get(PropertiesDefinition.DATA_SOURCE);
    final HibernateJpaVendorAdapter vendorAdapter = new HibernateJpaVendorAdapter();
    // The property must hold the exact name of a Spring Database enum constant, for example DB2;
    // Database.valueOf throws IllegalArgumentException for any other text, and context startup
    // then fails.
    vendorAdapter.setDatabase(Database.valueOf(properties.getProperty("dataSource.database.as400")));
    // DDL generation and SQL logging change only when tryProperty yields a value, otherwise the
    // adapter keeps its default; Boolean.valueOf turns anything but a case-insensitive "true" into
    // false.
    properties.tryProperty(DataSourceKey.GENERATE_DDL.getKey()).map(Boolean::valueOf)
      .ifPresent(vendorAdapter::setGenerateDdl);
    properties.tryProperty(DataSourceKey.SHOW_SQL.getKey()).map(Boolean::valueOf)
      .ifPresent(vendorAdapter::setShowSql);
    return vendorAdapter;
  }

  /**
   * The qualifiers select the AS400 beans by name, so this factory stays tied to them even if
   * other beans of these types are registered.
   */
  @Bean
  public LocalContainerEntityManagerFactoryBean entityManagerFactoryAs400(
      @Qualifier("dataSourceAs400") DataSource dataSource,
      @Qualifier("jpaVendorAdapterAs400") JpaVendorAdapter jpaVendorAdapter,
      PropertiesSupplier propertiesSupplier) {

    LocalContainerEntityManagerFactoryBean factory = new LocalContainerEntityManagerFactoryBean();
    factory.setJpaVendorAdapter(jpaVendorAdapter);
    // Entity scanning covers only the integration entity packages, matching the dao packages given
    // to @EnableJpaRepositories on the class.
    factory.setPackagesToScan(
        new String[] {"tw.com.branenor.gardenia.life.data.integration.**.entity"});
    factory.setDataSource(dataSource);
    

    // Dialect and default schema come from .as400 keys; hibernate.default_schema makes unqualified
    // table names in the entities resolve to that schema.
    final ImprovedProperties properties = propertiesSupplier.get(PropertiesDefinition.DATA_SOURCE);
    Map<String, Object> jpaProperties = new HashMap<>();
    jpaProperties.put("hibernate.dialect",
        properties.getProperty("dataSource.jpa.props.hibernate.dialect.as400"));
    jpaProperties.put("hibernate.default_schema",
        properties.getProperty("dataSource.jpa.props.hibernate.default_schema.as400"));
    factory.setJpaPropertyMap(jpaProperties);

    return factory;
  }
  
  @Bean
  public PlatformTransactionManager transactionManagerAs400(
      @Qualifier("entityManagerFactoryAs400") LocalContainerEntityManagerFactoryBean factory) {

    JpaTransactionManager txManager = new JpaTransactionManager();
    // getObject returns the EntityManagerFactory built by the factory bean; this manager is what
    // @Transactional("transactionManagerAs400") in the services selects by bean name.
    txManager.setEntityManagerFactory(factory.getObject());
    return txManager;
  }

  /**
   * @see {@link CurrentUsernameSupplier}
   * @return an {@link EntityPersistenceCallbackSupplier}
   */
  @Bean
  public EntityPersistenceCallbackSupplier entityPersistenceSupport() {
    // Receives the same CurrentUsernameSupplier instance that the test profile configures with a
    // fallback name in IntegrationServiceConfig.
    return new EntityPersistenceCallbackSupplier(currentUsernameSupplier);
  }
  
  /**
   * 明確的將 {@link IntegrationDaoKeyGenerator} 配置成 BEAN
   * 
   * @return an {@link IntegrationDaoKeyGenerator}
   */
  @Bean
  public IntegrationDaoKeyGenerator integrationDaoKeyGenerator() {
    // Registered explicitly here, so the key generator is available as a bean without component
    // scanning.
    return new IntegrationDaoKeyGenerator();
  }
}
