/*
 * Looks up occupation records, choosing the search by the shape of the input and falling back to
 * an exact code match when the first search finds nothing. It also offers a prefix search on the
 * code and an existence check.
 */
package tw.com.branenor.gardenia.life.integration.service;

import com.google.common.collect.Lists;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.OccupationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Occupation;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;
import tw.com.branenor.util.CollectionUtils;

@Service
public class OccupationService extends GenericIntegrationService<As400Occupation, String> {
	private static final Logger log = LoggerFactory.getLogger(OccupationService.class);

	@Autowired
	private OccupationDao dao;

	@Override
	public GenericIntegrationDao<As400Occupation, String> getDao() {
		return dao;
	}
	
	/**
	 * Digits-only input such as "123" is matched against the group A code, and any other input,
	 * such as "driver", is a substring search on the code description. If that search returns
	 * nothing, the input is tried as an exact occupation code. A null input throws
	 * NullPointerException at matches.
	 */
	public List<As400Occupation> getByOccupCode(String queryCondition) {
		log.debug("queryCondition={}", queryCondition);
		// This empty list is always replaced by the result of one of the two lookups below.
		List<As400Occupation> as400Occupation = Lists.newArrayList();
		if (queryCondition.matches("[0-9]+")) {
			as400Occupation = dao.findByOccupGroupACodeOrderByOccupCodeAsc(queryCondition);
		} else {
			as400Occupation = dao.findByOccupCodeDescContainingOrderByOccupCodeAsc(queryCondition);
		}
		if (CollectionUtils.isNullOrEmpty(as400Occupation)) {
			as400Occupation = dao.findByOccupCodeOrderByOccupCodeAsc(queryCondition);
		}
		
		log.debug("as400Occupation={}", as400Occupation);
		return as400Occupation;
	}
	
	/**
	 * Matches by prefix, so "12" returns every code starting with 12, sorted in ascending order.
	 */
	public List<As400Occupation> getByOccupCodeLike(String occupCode) {
		return dao.findByOccupCodeStartingWithOrderByOccupCodeAsc(occupCode);
	}
	
	/**
	 * True exactly when findByOccupCode returns a record for this code.
	 */
	public boolean checkOccupCode(String occupCode) {
		return dao.findByOccupCode(occupCode) != null;
	}
	
}
