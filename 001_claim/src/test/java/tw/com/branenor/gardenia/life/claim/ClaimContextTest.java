package tw.com.branenor.gardenia.life.claim;

import org.junit.runner.RunWith;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import tw.com.branenor.gardenia.life.claim.config.RuleConfig;
import tw.com.branenor.gardenia.life.claim.config.ServiceConfig;
import tw.com.branenor.gardenia.life.data.config.DataSourceConfig;
import tw.com.branenor.gardenia.life.integration.config.IntegrationDataSourceConfig;

/** The claim context as a host loads it, on the gardenia database; shared by the module's tests. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = {DataSourceConfig.class, IntegrationDataSourceConfig.class, ServiceConfig.class, RuleConfig.class, tw.com.branenor.gardenia.life.policy.config.RuleConfig.class})
@ActiveProfiles("test")
public abstract class ClaimContextTest {
}
