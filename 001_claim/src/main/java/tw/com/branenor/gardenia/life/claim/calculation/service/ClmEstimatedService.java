/*
 * Declares lookups of estimated claim amounts for a paid sequence. They filter by the sequence's
 * id or entity, or by sequence id plus estimate round, and return either entities or view models.
 */
package tw.com.branenor.gardenia.life.claim.calculation.service;

import java.util.List;

import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmEstimated;
import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmPaidSeq;
import tw.com.branenor.gardenia.life.data.claim.calculation.vo.ClmEstimatedModel;
import tw.com.branenor.gardenia.life.data.common.service.GardeniaService;

public interface ClmEstimatedService extends GardeniaService<ClmEstimated> {

  List<ClmEstimated> getByClmPaidSeqId(Long id);

  List<ClmEstimated> getByClmPaidSeq(ClmPaidSeq clmPaidSeq);

  /**
   * Uses the same filter as getClmEstimateds, but returns display models instead of entities.
   */
  List<ClmEstimatedModel> getClmEstimatedModels(Long clmPaidSeqId, Integer estimatedSeq);

  List<ClmEstimated> getClmEstimateds(Long clmPaidSeqId, Integer estimatedSeq);
  
}
