package tw.com.branenor.gardenia.life.product;

import org.junit.runner.RunWith;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import tw.com.branenor.gardenia.life.data.config.DataSourceConfig;
import tw.com.branenor.gardenia.life.product.config.ServiceConfig;

/** The product context as a host loads it, on the gardenia database; shared by the module's tests. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = {DataSourceConfig.class, tw.com.branenor.gardenia.life.data.config.ServiceConfig.class, ServiceConfig.class})
@ActiveProfiles("test")
public abstract class ProductContextTest {
}
