package tw.com.branenor.gardenia.life.data.claim.calculation.dao;

import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmPaidSeq;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;

/**
 * The single-row lookups assume PD_SEQ is unique within one registration. Nothing in the
 * ClmPaidSeq mapping enforces that, so a duplicate pair would make them fail.
 */
public interface ClmPaidSeqDao extends GardeniaDao<ClmPaidSeq>{

  /**
   * 計算受理案件的理賠金給付檔資料筆數
   * @param registration 受理案件
   * @return 理賠金給付檔資料筆數
   */
  public Long countByClmRegistration(ClmRegistration registration);
  
  /**
   * 找出受理案件的理賠金給付檔資料
   * @param registrationId 受理案件id
   * @param paidSeq 理賠給付流水號
   * @return
   */
  public ClmPaidSeq findByClmRegistration_IdAndPaidSeq(Long registrationId , Integer paidSeq);
  
  /**
   * 找出受理案件的理賠金給付檔資料
   * @param registration 受理案件
   * @param paidSeq 理賠給付流水號
   * @return
   */
  public ClmPaidSeq findByClmRegistrationAndPaidSeq(ClmRegistration registration , Integer paidSeq);
  
}
