/*
 * JPA converter that builds on JoiningConverter and turns each stored token into an AmountType.
 */
package tw.com.branenor.gardenia.life.data.common.converter;

import javax.persistence.Converter;

import tw.com.branenor.data.jpa.converter.JoiningConverter;
import tw.com.branenor.gardenia.life.data.common.enums.AmountType;
import tw.com.branenor.util.StringUtils;

@Converter
public class AmountTypeListConverter extends JoiningConverter<AmountType> {

  @Override
  protected AmountType toObject(String dbData) {
    // A blank token or the literal text "null" gives null; any other unknown token makes valueOf
    // throw IllegalArgumentException.
    if (!StringUtils.isNullOrEmpty(dbData) && !"null".equals(dbData)) {
      return AmountType.valueOf(dbData);
    }
    return null;
  }

}
