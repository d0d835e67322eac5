/*
 * Spring Data repository for Demo entities keyed by Long, adding nothing to GenericCrudCodeDao.
 */
package tw.com.branenor.gardenia.life.data.demo.dao;

import tw.com.branenor.data.dao.GenericCrudCodeDao;
import tw.com.branenor.gardenia.life.data.demo.entity.Demo;

public interface DemoDao extends GenericCrudCodeDao<Demo, Long> {
}
