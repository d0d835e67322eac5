/*
 * Checks SequenceNumberService numbering: separate rising counters per office, year, channel and
 * number kind, refusal of an empty office, an error when the counter lookup finds several rows,
 * and distinct numbers when one caller holds its transaction open.
 */
package tw.com.branenor.gardenia.life.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.time.LocalDate;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.validation.ConstraintViolationException;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import com.google.common.util.concurrent.Uninterruptibles;

import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;
import tw.com.branenor.gardenia.life.data.policy.common.entity.SequenceNumber;
import tw.com.branenor.gardenia.life.data.policy.common.service.SequenceNumberService;

public class SequenceNumberServiceTest extends DataContextTest {

  @Autowired
  private SequenceNumberService sequenceNumberService;
  /**
   * Used to keep the first caller's transaction open in the concurrency test.
   */
  @Autowired
  @Qualifier("transactionManager")
  private PlatformTransactionManager transactionManager;

  @Test
  public void numbersRisePerOfficeYearAndChannel() {
    // A base-36 timestamp gives an office no earlier run has used, so its counters start at 0001.
    String office = "T" + Long.toString(System.currentTimeMillis(), 36).toUpperCase();
    // Two-digit year, e.g. 2026 % 100 = 26, as it appears inside the numbers.
    String year = String.valueOf(LocalDate.now().getYear() % 100);
    // Quotation numbers are office, year, SLG, channel, Q and a four-digit counter; policy numbers
    // use POL and P instead.
    assertEquals(office + year + "SLGBQ0001", sequenceNumberService.getQuotationNo(office, "B"));
    assertEquals(office + year + "SLGBQ0002", sequenceNumberService.getQuotationNo(office, "B"));
    // Channel D has its own counter, starting again at 0001.
    assertEquals(office + year + "SLGDQ0001", sequenceNumberService.getQuotationNo(office, "D"));
    assertEquals(office + year + "POLBP0001", sequenceNumberService.getPolicyNo(office, "B"));
    assertEquals(office + year + "POLBP0002", sequenceNumberService.getPolicyNo(office, "B"));
    // An empty office is expected to fail validation rather than produce a number.
    assertThrows(ConstraintViolationException.class, () -> sequenceNumberService.getQuotationNo("", "B"));
  }

  @Test
  public void aFailedLookupGivesNoNumber() {
    String office = "D" + Long.toString(System.currentTimeMillis(), 36).toUpperCase();
    // Two rows for each module under one office, year and channel, so each lookup finds two rows;
    // both kinds of number are then expected to fail with 取號錯誤!.
    for (InsuredModule module : new InsuredModule[] {InsuredModule.qot, InsuredModule.qot, InsuredModule.nb, InsuredModule.nb}) {
      SequenceNumber row = new SequenceNumber();
      row.setModule(module);
      row.setOffice(office);
      row.setYear(LocalDate.now().getYear() % 100);
      row.setChannelSource("B");
      sequenceNumberService.save(row);
    }
    assertEquals("取號錯誤!", assertThrows(RuntimeException.class, () -> sequenceNumberService.getQuotationNo(office, "B")).getMessage());
    assertEquals("取號錯誤!", assertThrows(RuntimeException.class, () -> sequenceNumberService.getPolicyNo(office, "B")).getMessage());
  }

  @Test
  public void aNumberTakenWhileAnotherIsUncommittedIsNotTheSame() throws Exception {
    String office = "C" + Long.toString(System.currentTimeMillis(), 36).toUpperCase();
    // One number is taken outside the threads, so the pair below are not the office's first.
    sequenceNumberService.getQuotationNo(office, "B");
    CountDownLatch taken = new CountDownLatch(1), commit = new CountDownLatch(1);
    ExecutorService threads = Executors.newFixedThreadPool(2);
    // The first thread takes a number inside its own transaction, signals, then waits without
    // committing.
    Future<String> first = threads.submit(() -> new TransactionTemplate(transactionManager).execute(status -> {
      String number = sequenceNumberService.getQuotationNo(office, "B");
      taken.countDown();
      Uninterruptibles.awaitUninterruptibly(commit);
      return number;
    }));
    taken.await(30, TimeUnit.SECONDS);
    Future<String> second = threads.submit(() -> sequenceNumberService.getQuotationNo(office, "B"));
    try {
      // The second call may block behind the open transaction; a timeout after two seconds is
      // expected and ignored.
      second.get(2, TimeUnit.SECONDS);
    } catch (TimeoutException waitsForTheFirst) {
    }
    // Releasing the first thread lets it commit; the second then completes and must hold a
    // different number.
    commit.countDown();
    assertNotEquals(first.get(), second.get());
    threads.shutdown();
  }
}
