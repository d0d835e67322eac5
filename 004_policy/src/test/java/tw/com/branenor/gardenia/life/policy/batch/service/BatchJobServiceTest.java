/*
 * Runs the whole batch job end to end and checks what it leaves behind. Each test saves its own
 * policies through PolPolicyService and adds rule rows through TestRows under a random
 * policy-number prefix. It then calls run(), which starts the batch, polls the log list until the
 * run finishes and its last log is stored, and returns a copy of the logs. The assertions compare
 * the BATCH_JOB stage sequence, the final status, the stored policy state and LIATUPPF row counts
 * read over the as400 data source. tearDown calls rows.remove() after every test.
 */
package tw.com.branenor.gardenia.life.policy.batch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;

import tw.com.branenor.gardenia.life.data.batch.entity.BatchJobLog;
import tw.com.branenor.gardenia.life.data.common.enums.BatchJobStatus;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;
import tw.com.branenor.gardenia.life.data.common.enums.PolStatus;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.policy.PolicyContextTest;
import tw.com.branenor.gardenia.life.policy.endorse.service.PolPolicyService;
import tw.com.branenor.gardenia.life.policy.rule.TestRows;

/** Job 48: the batch run over all policies; the tests look at their own policies and at the run's logs. */
public class BatchJobServiceTest extends PolicyContextTest {

  /**
   * Expected module of each BATCH_JOB log in a full run, in order: two each for qot, nb, clm and
   * pos, then one for all, nine in total. A run that resumes at nb is compared with subList(2, 9),
   * the seven entries from the first nb on.
   */
  private static final List<InsuredModule> ALL_STAGES = Arrays.asList(InsuredModule.qot, InsuredModule.qot, InsuredModule.nb,
      InsuredModule.nb, InsuredModule.clm, InsuredModule.clm, InsuredModule.pos, InsuredModule.pos, InsuredModule.all);

  @Autowired
  private BatchJobLogService batchJobLogService;
  @Autowired
  private BatchJobService batchJobService;
  @Autowired
  private PolPolicyService polPolicyService;
  @Autowired
  @Qualifier("dataSourceAs400")
  private DataSource dataSourceAs400;
  @Autowired
  @Qualifier("entityManagerFactory")
  private EntityManagerFactory entityManagerFactory;
  @Autowired
  @Qualifier("transactionManager")
  private PlatformTransactionManager transactionManager;

  private TestRows rows;
  /**
   * Random prefix for this test's policy numbers, "T8" plus the first eight characters of a UUID.
   * Policies add suffixes such as "O" or "S" to it, and rows.add receives it too.
   */
  private String no;

  @Before
  public void setUp() {
    // A new TestRows is built for every test, so each test works with its own instance.
    rows = new TestRows(entityManagerFactory, transactionManager);
    no = "T8" + UUID.randomUUID().toString().substring(0, 8);
  }

  @After
  public void tearDown() {
    rows.remove();
  }

  /** Starts a run, follows its progress until its last log, and waits until the run has committed. */
  private List<BatchJobLog> run() throws InterruptedException {
    batchJobLogService.executeBatch();
    // The loop below never fetches this list again, so it sees progress only if the service
    // appends to this same list object while the batch runs.
    List<BatchJobLog> logs = batchJobService.getCurrentLogs();
    // Waits at most 600 x 500 ms (five minutes) while there are fewer than three logs or the
    // newest is still PROCESS. If time runs out, the code goes on with whatever the list holds.
    for (int i = 0; i < 600 && (logs.size() < 3 || logs.get(logs.size() - 1).getBatchJobStatus() == BatchJobStatus.PROCESS); i++) {
      Thread.sleep(500);
    }
    BatchJobLog last = logs.get(logs.size() - 1);
    // A last log in memory is not yet a stored row. Polling getOne by its id for up to another
    // five minutes waits until the run's commit makes it visible.
    for (int i = 0; i < 600 && !batchJobLogService.getOne(last.getId()).isPresent(); i++) {
      Thread.sleep(500);
    }
    assertTrue(batchJobService.getLinkedBlockingQueue().contains(last));
    // The copy freezes the logs as they stand, so later appends to the service's list cannot
    // change what the assertions see.
    return new ArrayList<>(logs);
  }

