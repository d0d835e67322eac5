package tw.com.branenor.gardenia.life.data.claim.calculation.dao;

import tw.com.branenor.gardenia.life.data.claim.calculation.entity.ClmCalculationResult;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;

/**
 * 理賠試算結果檔(C_CAL_RST)
 *
 */
public interface ClmCalculationResultDao extends GardeniaDao<ClmCalculationResult>{

}
