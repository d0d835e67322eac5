/*
 * Validates a policy insured's beneficiaries before a new record is saved. The base class is given
 * the injected PolInsuredBenDao through getDao. validateSaveInsert runs the Bean Validation
 * validator on each beneficiary, using only the PolInsuredSave constraint group. It turns every
 * violation into a Message whose title names the beneficiary's sequence number, so callers can
 * show all problems at once instead of stopping at the first.
 */
package tw.com.branenor.gardenia.life.policy.policy.policy.service;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Validator;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.commons.message.Message;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.policy.dao.PolInsuredBenDao;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredBen;
import tw.com.branenor.gardenia.life.data.policy.policy.validation.PolInsuredValidation;

@Service
public class PolInsuredBenService extends AbstractGardeniaService<PolInsuredBen>{

	@Autowired
	private PolInsuredBenDao dao;
	
	@Autowired
	private Validator validator;
	
	@Override
	public GardeniaDao<PolInsuredBen> getDao() {
		return dao;
	}
	
	
	/**
	 * 執行新增儲存時檢核
	 * @param polInsured
	 * @return
	 */
	public List<Message> validateSaveInsert(PolInsured polInsured) {
		// Collects the results across all beneficiaries. A null or empty beneficiary list gives an
		// empty result, but polInsured itself must not be null.
		List<Message> messages = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(polInsured.getPolInsuredBens())) {
            // Each ConstraintViolation becomes one Message titled "序號 <seq> 受益人" with the
            // violation text. For example, two violations on the beneficiary with seq 2 add two
            // messages, both titled "序號 2 受益人".
            polInsured.getPolInsuredBens().stream()
                    .forEach(ben -> messages.addAll(validator.validate(ben, PolInsuredValidation.PolInsuredSave.class).stream()
                            .map(result -> new Message("序號 " + ben.getSeq() + " 受益人", result.getMessage()))
                            .collect(Collectors.toList())));
        }
        // An empty list means every beneficiary passed the save-group checks.
        return messages;
	}
	
	
}
