/*
 * Exposes hospital contact settings through the generic AbstractGardeniaService base, which this
 * class configures only by supplying its DAO. It is not a code service and adds no uniqueness
 * checks or queries of its own.
 */
package tw.com.branenor.gardenia.life.claim.setting.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.claim.setting.dao.SetClmHospitalContactDao;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmHospitalContact;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;

@Service
public class SetClmHospitalContactService extends AbstractGardeniaService<SetClmHospitalContact> {

	@Autowired
	private SetClmHospitalContactDao dao;

	@Override
	public GardeniaDao<SetClmHospitalContact> getDao() {
		return dao;
	}

}
