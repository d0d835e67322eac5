package tw.com.branenor.gardenia.life.data.policy.common.dao;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;
import tw.com.branenor.gardenia.life.data.policy.common.entity.SequenceNumber;

public interface SequenceNumberDao extends GardeniaDao<SequenceNumber>{
	
	SequenceNumber findByModuleAndOfficeAndYearAndChannelSource(InsuredModule module,String office,int year,String channelSource);

	SequenceNumber findByModuleAndYear(InsuredModule module, int year);

}
