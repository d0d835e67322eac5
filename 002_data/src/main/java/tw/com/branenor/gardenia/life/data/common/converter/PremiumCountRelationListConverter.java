/*
 * JPA converter that builds on JoiningConverter and turns each stored token into a
 * PremiumCountRelation.
 */
package tw.com.branenor.gardenia.life.data.common.converter;

import javax.persistence.Converter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tw.com.branenor.data.jpa.converter.JoiningConverter;
import tw.com.branenor.gardenia.life.data.common.enums.PremiumCountRelation;
import tw.com.branenor.util.StringUtils;

@Converter
public class PremiumCountRelationListConverter extends JoiningConverter<PremiumCountRelation> {

  private static final Logger log = LoggerFactory.getLogger(PremiumCountRelationListConverter.class);
  
  @Override
  protected PremiumCountRelation toObject(String dbData) {
    // Each raw token is logged at debug level before parsing, so a value that fails can be found
    // in the logs.
    log.debug("PremiumCountRelationListConverter dbData={}", dbData);
    // A blank token or the literal text "null" gives null; any other unknown token makes valueOf
    // throw IllegalArgumentException.
    if (!StringUtils.isNullOrEmpty(dbData) && !"null".equals(dbData)) {
      return PremiumCountRelation.valueOf(dbData);
    }
    return null;
  }

}
