/*
 * Looks up disability-type records through the injected DisabilityTypeDao, which getDao also hands
 * to the GenericIntegrationService base for its shared operations.
 */
package tw.com.branenor.gardenia.life.integration.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.DisabilityTypeDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400DisabilityType;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Service
public class DisabilityTypeService extends GenericIntegrationService<As400DisabilityType, String> {

	@Autowired
	private DisabilityTypeDao dao;

	@Override
	public GenericIntegrationDao<As400DisabilityType, String> getDao() {
		return dao;
	}
	
	/**
	 * Matches the code as a substring anywhere in the stored code, with results sorted by code in
	 * ascending order.
	 */
	public List<As400DisabilityType> getByCodeLike(String code) {
		return dao.findByCodeContainingOrderByCodeAsc(code);
	}
	
	/**
	 * True exactly when findByCode returns a record, so this works as an existence check for a
	 * code.
	 */
	public boolean checkDisabilityTypeCode(String code) {
		return dao.findByCode(code) != null;
	}
	
}
