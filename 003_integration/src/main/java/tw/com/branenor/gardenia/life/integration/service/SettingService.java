/*
 * Reads setting rows through the injected SettingDao, which getDao also gives to the
 * GenericIntegrationService base.
 */
package tw.com.branenor.gardenia.life.integration.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.SettingDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Setting;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400SettingPk;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Service
public class SettingService extends GenericIntegrationService<As400Setting, As400SettingPk> {

	@Autowired
	private SettingDao dao;

	@Override
	public GenericIntegrationDao<As400Setting, As400SettingPk> getDao() {
		return dao;
	}
	
	/**
	 * Passes the argument to findByCode, so the lookup is on the code column; it returns a list,
	 * so several rows may match.
	 */
	public List<As400Setting> getByParam1(String code) {
		return dao.findByCode(code);
	}
	
}
