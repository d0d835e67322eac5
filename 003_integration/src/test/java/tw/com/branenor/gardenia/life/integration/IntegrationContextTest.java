package tw.com.branenor.gardenia.life.integration;

import org.junit.runner.RunWith;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import tw.com.branenor.commons.config.CacheConfiguration;
import tw.com.branenor.gardenia.life.data.config.DataSourceConfig;
import tw.com.branenor.gardenia.life.integration.config.IntegrationDataSourceConfig;
import tw.com.branenor.gardenia.life.integration.config.IntegrationServiceConfig;

/** The integration context as a host loads it, AS400 cache included, on the gardenia database; shared by the module's tests. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = {DataSourceConfig.class, IntegrationDataSourceConfig.class, IntegrationServiceConfig.class,
    CacheConfiguration.class})
@ActiveProfiles("test")
public abstract class IntegrationContextTest {
}
