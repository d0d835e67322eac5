/*
 * Repository for As400Channel rows keyed by a String id, with a batch lookup by secondary channel
 * code.
 */
package tw.com.branenor.gardenia.life.data.integration.dao;

import java.util.List;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Channel;

public interface ChannelDao extends GenericIntegrationDao<As400Channel, String> {

	/**
	 * Selects rows whose channelCode2 is in the given list and sorts them ascending by
	 * channelCode, not channelCode2.
	 */
	List<As400Channel> findByChannelCode2InOrderByChannelCodeAsc(List<String> channelCodes);

}
