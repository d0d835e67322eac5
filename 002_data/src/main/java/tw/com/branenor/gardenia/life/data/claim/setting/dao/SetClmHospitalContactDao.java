package tw.com.branenor.gardenia.life.data.claim.setting.dao;

import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmHospitalContact;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;

/**
 * 理賠醫院聯絡人檔
 *
 */
public interface SetClmHospitalContactDao extends GardeniaDao<SetClmHospitalContact> {

}
