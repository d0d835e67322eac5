/*
 * Reads estimated claim amounts through the injected DAO, filtering by paid sequence (entity or
 * id) and optionally by estimate round. getClmEstimatedModels turns each estimate into a display
 * model. It copies matching properties, then adds the policy number and insured item code, reached
 * by walking from benefit to item to insured to policy.
 */
package tw.com.branenor.gardenia.life.claim.calculation.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.claim.calculation.service.ClmEstimatedService;
import tw.com.branenor.gardenia.life.data.claim.calculation.dao.ClmEstimatedDao;
import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmEstimated;
import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmPaidSeq;
import tw.com.branenor.gardenia.life.data.claim.calculation.vo.ClmEstimatedModel;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.util.BeanUtils;

@Service
public class ClmEstimatedServiceImpl extends AbstractGardeniaService<ClmEstimated> implements ClmEstimatedService {
  private final static Logger log = LoggerFactory.getLogger(ClmEstimatedServiceImpl.class);

  @Autowired
  private ClmEstimatedDao dao;

  /**
   * Supplies this DAO to the operations inherited from the base service.
   */
  @Override
  public GardeniaDao<ClmEstimated> getDao() {
    return dao;
  }

  @Override
  public List<ClmEstimated> getByClmPaidSeqId(Long id) {
    return dao.findByClmPaidSeq_Id(id);
  }

  @Override
  public List<ClmEstimated> getByClmPaidSeq(ClmPaidSeq clmPaidSeq) {
    return dao.findByClmPaidSeq(clmPaidSeq);
  }

  @Override
  public List<ClmEstimatedModel> getClmEstimatedModels(Long clmPaidSeqId, Integer estimatedSeq) {
    // Runs the same query as getClmEstimateds; the size is logged at debug level only.
    List<ClmEstimated> clmEstimateds = dao.findByClmPaidSeq_IdAndEstimatedSeq(clmPaidSeqId, estimatedSeq);
    log.debug("clmEstimateds.size:{}", clmEstimateds.size());
    return clmEstimateds.stream().map(clmEstimated -> {
      ClmEstimatedModel clmEstimatedModel = new ClmEstimatedModel();
      // Copies same-named properties first, so the two setters below decide the final policy
      // number and item code.
      BeanUtils.copyProperties(clmEstimated, clmEstimatedModel);
      // Each estimate needs a benefit with a full chain up to its policy; a null link anywhere
      // throws NullPointerException.
      clmEstimatedModel.setPolicyNo(clmEstimated.getPolInsuredItemBnf().getPolInsuredItem().getPolInsured().getPolPolicy().getPolicyNo());
      clmEstimatedModel.setPolInsuredItemCode(clmEstimated.getPolInsuredItemBnf().getPolInsuredItem().getCode());
      return clmEstimatedModel;
    }).collect(Collectors.toList());
  }

  @Override
  public List<ClmEstimated> getClmEstimateds(Long clmPaidSeqId, Integer estimatedSeq) {
    return dao.findByClmPaidSeq_IdAndEstimatedSeq(clmPaidSeqId, estimatedSeq);
  }

}
