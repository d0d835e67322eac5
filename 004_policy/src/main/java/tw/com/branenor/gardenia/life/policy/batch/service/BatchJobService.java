/*
 * Runs the batch stages qot, nb, clm and pos in that order, beginning at a given module, and
 * records each step as a BatchJobLog. Each log is saved, offered to a queue bounded at 40 entries
 * and appended to currentLogs. BatchJobLogService clears currentLogs before each run and reads the
 * logs through the getters. The nb stage validates every policy and settles those in status S that
 * are not yet marked liability-settled. The first failure stops the run with one FAIL log that
 * carries the stage where it stopped, and BatchJobLogService later resumes from that stage.
 */
package tw.com.branenor.gardenia.life.policy.batch.service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.commons.message.Message;
import tw.com.branenor.gardenia.life.data.batch.dao.BatchJobLogDao;
import tw.com.branenor.gardenia.life.data.batch.entity.BatchJobLog;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.BatchJobStatus;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;
import tw.com.branenor.gardenia.life.data.common.enums.PolStatus;
import tw.com.branenor.gardenia.life.data.common.exceptions.ApplicationException;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.integration.service.GuildSettleService;
import tw.com.branenor.gardenia.life.policy.endorse.service.PolPolicyService;
import tw.com.branenor.gardenia.life.policy.rule.service.PolValidator;

@Service
public class BatchJobService extends AbstractGardeniaService<BatchJobLog> {

    private static final Logger log = LoggerFactory.getLogger(BatchJobService.class);

    @Autowired
    private BatchJobLogDao dao;

    @Autowired
    private PolValidator polValidator;

    @Autowired
    private PolPolicyService polPolicyService;

    @Autowired
    private GuildSettleService guildSettleService;

    /**
     * When the queue holds 40 entries, add throws IllegalStateException, which saveAndAddToQueue
     * handles.
     */
    private LinkedBlockingQueue<BatchJobLog> linkedBlockingQueue = new LinkedBlockingQueue<>(40);

    public LinkedBlockingQueue<BatchJobLog> getLinkedBlockingQueue() {
        return linkedBlockingQueue;
    }

    private List<BatchJobLog> currentLogs = new ArrayList<>();

    public List<BatchJobLog> getCurrentLogs() {
        return currentLogs;
    }

    @Override
    public GardeniaDao<BatchJobLog> getDao() {
        return dao;
    }

    /**
     * The method is synchronized, so a second run on this singleton waits for the first to finish
     * instead of interleaving its logs.
     */
    public synchronized void batchJob(InsuredModule module) {
        try {
            // The loop ends after one pass: each case sets the next stage and falls through, and
            // pos sets null and breaks. Starting at clm, for example, logs clm, then pos, then
            // stops.
            while (module != null) {
                // each module falls through to run all the following ones
                switch (module){
                    case qot:
                        saveAndAddToQueue(buildBatchJobLog(new BatchJobLog(), BatchJobStatus.PROCESS, InsuredModule.qot, "BATCH_JOB", "batchJob", "報價批次作業開始", true));
                        saveAndAddToQueue(buildBatchJobLog(new BatchJobLog(), BatchJobStatus.PROCESS, InsuredModule.qot, "BATCH_JOB", "batchJob", "報價批次作業完成", true));
                        module = InsuredModule.nb;
                    case nb:
                        saveAndAddToQueue(buildBatchJobLog(new BatchJobLog(), BatchJobStatus.PROCESS, InsuredModule.nb, "BATCH_JOB", "batchJob", "新契約批次作業開始", true));
                        // An exception here jumps to the catch, so the nb completion log and the
                        // clm and pos stages are skipped.
                        polSettleBatchJob();
                        saveAndAddToQueue(buildBatchJobLog(new BatchJobLog(), BatchJobStatus.PROCESS, InsuredModule.nb, "BATCH_JOB", "batchJob", "新契約批次作業完成", true));
                        module = InsuredModule.clm;
                    case clm:
                        saveAndAddToQueue(buildBatchJobLog(new BatchJobLog(), BatchJobStatus.PROCESS, InsuredModule.clm, "BATCH_JOB", "batchJob", "理賠批次作業開始", true));
                        saveAndAddToQueue(buildBatchJobLog(new BatchJobLog(), BatchJobStatus.PROCESS, InsuredModule.clm, "BATCH_JOB", "batchJob", "理賠批次作業完成", true));
                        module = InsuredModule.pos;
                    case pos:
                        saveAndAddToQueue(buildBatchJobLog(new BatchJobLog(), BatchJobStatus.PROCESS, InsuredModule.pos, "BATCH_JOB", "batchJob", "續保批次作業開始", true));
                        saveAndAddToQueue(buildBatchJobLog(new BatchJobLog(), BatchJobStatus.PROCESS, InsuredModule.pos, "BATCH_JOB", "batchJob", "續保批次作業完成", true));
                        module = null;
                        break;
                }
            }
            // This line is reached only when every stage from the starting module onward completed
            // without an ApplicationException.
            saveAndAddToQueue(buildBatchJobLog(new BatchJobLog(), BatchJobStatus.SUCCESS, InsuredModule.all, "BATCH_JOB", "batchJob", "批次作業完成", true));
        } catch (ApplicationException e) {
            // At this point module still names the failing stage, because it advances only after a
            // stage's last log. The exception needs at least three messages, in the order code,
            // name, text, as polSettleBatchJob builds them.
            saveAndAddToQueue(buildBatchJobLog(new BatchJobLog(), BatchJobStatus.FAIL, module,
                e.getMessages().get(0).getValue(), e.getMessages().get(1).getValue(), e.getMessages().get(2).getValue(), true));
        }
    }

