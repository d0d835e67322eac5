package tw.com.branenor.gardenia.life.data.claim.calculation.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmEstimated;
import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmPaidSeq;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;

/**
 * 理賠預估額明細檔(C_ETMT)
 *
 */
public interface ClmEstimatedDao extends GardeniaDao<ClmEstimated>{

  /**
   * 由C_PD_SEQ.ID找出預估檔資料
   * @param paidSeqID C_PD_SEQ.ID
   * @return
   */
  public List<ClmEstimated> findByClmPaidSeq_Id(Long paidSeqID);
  
  /**
   * 由C_PD_SEQ找出預估檔資料
   * @param paidSeq C_PD_SEQ
   * @return
   */
  public List<ClmEstimated> findByClmPaidSeq(ClmPaidSeq paidSeq);
  
  /**
   * 由C_PD_SEQ.ID及預估檔流水號找出預估檔資料
   * @param paidSeqID C_PD_SEQ.ID
   * @param seq 預估檔流水號
   * @return
   */
  public List<ClmEstimated> findByClmPaidSeq_IdAndEstimatedSeq(Long paidSeqID , Integer seq);
  
  /**
   * 由C_PD_SEQ、預估流水號找出預估檔資料
   * @param paidSeq C_PD_SEQ
   * @param seq 預估檔流水號
   * @return
   */
  public List<ClmEstimated> findByClmPaidSeqAndEstimatedSeq(ClmPaidSeq paidSeq , Integer seq);
  


}
