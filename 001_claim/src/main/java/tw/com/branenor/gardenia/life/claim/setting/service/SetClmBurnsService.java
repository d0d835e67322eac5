/*
 * Validates burn-claim settings on top of the shared code service. Each validator builds a fresh
 * list of field-labelled messages instead of throwing, so a caller can run both checks and merge
 * the results. An empty list means the check passed.
 */
package tw.com.branenor.gardenia.life.claim.setting.service;

import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.commons.message.Message;
import tw.com.branenor.gardenia.life.data.claim.enums.ClmBurnsRange;
import tw.com.branenor.gardenia.life.data.claim.setting.dao.SetClmBurnsDao;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmBurns;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;
import tw.com.branenor.gardenia.life.data.common.service.GardeniaCodeService;
import tw.com.branenor.gardenia.life.data.product.dao.PdtItemDao;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItem;
import tw.com.branenor.util.StringUtils;

@Service
public class SetClmBurnsService extends GardeniaCodeService<SetClmBurns> {
	
	@Autowired
	private SetClmBurnsDao dao;
	
	@Autowired
	private PdtItemDao pdtItemDao;

	@Override
	public GardeniaCodeDao<SetClmBurns> getDao() {
		return dao;
	}
	
	/**
	 * 選擇險種必須存在
	 */
	public List<Message> validatePdtItemIdExist(SetClmBurns form) {
		List<Message> messages = Lists.newArrayList();
		// A blank product-item id is not an error here. Only a non-blank value that matches no
		// product item adds a message, and that value is looked up as the product item's code.
		if (!StringUtils.isNullOrEmpty(form.getPdtItemId())) {
			PdtItem dbPdtItem = pdtItemDao.findByCode(form.getPdtItemId());
			if(dbPdtItem == null) {
				messages.add(new Message("險種", "險種不存在，請確認!"));
			}
		}
		return messages;
	}
	
	/**
	 * 選擇身體面積需輸入完整
	 */
	public List<Message> validateDegreet(SetClmBurns form) {
		List<Message> messages = Lists.newArrayList();
		// Only the BODY range needs the extra fields, and a null range yields no messages. Each
		// missing degree, area or area2 adds its own message, so a BODY form missing all three
		// gets three messages.
		if (ClmBurnsRange.BODY.equals(form.getRange())) {
			if(null == form.getDegree()) {
				messages.add(new Message("燒燙傷度數", "選擇體表面積必須選擇度數"));
			}
			if(null == form.getArea()) {
				messages.add(new Message("表面積1", "選擇體表面積必須輸入表面積1"));
			}
			if(null == form.getArea2()) {
				messages.add(new Message("表面積2", "選擇體表面積必須輸入表面積2"));
			}
		}
		return messages;
	}
}
