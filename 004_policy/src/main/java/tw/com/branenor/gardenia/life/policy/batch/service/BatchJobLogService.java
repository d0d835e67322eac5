/*
 * Starts a batch run: it clears the in-memory list of current logs, hides the logs the previous
 * run left shown, and records an init log and a start log. It then runs BatchJobService.batchJob
 * on a new thread. If any of the previous shown logs has FAIL status, the run resumes from that
 * log's module; otherwise it starts from qot. Every log goes through
 * BatchJobService.saveAndAddToQueue, which stores it, queues it and appends it to the current
 * list.
 */
package tw.com.branenor.gardenia.life.policy.batch.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.batch.dao.BatchJobLogDao;
import tw.com.branenor.gardenia.life.data.batch.entity.BatchJobLog;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.BatchJobStatus;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;

@Service
public class BatchJobLogService extends AbstractGardeniaService<BatchJobLog> {

    @Autowired
    private BatchJobLogDao dao;

    @Autowired
    private BatchJobService batchJobService;

    @Override
    public GardeniaDao<BatchJobLog> getDao() {
        return dao;
    }

    public List<BatchJobLog> findByIsShownOrderByIdAsc(boolean isShown) {
        return dao.findByIsShownOrderByIdAsc(isShown);
    }

    public void executeBatch() {

        // Clearing comes first so the current list holds only this run's entries.
        batchJobService.getCurrentLogs().clear();

        // This is fetched before the shown init log below is saved, so the init log is not hidden
        // along with the previous run's logs.
        List<BatchJobLog> lastLogs = findByIsShownOrderByIdAsc(true);

        batchJobService.saveAndAddToQueue(buildBatchJobLog(new BatchJobLog(), BatchJobStatus.PROCESS, InsuredModule.all, "BATCH_INIT", "initBatchJob", "初始化批次作業中...", true));
        lastLogs.forEach(lastLog -> lastLog.setShown(false));
        save(lastLogs);

        // If several previous logs failed, findAny may return any one of them. For example, if the
        // last run failed in clm, the new run restarts at clm and skips qot and nb.
        BatchJobLog lastErrLog = lastLogs.stream().filter(batchJobLog -> BatchJobStatus.FAIL.equals(batchJobLog.getBatchJobStatus())).findAny().orElse(null);
        if (lastErrLog != null) {
            Thread batchThread = new Thread(() -> {
                batchJobService.batchJob(lastErrLog.getModule());
            });
            // The start log is saved on this thread before the batch thread starts, so it comes
            // before the batch's own logs.
            batchJobService.saveAndAddToQueue(buildBatchJobLog(new BatchJobLog(), BatchJobStatus.PROCESS, InsuredModule.all, "BATCH_EXEC", "executeBatch", "已完成初始化，批次作業開始", true));
            batchThread.start();
        } else {
            Thread batchThread = new Thread(() -> {
                batchJobService.batchJob(InsuredModule.qot);
            });
            batchJobService.saveAndAddToQueue(buildBatchJobLog(new BatchJobLog(), BatchJobStatus.PROCESS, InsuredModule.all, "BATCH_EXEC", "executeBatch", "已完成初始化，批次作業開始", true));
            batchThread.start();
        }
    }

    /**
     * The instance passed in is filled and returned, not copied.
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
