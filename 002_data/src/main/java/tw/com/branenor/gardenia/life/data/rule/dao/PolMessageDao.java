/*
 * Looks up PolMessage rows by code, policy, insured, final flag and message type; each method name
 * lists the properties it filters on, joined by AND, as Spring Data naming requires.
 */
package tw.com.branenor.gardenia.life.data.rule.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.MessageType;
import tw.com.branenor.gardenia.life.data.rule.entity.PolMessage;

public interface PolMessageDao extends GardeniaDao<PolMessage> {

  /**
   * Returns null when no row matches; more than one row with the code makes the call fail.
   */
  PolMessage findByCode(String code);
  
  List<PolMessage> findByPolicyId(Long policyId);
  
  List<PolMessage> findByPolicyIdAndIsFinal(Long policyId, Boolean isFinal);

  List<PolMessage> findByInsuredIdAndIsFinal(Long insuredId, Boolean isFinal);
  
  List<PolMessage> findByPolicyIdAndIsFinalAndMessageType(Long policyId, Boolean isFinal, MessageType messageType);

  List<PolMessage> findByPolicyIdAndIsFinalAndMessageTypeAndInsuredId(Long policyId, Boolean isFinal, MessageType messageType, Long insuredId);
  
  /**
   * Same filter as the method above, with results sorted by code, ascending.
   */
  List<PolMessage> findByPolicyIdAndIsFinalAndMessageTypeAndInsuredIdOrderByCodeAsc(Long policyId, Boolean isFinal, MessageType messageType, Long insuredId);
}
