/*
 * Looks up rule messages stored for a policy or an insured, and reports whether an insured is free
 * of final messages. The service passes the injected PolMessageDao to its generic base through
 * getDao and forwards both queries to it unchanged.
 */
package tw.com.branenor.gardenia.life.policy.policy.policy.service;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.MessageType;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.rule.dao.PolMessageDao;
import tw.com.branenor.gardenia.life.data.rule.entity.PolMessage;

@Service
public class PolMessageService extends AbstractGardeniaService<PolMessage> {

  private static final Logger log = LoggerFactory.getLogger(PolMessageService.class);

  @Autowired
  PolMessageDao dao;

  @Override
  public GardeniaDao<PolMessage> getDao() {
    return dao;
  }

  public List<PolMessage> findByPolicyIdAndIsFinalAndMessageType(
      Long policyId,
      Boolean isFinal,
      MessageType messageType) {
    return dao.findByPolicyIdAndIsFinalAndMessageType(policyId, isFinal, messageType);
  }
  
  public List<PolMessage> findByInsuredIdAndIsFinal(
	      Long insuredId,
	      Boolean isFinal) {
	    return dao.findByInsuredIdAndIsFinal(insuredId, isFinal);
	  }
  
  /**
   * Returns true only when the query for this insured's id with isFinal set to true finds nothing,
   * so any one final message makes it false; a null polInsured fails on getId.
   */
  public Boolean checkInsuredMessage(PolInsured polInsured) {

		return findByInsuredIdAndIsFinal(polInsured.getId(), true).isEmpty();

  }

  
}
