/*
 * Repository for As400Setting rows keyed by As400SettingPk, with a lookup of all settings under
 * one code.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import java.util.List;

import org.springframework.data.jpa.repository.Query;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Setting;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400SettingPk;

public interface SettingDao extends GenericIntegrationDao<As400Setting, As400SettingPk> {

	/**
	 * The query, not the method name, decides the filter: it matches param1 of the key only, so
	 * every setting sharing that code is returned.
	 */
	@Query("select s from As400Setting s where s.as400SettingPk.param1 = ?")
	List<As400Setting> findByCode(String code);

}
