/*
 * Generic base repository for GardeniaEntity types with Long ids; @NoRepositoryBean stops Spring
 * Data from building a bean for it.
 */
package tw.com.branenor.gardenia.life.data.common.dao;

import org.springframework.data.repository.NoRepositoryBean;

import tw.com.branenor.data.dao.GenericCrudDao;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

@NoRepositoryBean
public interface GardeniaDao<T extends GardeniaEntity>
    extends GenericCrudDao<T, Long> {

}
