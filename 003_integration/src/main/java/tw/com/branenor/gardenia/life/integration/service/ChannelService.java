/*
 * Provides CRUD for channel records, plus a listing limited to the three channel types used here.
 */
package tw.com.branenor.gardenia.life.integration.service;

import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.ChannelDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Channel;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

/**
 * 通路檔服務介面, CRUD
 *
 */
@Service
public class ChannelService extends GenericIntegrationService<As400Channel, String> {

  @Autowired
  private ChannelDao dao;

  @Override
  public GenericIntegrationDao<As400Channel, String> getDao() {
    return dao;
  }
  
  /**
   * 取得指定 CHANNEL_CODE2 類型的通路列表, 並按 CHANNEL_CODE 排序
   * 
   * @return a {@link List} of {@link As400Channel}
   */
  public List<As400Channel> getChannels() {
    // Only channels whose CHANNEL_CODE2 is AGY, BROKER or BANC are returned, ordered by channel
    // code ascending; a new type has to be added to this list to appear.
    return dao.findByChannelCode2InOrderByChannelCodeAsc(Lists.newArrayList(new String[] {"AGY", "BROKER", "BANC"}));
  }
}
