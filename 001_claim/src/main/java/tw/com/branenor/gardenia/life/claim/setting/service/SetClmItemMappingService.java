/*
 * Provides item-mapping settings through the generic service base by supplying its DAO, and adds
 * one lookup by product item code.
 */
package tw.com.branenor.gardenia.life.claim.setting.service;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.claim.setting.dao.SetClmItemMappingDao;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmItemMapping;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;

@Service
public class SetClmItemMappingService extends AbstractGardeniaService<SetClmItemMapping> {
	  
  @Autowired private SetClmItemMappingDao dao;
  
  @Override
  public GardeniaDao<SetClmItemMapping> getDao() {
    return dao;
  }
  
  /**
   * Returns the mappings whose pdtItemBnf's pdtItem has a code in codes, following the property
   * path that the DAO method's name spells out.
   */
  public List<SetClmItemMapping> getByPdtItemCodeIn(Collection<String> codes) {
  	return dao.findByPdtItemBnf_PdtItem_CodeIn(codes);
  }
}
