/*
 * Cache regions as enum constants, each with a status and an overridden method that builds its
 * Ehcache configuration.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import net.sf.ehcache.config.CacheConfiguration;
import net.sf.ehcache.config.PersistenceConfiguration;

import tw.com.branenor.commons.enums.CacheStorage;
import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.gardenia.life.data.common.constants.GardeniaConstants;

/**
 * CACHE的CONFIG
 */
public enum CacheStorageConfig implements CacheStorage, GardeniaConstants {
	
	/**
	 * AS400 快取
	 */	
	AS400(Status.ACTIVE){
		/**
		 * timeToIdleSeconds : 物件超過幾秒不使用清空
		 * timeToLiveSeconds : 物件最久存在幾秒清空(不論使用與否)
		 * maxEntriesLocalHeap : heap 上最多存放的筆數
		 */				
		public CacheConfiguration cacheConfiguration(){
			// Entries expire 600 seconds after creation whether used or not, so the equal idle
			// limit never removes one sooner. At most 1000 entries stay on heap, and none go to
			// disk.
			return new CacheConfiguration()
					.name("AS400")			
					.timeToIdleSeconds(600)
					.timeToLiveSeconds(600)
					.maxEntriesLocalHeap(1000)
					.persistence(new PersistenceConfiguration().strategy(PersistenceConfiguration.Strategy.NONE));
		}
	};
	
	/**
	 * Returned by getStatus for the CacheStorage contract; AS400 is created ACTIVE.
	 */
	private Status status;
	
	private CacheStorageConfig(Status status) {
		this.status = status;
	}

	@Override
	public Status getStatus() {
		return status;
	}
		
}
