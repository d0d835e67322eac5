/*
 * Checks how AS400 policy numbers are built from a sequence row per prefix, that two takes racing
 * on one channel get different numbers, and that the revenue service returns a year-month for the
 * given inputs.
 */
package tw.com.branenor.gardenia.life.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import tw.com.branenor.gardenia.life.integration.policy.service.PolicyNoService;
import tw.com.branenor.gardenia.life.integration.service.RevenueService;

/** AS400 policy numbers and the revenue year-month program call. */
public class PolicyNoAndRevenueTest extends IntegrationContextTest {

  @Autowired
  private PolicyNoService policyNoService;

  @Test
  public void policyNumbersRiseFromANewPrefixRowAndSkipNumbersEndingInFour() {
    // Draws three-character channels until none has a sequence row under its G-prefixed key, so
    // that numbering starts from scratch.
    String channel;
    do {
      channel = UUID.randomUUID().toString().substring(0, 3).toUpperCase();
    } while (policyNoService.getOne("G" + channel).isPresent());

    // A number is G, then the channel, then a six-digit sequence. The first take creates the row
    // with sequence 1.
    assertEquals("G" + channel + "000001", policyNoService.getPolicyNo(channel));
    assertEquals(1, policyNoService.getOne("G" + channel).get().getPolynoSeqNo().intValue());
    assertEquals("G" + channel + "000002", policyNoService.getPolicyNo(channel));
    assertEquals("G" + channel + "000003", policyNoService.getPolicyNo(channel));
    // After 3 comes 5: a sequence ending in 4 is skipped, and the stored counter still moves on to
    // 5.
    assertEquals("G" + channel + "000005", policyNoService.getPolicyNo(channel));
    assertEquals(5, policyNoService.getOne("G" + channel).get().getPolynoSeqNo().intValue());
  }

  @Test
  public void aNumberTakenWhileAnotherIsUncommittedIsNotTheSame() throws Exception {
    String channel = UUID.randomUUID().toString().substring(0, 3).toUpperCase();
    // Taking one number first makes sure the sequence row exists before the two takes race on it.
    policyNoService.getPolicyNo(channel);
    List<String> numbers = takenWhileTheFirstIsUncommitted(() -> policyNoService.getPolicyNo(channel));
    // Equal numbers would mean the second take read the counter before the first take had
    // committed.
    assertNotEquals(numbers.get(0), numbers.get(1));
  }

  @Test
  public void revenueYearMonthComesFromTheHostProgram() {
    assertEquals("202403", new RevenueService().getYearMonth("ILA", "20240101", "20240315"));
    // main runs with an empty argument array; any exception it throws fails the test.
    RevenueService.main(new String[0]);
  }
}
