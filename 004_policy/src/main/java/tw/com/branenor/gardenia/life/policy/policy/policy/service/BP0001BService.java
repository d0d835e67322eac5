/*
 * Gives BP0001B entities the generic operations of AbstractGardeniaService by returning the
 * injected BP0001BDao from getDao, which the base class uses for its data access.
 */
package tw.com.branenor.gardenia.life.policy.policy.policy.service;

import org.springframework.beans.factory.annotation.Autowired;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.batch.dao.BP0001BDao;
import tw.com.branenor.gardenia.life.data.policy.batch.entity.BP0001B;

public class BP0001BService extends AbstractGardeniaService<BP0001B> {

    @Autowired
    BP0001BDao dao;

    @Override
    public GardeniaDao<BP0001B> getDao() {
        return dao;
    }
}
