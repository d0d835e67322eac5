/*
 * Looks up PolInsuredItemBnf records for one insured person within one policy. The lookup matches
 * the record's code, the insured's idNo and the policy's policyNo, which the DAO methods reach
 * through the linked insured item, insured and policy. One method takes a single code and returns
 * one record. The other takes a collection of codes and returns a list.
 */
package tw.com.branenor.gardenia.life.policy.policy.policy.service;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.policy.dao.PolInsuredItemBnfDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItemBnf;

@Service
public class PolInsuredItemBnfService extends AbstractGardeniaService<PolInsuredItemBnf>{

	@Autowired
	private PolInsuredItemBnfDao dao;
	
	@Override
	public GardeniaDao<PolInsuredItemBnf> getDao() {
		return dao;
	}

	/**
	 * 取得符合代碼、被保險人ID、保單號碼之資料
	 * @param code
	 * @param idNo
	 * @param policyNo
	 * @return
	 */
	public PolInsuredItemBnf getByCodeAndIdNoAndPolicyNo(String code, String idNo, String policyNo) {
		// Only the code, idNo and policyNo are passed on. What happens on no match or several
		// matches is decided by the DAO.
		return dao.findByCodeAndPolInsuredItem_PolInsured_IdNoAndPolInsuredItem_PolInsured_PolPolicy_PolicyNo(code, idNo, policyNo);
	}

	/**
	 * Same filter as the single-code lookup, but it matches any code in the given collection.
	 */
	public List<PolInsuredItemBnf> getByCodeInAndIdNoAndPolicyNo(Collection<String> codes, String idNo, String policyNo) {
		return dao.findByCodeInAndPolInsuredItem_PolInsured_IdNoAndPolInsuredItem_PolInsured_PolPolicy_PolicyNo(codes, idNo, policyNo);
	}
	
	
}
