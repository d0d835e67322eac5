package tw.com.branenor.gardenia.life.policy;

import org.junit.runner.RunWith;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import tw.com.branenor.gardenia.life.data.config.DataSourceConfig;
import tw.com.branenor.gardenia.life.integration.config.IntegrationDataSourceConfig;
import tw.com.branenor.gardenia.life.integration.config.IntegrationServiceConfig;
import tw.com.branenor.gardenia.life.policy.config.RuleConfig;
import tw.com.branenor.gardenia.life.policy.config.ServiceConfig;

/** The policy context as a host loads it, on the gardenia database; shared by the module's tests. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = {DataSourceConfig.class, IntegrationDataSourceConfig.class, ServiceConfig.class, IntegrationServiceConfig.class, RuleConfig.class})
@ActiveProfiles("test")
public abstract class PolicyContextTest {
}