    private BatchJobLog polSettleBatchJob() throws ApplicationException {
        // The number is declared outside the try so the catch can name the policy that was being
        // processed when the exception was thrown.
        String polPolicyNo="";
        List<PolPolicy> polPolicyList = polPolicyService.getAll();
        for (PolPolicy polPolicy : polPolicyList) {
            log.debug("start SettleBatchJob polPolicy id = {}", polPolicy.getId());
            try {
                polPolicyNo = polPolicy.getPolicyNo();
                polValidator.batchSettleValidate(polPolicy);
                saveAndAddToQueue(buildBatchJobLog(new BatchJobLog(), BatchJobStatus.PROCESS, InsuredModule.nb, "POL_SETTLE",
                    "polSettleBatchJob", "polSettleBatchJob done. polPolicy policyNo: " + polPolicyNo, true));
                // Only a policy in status S whose liability flag is null or false is settled.
                // Setting the flag and saving it stops later runs from settling the same policy
                // again. For example, S with a null flag is settled, S with true is skipped, and
                // any other status is skipped.
                if (PolStatus.S.equals(polPolicy.getPolStatus()) && (polPolicy.getIsLiaSettle() == null || !polPolicy.getIsLiaSettle())) {
                    guildSettleService.settle(polPolicy);
                    polPolicy.setIsLiaSettle(true);
                    polPolicyService.save(polPolicy);
                }
            } catch (Exception e) {
                List<Message> msgList = new ArrayList<>();
                msgList.add(new Message("serviceCode", "POL_SETTLE"));
                msgList.add(new Message("serviceName", "polSettleBatchJob"));
                msgList.add(new Message("message",
                                "polPolicy.policyNo: " + polPolicyNo + ", errMsg: [" + e.getClass().getSimpleName() + "] " + e
                                    .getMessage()));
                throw new ApplicationException("", msgList);
            }
        }
        return buildBatchJobLog(new BatchJobLog(), BatchJobStatus.PROCESS, InsuredModule.nb, "POL_SETTLE",
            "polSettleBatchJob", "All polpolicy polSettleBatchJob finished", true);
    }


    /**
     * The method is package-private so BatchJobLogService can record logs through the same path.
     * The log is saved first, then queued, then listed.
     */
    void saveAndAddToQueue(BatchJobLog batchJobLog) {
        try {
            save(batchJobLog);
            linkedBlockingQueue.add(batchJobLog);
            currentLogs.add(batchJobLog);
        } catch (IllegalStateException e) {
            //由於queue 大小移除其他訊息
            linkedBlockingQueue.clear();
            // The full queue is emptied so that the newest log is always queued, while currentLogs
            // keeps every entry.
            linkedBlockingQueue.add(batchJobLog);
            currentLogs.add(batchJobLog);
        }
    }

    /**
     * The method sets each field on the given instance and returns that same object.
     */
    private BatchJobLog buildBatchJobLog(BatchJobLog batchJobLog, BatchJobStatus batchJobStatus, InsuredModule insuredModule,
                                         String serviceCode, String serviceName, String message, boolean isShown) {
        batchJobLog.setBatchJobStatus(batchJobStatus);
        batchJobLog.setModule(insuredModule);
        batchJobLog.setServiceCode(serviceCode);
        batchJobLog.setServiceName(serviceName);
        batchJobLog.setMessage(message);
        batchJobLog.setShown(isShown);
        return batchJobLog;
    }

}
