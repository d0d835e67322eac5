package tw.com.branenor.gardenia.life.data.claim.common.dao;

import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmGuild;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;

/**
 * Data access for ClmGuild rows. Each row points to a ClmRegistration through C_RGST_ID, so all
 * rows of one registration can be removed together.
 */
public interface ClmGuildDao extends GardeniaDao<ClmGuild> {

  /**
   * 根據 {@link ClmRegistration} 物件刪除 {@link ClmGuild}
   * 
   * @param clmRegistration {@link ClmRegistration}
   */
  void deleteByClmRegistration(ClmRegistration clmRegistration);

}
