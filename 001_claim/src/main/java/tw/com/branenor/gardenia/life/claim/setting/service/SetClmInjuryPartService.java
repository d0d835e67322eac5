/*
 * Exposes injury-part settings through the shared code service by supplying only its DAO. It
 * overrides neither save nor requireUnique, so any duplicate-code handling is left to the base
 * class.
 */
package tw.com.branenor.gardenia.life.claim.setting.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.claim.setting.dao.SetClmInjuryPartDao;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmInjuryPart;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;
import tw.com.branenor.gardenia.life.data.common.service.GardeniaCodeService;

@Service
public class SetClmInjuryPartService extends GardeniaCodeService<SetClmInjuryPart> {
	
	@Autowired
	private SetClmInjuryPartDao dao;

	@Override
	public GardeniaCodeDao<SetClmInjuryPart> getDao() {
		return dao;
	}
	
}