  private static List<InsuredModule> stages(List<BatchJobLog> logs) {
    // Logs with any other service code are dropped, so only the batch stages are compared, in log
    // order.
    return logs.stream().filter(log -> "BATCH_JOB".equals(log.getServiceCode())).map(BatchJobLog::getModule).collect(Collectors.toList());
  }

  private long guildRows(String idNo) {
    // Counts LIATUPPF rows whose LIAIID equals the given value; the tests pass policy numbers.
    return new JdbcTemplate(dataSourceAs400).queryForObject("select count(*) from LIATUPPF where LIAIID = ?", Long.class, idNo);
  }

  @Test
  public void batchRunsEveryStageAndSettlesThePoliciesTheRulesPutInForce() throws Exception {
    // The status O policy is the one the rule below matches. The second policy is already at S and
    // marked settled, and the run must write no LIATUPPF row for it.
    PolPolicy ready = polPolicyService.save(TestRows.policy(no + "O", PolStatus.O));
    PolPolicy settled = TestRows.policy(no + "S", PolStatus.S);
    settled.setIsLiaSettle(true);
    polPolicyService.save(settled);
    // This rule row applies to this policy only: its condition matches the ready policy while it
    // is still at O, and its action moves it to S.
    rows.add("batch", no, "$p : PolPolicy(policyNo == \"" + ready.getPolicyNo() + "\", polStatus == PolStatus.O)",
        "$p.setPolStatus(PolStatus.S);");

    // a run resumes at the stage of a failed run before it (one another test may have left)
    boolean resumes = batchJobLogService.findByIsShownOrderByIdAsc(true).stream().anyMatch(log -> log.getBatchJobStatus() == BatchJobStatus.FAIL);
    List<BatchJobLog> logs = run();

    // If an earlier failed run is shown, this run starts at nb and the two qot stages are missing,
    // so the expected list starts at index 2.
    assertEquals(ALL_STAGES.subList(resumes ? 2 : 0, ALL_STAGES.size()), stages(logs));
    assertEquals(BatchJobStatus.SUCCESS, logs.get(logs.size() - 1).getBatchJobStatus());
    assertTrue(logs.stream().anyMatch(log -> log.getMessage().endsWith("policyNo: " + ready.getPolicyNo())));
    PolPolicy stored = polPolicyService.getOne(ready.getId()).get();
    assertEquals(PolStatus.S, stored.getPolStatus());
    assertTrue(stored.getIsLiaSettle());
    // Exactly one LIATUPPF row exists for the policy the rule settled, and none for the one
    // settled before the run.
    assertEquals(1, guildRows(ready.getPolicyNo()));
    assertEquals(0, guildRows(settled.getPolicyNo()));
  }

  @Test
  public void aFailedRunWritesAFailRowAndTheNextRunRestartsAtTheFailedStage() throws Exception {
    // This rule's action throws for the status P policy, so the run stops while handling it.
    PolPolicy policy = polPolicyService.save(TestRows.policy(no, PolStatus.P));
    rows.add("batch", no, "$p : PolPolicy(policyNo == \"" + no + "\")", "throw new IllegalStateException(\"stopped at \" + $p.getPolicyNo());");

    List<BatchJobLog> logs = run();
    BatchJobLog fail = logs.get(logs.size() - 1);
    assertEquals(BatchJobStatus.FAIL, fail.getBatchJobStatus());
    // The throw happens during the nb stage, and the fail log's message begins with the failing
    // policy's number.
    assertEquals(InsuredModule.nb, fail.getModule());
    assertTrue(fail.getMessage(), fail.getMessage().startsWith("polPolicy.policyNo: " + policy.getPolicyNo()));

    // The throwing rule is removed before the second run so that run can complete; tearDown calls
    // remove again afterwards.
    rows.remove();
    logs = run();
    // The second run resumes at the failed nb stage, so the two qot entries are absent.
    assertEquals(ALL_STAGES.subList(2, ALL_STAGES.size()), stages(logs));
    assertEquals(BatchJobStatus.SUCCESS, logs.get(logs.size() - 1).getBatchJobStatus());
  }
}
