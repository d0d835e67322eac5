/*
 * Provides the Spring context that the integration module's tests share, loaded under the test
 * profile, plus a helper that checks how number taking behaves under concurrency. The helper runs
 * the given taker twice on two pool threads. The first run happens inside an AS400 transaction
 * that a latch holds open. The second runs outside any template transaction. The helper then
 * releases the first run so it can commit, and returns both results, first one first.
 */
package tw.com.branenor.gardenia.life.integration;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Supplier;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import com.google.common.util.concurrent.Uninterruptibles;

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

  // Picked by bean name so that the first take runs under the AS400 transaction manager.
  @Autowired
  @Qualifier("transactionManagerAs400")
  private PlatformTransactionManager transactionManagerAs400;

  /**
   * Takes a number in an AS400 transaction that stays open while a second thread takes one, then commits it;
   * answers both numbers.
   */
  protected <T> List<T> takenWhileTheFirstIsUncommitted(Supplier<T> taker) throws Exception {
    // Two threads let the second take run while the first is still parked inside its open
    // transaction.
    ExecutorService threads = Executors.newFixedThreadPool(2);
    CountDownLatch taken = new CountDownLatch(1);
    CountDownLatch commit = new CountDownLatch(1);
    try {
      // The take and the wait both happen inside execute, so the transaction stays open, and
      // whatever the taker wrote stays uncommitted, until commit is counted down.
      Future<T> first = threads.submit(() -> new TransactionTemplate(transactionManagerAs400).execute(status -> {
        T number = taker.get();
        taken.countDown();
        // Waiting uninterruptibly means an interrupt cannot end the wait and let the transaction
        // commit before the second take has been tried.
        Uninterruptibles.awaitUninterruptibly(commit);
        return number;
      }));
      // Blocks until the first number is taken, or for at most 30 seconds, so that the second take
      // normally starts after the first.
      taken.await(30, TimeUnit.SECONDS);
      Future<T> second = threads.submit(taker::get);
      try {
        // Gives the second take two seconds. If it is held up waiting for the first transaction,
        // the timeout is expected and is swallowed so that the commit below still happens.
        second.get(2, TimeUnit.SECONDS);
      } catch (TimeoutException waitsForTheFirst) {
      }
      // Releasing the latch lets the first transaction commit, which in turn lets a held-up second
      // take finish. Without this line, both get calls below would wait forever.
      commit.countDown();
      // Results come back in order, first then second. If a taker threw, get rethrows its failure
      // wrapped in ExecutionException.
      return Arrays.asList(first.get(), second.get());
    } finally {
      // shutdown takes no new tasks but lets the running ones finish.
      threads.shutdown();
    }
  }
}
