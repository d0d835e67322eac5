/*
 * Tests the guild services against the database: queries for insured ids stay pending with send
 * date 0 until feedback rows exist, inform numbers rise within a date prefix, inform and settle
 * write one row per insured item with a source code set by module, and concurrent number takes
 * differ. Rows are found by freshly generated ids because the tables keep data from other runs.
 */
package tw.com.branenor.gardenia.life.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsured;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;
import tw.com.branenor.gardenia.life.data.common.enums.PayOption;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildInform;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildQueryFeedback;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildSettle;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildQueryFeedbackPk;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.integration.service.GuildInformService;
import tw.com.branenor.gardenia.life.integration.service.GuildNumberService;
import tw.com.branenor.gardenia.life.integration.service.GuildQueryFeedbackService;
import tw.com.branenor.gardenia.life.integration.service.GuildQueryService;
import tw.com.branenor.gardenia.life.integration.service.GuildSettleService;

/** Guild (公會) query, inform and settle rows on the AS400 database replacement. */
public class GuildServicesTest extends IntegrationContextTest {

  @Autowired private GuildQueryService guildQueryService;
  @Autowired private GuildQueryFeedbackService guildQueryFeedbackService;
  @Autowired private GuildNumberService guildNumberService;
  @Autowired private GuildInformService guildInformService;
  @Autowired private GuildSettleService guildSettleService;

  /**
   * G plus nine hex characters from a UUID, a ten-character id unique to this run.
   */
  private static String id() {
    return "G" + UUID.randomUUID().toString().replace("-", "").substring(0, 9).toUpperCase();
  }

  /**
   * Insured with the given number of items, item i having premium 100 × i, so item 2 is worth 200.
   */
  private static PolInsured insured(String idNo, int items) {
    PolInsured insured = new PolInsured();
    insured.setIdNo(idNo);
    insured.setLocalName("insured");
    insured.setBirthday(LocalDate.of(1990, 2, 3));
    insured.setApplyDate(LocalDate.of(2024, 1, 1));
    for (int i = 1; i <= items; i++) {
      PolInsuredItem item = new PolInsuredItem();
      item.setPremium(new BigDecimal(100 * i));
      insured.getPolInsuredItems().add(item);
    }
    return insured;
  }

  /**
   * Policy paying by option A, effective 2024-01-01, with a fresh applicant id and the given
   * insureds.
   */
  private static PolPolicy policy(InsuredModule module, PolInsured... insureds) {
    PolPolicy policy = new PolPolicy();
    policy.setModule(module);
    policy.setPayOption(PayOption.A);
    policy.setEffDate(LocalDate.of(2024, 1, 1));
    policy.setApplicantIdno(id());
    policy.setPolInsured(Arrays.asList(insureds));
    return policy;
  }

  /**
   * Inform rows for one insured id, sorted by policy key so item 01 comes first.
   */
  private List<As400GuildInform> informs(String idNo) {
    return guildInformService.getAll().stream().filter(r -> idNo.equals(r.getAs400GuildInformPk().getLiaiid()))
        .sorted(Comparator.comparing(r -> r.getAs400GuildInformPk().getLiapol())).collect(Collectors.toList());
  }

  @Test
  public void queriesArePendingUntilAnsweredAndFeedbackIsReadBack() {
    String first = id();
    String second = id();
    guildQueryService.query(first);
    // The list form is checked only for second, which must get one pending row just as first does.
    guildQueryService.query(Arrays.asList(second, ""));
    assertEquals(1, guildQueryService.getByInsuredIdAndSendDate(first, 0).size());
    assertEquals(1, guildQueryService.getByInsuredIdAndSendDate(second, 0).size());
    // An id with no feedback gives null rather than an empty list.
    assertNull(guildQueryFeedbackService.getByInsuredId(first));

    String answered = id();
    As400GuildQueryFeedback feedback = new As400GuildQueryFeedback();
    As400GuildQueryFeedbackPk pk = new As400GuildQueryFeedbackPk();
    pk.setIdNo(answered);
    pk.setClsType("R");
    pk.setCompany("61");
    pk.setInsuredName("insured");
    pk.setBirthday("0790203");
    pk.setSex("1");
    pk.setPolicyNo("P1");
    pk.setPolicyType("2");
    pk.setInsitemType("1");
    pk.setInsitem("01");
    pk.setSeq("1");
    // A feedback row is saved directly under its composite key and read back by id number.
    feedback.setAs400GuildQueryFeedbackPk(pk);
    feedback.setDeath(1000000);
    guildQueryFeedbackService.save(feedback);
    List<As400GuildQueryFeedback> found = guildQueryFeedbackService.getByInsuredId(answered);
    assertEquals(1, found.size());
    assertEquals(1000000, found.get(0).getDeath().intValue());
  }

