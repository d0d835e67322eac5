/*
 * JPA converter that builds on JoiningConverter and turns each stored token into a Relation.
 */
package tw.com.branenor.gardenia.life.data.common.converter;

import javax.persistence.Converter;

import tw.com.branenor.data.jpa.converter.JoiningConverter;
import tw.com.branenor.gardenia.life.data.common.enums.Relation;
import tw.com.branenor.util.StringUtils;

@Converter
public class RelationListConverter extends JoiningConverter<Relation> {

  @Override
  protected Relation toObject(String dbData) {
    // A blank token or the literal text "null" gives null; any other unknown token makes valueOf
    // throw IllegalArgumentException.
    if (!StringUtils.isNullOrEmpty(dbData) && !"null".equals(dbData)) {
      return Relation.valueOf(dbData);
    }
    return null;
  }

}
