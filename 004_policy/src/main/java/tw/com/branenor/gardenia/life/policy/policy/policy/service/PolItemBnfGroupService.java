/*
 * Stores benefit-group rows for policy items through the injected DAO and turns one group's five
 * fixed code/amount slots into insured-item benefit records linked to a given insured item.
 */
package tw.com.branenor.gardenia.life.policy.policy.policy.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.policy.dao.PolItemBnfGroupDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItemBnf;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItem;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolItemBnfGroup;

@Service
public class PolItemBnfGroupService extends AbstractGardeniaService<PolItemBnfGroup>{

	/**
	 * Returned by getDao, so the operations inherited from AbstractGardeniaService run against
	 * this DAO.
	 */
	@Autowired
	private PolItemBnfGroupDao dao;
	
	@Override
	public GardeniaDao<PolItemBnfGroup> getDao() {
		return dao;
	}

	/**
	 * Hands the whole item list to the DAO in one query and returns its Optional result unchanged.
	 */
	public Optional<List<PolItemBnfGroup>> findByPolItemIn(List<PolItem> polItem) {
		return dao.findByPolItemIn(polItem);
	}
	
	/**
	 * Each of the five slots produces a record only when its code is non-null, and the records
	 * keep slot order. The amount is copied as is, even when null. For example, codes set in slots
	 * 1 and 3 only give two records, slot 1's first. All five codes null gives an empty list.
	 * Every record points back to polInsuredItem.
	 */
	public List<PolInsuredItemBnf> convertToInsuredItemBnf(PolItemBnfGroup polItemBnfGroup, PolInsuredItem polInsuredItem) {
		List<PolInsuredItemBnf> polInsuredItemBnfs = new ArrayList<>();
		if (polItemBnfGroup.getBnfCode1() != null) {
			PolInsuredItemBnf polInsuredItemBnf = new PolInsuredItemBnf();
			polInsuredItemBnf.setCode(polItemBnfGroup.getBnfCode1());
			polInsuredItemBnf.setInsAmount(polItemBnfGroup.getInsAmount1());
			polInsuredItemBnf.setPolInsuredItem(polInsuredItem);
			polInsuredItemBnfs.add(polInsuredItemBnf);
		}
		if (polItemBnfGroup.getBnfCode2() != null) {
			PolInsuredItemBnf polInsuredItemBnf = new PolInsuredItemBnf();
			polInsuredItemBnf.setCode(polItemBnfGroup.getBnfCode2());
			polInsuredItemBnf.setInsAmount(polItemBnfGroup.getInsAmount2());
			polInsuredItemBnf.setPolInsuredItem(polInsuredItem);
			polInsuredItemBnfs.add(polInsuredItemBnf);
		}
		if (polItemBnfGroup.getBnfCode3() != null) {
			PolInsuredItemBnf polInsuredItemBnf = new PolInsuredItemBnf();
			polInsuredItemBnf.setCode(polItemBnfGroup.getBnfCode3());
			polInsuredItemBnf.setInsAmount(polItemBnfGroup.getInsAmount3());
			polInsuredItemBnf.setPolInsuredItem(polInsuredItem);
			polInsuredItemBnfs.add(polInsuredItemBnf);
		}
		if (polItemBnfGroup.getBnfCode4() != null) {
			PolInsuredItemBnf polInsuredItemBnf = new PolInsuredItemBnf();
			polInsuredItemBnf.setCode(polItemBnfGroup.getBnfCode4());
			polInsuredItemBnf.setInsAmount(polItemBnfGroup.getInsAmount4());
			polInsuredItemBnf.setPolInsuredItem(polInsuredItem);
			polInsuredItemBnfs.add(polInsuredItemBnf);
		}
		if (polItemBnfGroup.getBnfCode5() != null) {
			PolInsuredItemBnf polInsuredItemBnf = new PolInsuredItemBnf();
			polInsuredItemBnf.setCode(polItemBnfGroup.getBnfCode5());
			polInsuredItemBnf.setInsAmount(polItemBnfGroup.getInsAmount5());
			polInsuredItemBnf.setPolInsuredItem(polInsuredItem);
			polInsuredItemBnfs.add(polInsuredItemBnf);
		}
		return polInsuredItemBnfs;
	}

}