  @Test
  public void informRowsCarryRisingInformNumbersAndTheirSource() {
    String prefix = "GIL" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    // Numbers are GIL, today's date as yyyyMMdd and four digits; each call must give a larger one.
    String number = guildNumberService.getByGuildInformSeq();
    assertTrue(number, number.matches(prefix + "\\d{4}"));
    String next = guildNumberService.getByGuildInformSeq();
    assertTrue(next, next.matches(prefix + "\\d{4}") && next.compareTo(number) > 0);

    PolInsured newBusiness = insured(id(), 2);
    // A new-business inform for two items writes two rows keyed by id number plus -01 and -02.
    guildInformService.inform(newBusiness, policy(InsuredModule.nb, newBusiness));
    List<As400GuildInform> rows = informs(newBusiness.getIdNo());
    assertEquals(2, rows.size());
    assertEquals(newBusiness.getIdNo() + "-01", rows.get(0).getAs400GuildInformPk().getLiapol());
    assertEquals(newBusiness.getIdNo() + "-02", rows.get(1).getAs400GuildInformPk().getLiapol());
    String informNo = rows.get(0).getAs400GuildInformPk().getLiasno();
    assertTrue(informNo, informNo.matches(prefix + "\\d{4}") && informNo.compareTo(next) > 0);
    // Both rows share one inform number, newer than the two taken above.
    assertEquals(informNo, rows.get(1).getAs400GuildInformPk().getLiasno());
    assertEquals("R", rows.get(0).getAs400GuildInformPk().getLialnc());
    // Source 1 for new business; the renewal below under module pos gets 2.
    assertEquals("1", rows.get(0).getLiasrc());
    // Premium of item 2 is 100 × 2 = 200.
    assertEquals(200, rows.get(1).getLiaprm().intValue());

    PolInsured renewal = insured(id(), 1);
    guildInformService.inform(Arrays.<GenericInsured>asList(renewal), policy(InsuredModule.pos, renewal));
    rows = informs(renewal.getIdNo());
    assertEquals(1, rows.size());
    assertEquals("2", rows.get(0).getLiasrc());
    // Each inform call takes a new, larger number.
    assertTrue(rows.get(0).getAs400GuildInformPk().getLiasno().compareTo(informNo) > 0);
  }

  @Test
  public void anInformNumberTakenWhileAnotherIsUncommittedIsNotTheSame() throws Exception {
    // One number is taken first so the concurrent pair are not the first taken in this run.
    guildNumberService.getByGuildInformSeq();
    List<String> numbers = takenWhileTheFirstIsUncommitted(guildNumberService::getByGuildInformSeq);
    // The two numbers taken while the first stays uncommitted must differ.
    assertNotEquals(numbers.get(0), numbers.get(1));
  }

  @Test
  public void settleWritesOneRowPerItemOfInsuredsWithItems() throws Exception {
    PolInsured withItems = insured(id(), 2);
    PolInsured withoutItems = insured(id(), 0);
    // The insured without items contributes no row, so the two rows come only from the first
    // insured's two items.
    guildSettleService.settle(policy(InsuredModule.nb, withItems, withoutItems));
    List<As400GuildSettle> rows = guildSettleService.getAll().stream()
        .filter(r -> r.getAs400GuildSettlePk().getLiaiid().equals(withItems.getIdNo())
            || r.getAs400GuildSettlePk().getLiaiid().equals(withoutItems.getIdNo()))
        .sorted(Comparator.comparing(r -> r.getAs400GuildSettlePk().getLiapol())).collect(Collectors.toList());
    assertEquals(2, rows.size());
    assertEquals(withItems.getIdNo() + "-01", rows.get(0).getAs400GuildSettlePk().getLiapol());
    // Settle rows use L where inform rows use R.
    assertEquals("L", rows.get(0).getAs400GuildSettlePk().getLialnc());
    // Birthday 1990-02-03 is expected as 00790203, the year being 1990 − 1911 = 79 padded to four
    // digits; the effective date 2024-01-01 likewise gives 01130101.
    assertEquals("00790203", rows.get(0).getAs400GuildSettlePk().getLiaidb());
    assertEquals("01130101", rows.get(1).getLiaeff());
    assertEquals("1", rows.get(1).getLiasrc());
  }
}
