/*
 * Deletes the PolInsuredLia records of one insured that carry a given liaiid. The other operations
 * come from AbstractGardeniaService, which reaches storage through the PolInsuredLiaDao returned
 * by getDao.
 */
package tw.com.branenor.gardenia.life.policy.policy.policy.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.policy.dao.PolInsuredLiaDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredLia;

@Service
public class PolInsuredLiaService extends AbstractGardeniaService<PolInsuredLia> {
	
	@Autowired
	private PolInsuredLiaDao dao;
	
	@Override
	public GardeniaDao<PolInsuredLia> getDao() {
		return dao;
	}
	
	/**
	 * 根據被保險人及 liaiid 刪除資料
	 * @param polInsured
	 * @param liaiid
	 */
	public void deleteByPolInsuredAndLiaiid(PolInsured polInsured, String liaiid) {
		// Both the insured and liaiid are passed on, so only records matching both conditions are
		// targeted.
		dao.deleteByPolInsuredAndLiaiid(polInsured, liaiid);
	}

}
