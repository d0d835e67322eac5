/*
 * Declares lookups for the sequence counter row of a given key. Each lookup takes a pessimistic
 * write lock, so a concurrent caller waits until the current transaction ends.
 */
package tw.com.branenor.gardenia.life.data.policy.common.dao;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;
import tw.com.branenor.gardenia.life.data.policy.common.entity.SequenceNumber;

public interface SequenceNumberDao extends GardeniaDao<SequenceNumber>{
	
	@Lock(LockModeType.PESSIMISTIC_WRITE) // 鎖定流水號至交易結束, 同時的下一次取號須等本次提交
	SequenceNumber findByModuleAndOfficeAndYearAndChannelSource(InsuredModule module,String office,int year,String channelSource);

	/**
	 * Looks up by module and year only, and also takes the write lock.
	 */
	@Lock(LockModeType.PESSIMISTIC_WRITE)
	SequenceNumber findByModuleAndYear(InsuredModule module, int year);

}
