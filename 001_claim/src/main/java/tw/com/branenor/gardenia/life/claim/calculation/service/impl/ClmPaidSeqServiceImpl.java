/*
 * Stores a claim registration's edited calculation results and records them as a new estimate
 * round under the registration's paid sequence 1. insertOrUpdate loads the stored registration and
 * replaces its results with the form's. It then appends the remarks returned by the registration
 * service, sets the status to ESTIMATING/DEFAULT and saves. Next it creates paid sequence 1 with
 * round 1 if the registration has no paid sequence, or appends the results to sequence 1 as the
 * next round. The other methods look up one paid sequence by registration and sequence number.
 */
package tw.com.branenor.gardenia.life.claim.calculation.service.impl;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.gardenia.life.claim.calculation.service.ClmPaidSeqService;
import tw.com.branenor.gardenia.life.claim.common.service.ClmRegistrationService;
import tw.com.branenor.gardenia.life.data.claim.calculation.dao.ClmPaidSeqDao;
import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmCalculationResult;
import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmEstimated;
import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmPaidSeq;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmStatus;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmSubStatus;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;

@Service
public class ClmPaidSeqServiceImpl extends AbstractGardeniaService<ClmPaidSeq> implements ClmPaidSeqService {

  @Autowired
  private ClmPaidSeqDao dao;

  @Autowired
  private ClmRegistrationService clmRegistrationService;

  @Override
  public GardeniaDao<ClmPaidSeq> getDao() {
    return dao;
  }

  @Override
  public ClmRegistration insertOrUpdate(ClmRegistration form) {
    // Throws NotFoundException carrying the form's id when no stored registration matches, before
    // anything is changed.
    ClmRegistration dbClmRegistration = clmRegistrationService.getOne(form.getId())
        .orElseThrow(() -> new NotFoundException("賠案受理資料不存在 id:" + form.getId()));

    // sync front-end clmCalculationResults to db
    dbClmRegistration.getClmCalculationResults().clear();
    // The loaded list is cleared and refilled in place, so the form's results fully replace the
    // stored ones. An empty form list removes them all.
    dbClmRegistration.getClmCalculationResults().addAll(form.getClmCalculationResults());

    // sync front-end clmRemarks to db
    dbClmRegistration.getClmRemarks().addAll(clmRegistrationService.checkInsertRemark(form, dbClmRegistration));

    dbClmRegistration.setStatus(ClmStatus.ESTIMATING);
    dbClmRegistration.setSubStatus(ClmSubStatus.DEFAULT);

    // The registration is saved before any paid sequence is touched. The estimates below are built
    // from the same list, so they mirror the form's results.
    clmRegistrationService.save(dbClmRegistration);

    // Any paid sequence counts here; when there is none, a new sequence 1 holding estimate round 1
    // is created.
    if (dao.countByClmRegistration(dbClmRegistration) == 0) {
      ClmPaidSeq clmPaidSeq = new ClmPaidSeq();
      clmPaidSeq.setPaidSeq(1);
      clmPaidSeq.setClmRegistration(dbClmRegistration);
      clmPaidSeq.setClmEstimateds(convertResultToEstimated(dbClmRegistration.getClmCalculationResults(), clmPaidSeq, 1));

      dao.save(clmPaidSeq);
    } else {
      ClmPaidSeq dbClmPaidSeq = dao.findByClmRegistrationAndPaidSeq(dbClmRegistration, 1);
      // The next round is the highest stored estimate round plus one. With rounds 1 and 2 stored,
      // the new estimates get 3; an empty list gives 1.
      int estimatedSeq = dbClmPaidSeq.getClmEstimateds().stream()
          .mapToInt(ClmEstimated::getEstimatedSeq)
          .max()
          .orElse(0) + 1;

      // Earlier rounds are kept; each call appends one complete set of the current results.
      dbClmPaidSeq.getClmEstimateds()
          .addAll(convertResultToEstimated(dbClmRegistration.getClmCalculationResults(), dbClmPaidSeq, estimatedSeq));

      dao.save(dbClmPaidSeq);
    }

    return dbClmRegistration;
  }

  @Override
  public ClmPaidSeq getByClmRegistrationIdAndPaidSeq(Long clmRegistrationId, Integer paidSeq) {
    return dao.findByClmRegistration_IdAndPaidSeq(clmRegistrationId, paidSeq);
  }

  @Override
  public ClmPaidSeq getByClmRegistrationAndPaidSeq(ClmRegistration clmRegistration, Integer paidSeq) {
    return dao.findByClmRegistrationAndPaidSeq(clmRegistration, paidSeq);
  }

  /**
   * Maps each calculation result to an estimate of the given round, dated today, copying benefit,
   * mapping, item status and currency. The estimated amount comes from the approval amount, not
   * the calculated amount.
   */
  private List<ClmEstimated> convertResultToEstimated(List<ClmCalculationResult> clmCalculationResults, ClmPaidSeq clmPaidSeq, Integer estimatedSeq) {
    return clmCalculationResults.stream()
        .map(clmCalculationResult -> {

          ClmEstimated clmEstimated = new ClmEstimated();
          clmEstimated.setClmPaidSeq(clmPaidSeq);
          clmEstimated.setEstimatedSeq(estimatedSeq);
          // LocalDate.now() takes the date in the JVM's default time zone.
          clmEstimated.setEstimatedDate(LocalDate.now());
          clmEstimated.setPolInsuredItemBnf(clmCalculationResult.getPolInsuredItemBnf());
          clmEstimated.setSetClmItemMapping(clmCalculationResult.getSetClmItemMapping());
          clmEstimated.setClmItemStatus(clmCalculationResult.getClmItemStatus());
          clmEstimated.setCurrency(clmCalculationResult.getCurrency());
          clmEstimated.setEstimatedAmount(clmCalculationResult.getApprovalAmount());

          return clmEstimated;
        }).collect(Collectors.toList());
  }
}
