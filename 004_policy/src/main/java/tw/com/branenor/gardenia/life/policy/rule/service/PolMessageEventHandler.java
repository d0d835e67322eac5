/*
 * Persists a rule message event as a stored message and logs it. accept copies the event's code,
 * text and attribute-map values into a PolMessage marked final and saves it through the injected
 * DAO, unless the event's type is warning.
 */
package tw.com.branenor.gardenia.life.policy.rule.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import tw.com.branenor.domain.rule.event.MessageEvent;
import tw.com.branenor.gardenia.life.data.common.enums.MessageType;
import tw.com.branenor.gardenia.life.data.rule.dao.PolMessageDao;
import tw.com.branenor.gardenia.life.data.rule.entity.PolMessage;

public class PolMessageEventHandler {

	private static final Logger log = LoggerFactory.getLogger(PolMessageEventHandler.class);
	@Autowired
	private PolMessageDao dao;

	public void accept(MessageEvent event, String msg) {
		// Warning events skip the save and are only logged; every other message type is stored.
		if (!event.get("messageType").equals(MessageType.warning)) {
			PolMessage polMessage = new PolMessage();
			polMessage.setCode(event.getMessageCode());
			polMessage.setMessage(event.getMessage());
			polMessage.setIsFinal(true);
			polMessage.setVersion((Integer) event.get("version"));
			polMessage.setMessageType((MessageType) event.get("messageType"));
			polMessage.setPolicyId((Long) event.get("policyId"));
			polMessage.setInsuredId((Long) event.get("insuredId"));
			polMessage.setItemId((Long) event.get("itemId"));
			dao.save(polMessage);
		}
		// Logs every event, saved or not, together with the separately passed msg text, which is
		// never stored.
		log.debug("Mes sageCode: {}, Args: {}, Message: {}", event.getMessageCode(), event.getArgs(), msg);
	}
}
