/*
 * Data access for stored formula expressions; FormulaBuilder loads them through findByCode.
 */
package tw.com.branenor.gardenia.life.data.calculation.dao;

import tw.com.branenor.gardenia.life.data.calculation.entity.FormulaExpression;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaCodeDao;

public interface FormulaExpressionDao extends GardeniaCodeDao<FormulaExpression> {

}
