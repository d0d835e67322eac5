/*
 * JPA converter that writes a list of SetClmApplyItem entities as one column of comma-joined ids.
 * It rebuilds the list by loading those ids through the SetClmApplyItemDao bean taken from the
 * application context.
 */
package tw.com.branenor.gardenia.life.data.claim.converter;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.apache.commons.lang3.StringUtils;

import tw.com.branenor.data.entity.GenericEntity;
import tw.com.branenor.gardenia.life.data.claim.setting.dao.SetClmApplyItemDao;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmApplyItem;
import tw.com.branenor.gardenia.life.data.common.utils.ApplicationContextProvider;

@Converter
public class ClmApplyItemToCommaSplitConverter implements AttributeConverter<List<SetClmApplyItem>, String> {

	@Override
	public String convertToDatabaseColumn(List<SetClmApplyItem> attribute) {
		// A null list gives a null column and an empty list gives an empty string; items with ids
		// 3 and 7 give "3,7".
		return Optional.ofNullable(attribute)
				.map(attr -> attr.stream()
						.map(GenericEntity::getId)
						.map(String::valueOf)
						.collect(Collectors.joining(",")))
				.orElse(null);
	}

	@Override
	public List<SetClmApplyItem> convertToEntityAttribute(String dbData) {
		// Blank text gives null, not an empty list; "3,7" becomes 3L and 7L for findAll, while "3,
		// 7" throws NumberFormatException on " 7". The DAO is looked up on each call, so the
		// context must be running.
		return Optional.ofNullable(StringUtils.trimToNull(dbData))
				.map(dbDt -> Stream.of(dbDt.split(","))
						.map(Long::parseLong)
						.collect(Collectors.collectingAndThen(Collectors.toList(), ApplicationContextProvider
								.getContext()
								.getBean(SetClmApplyItemDao.class)::findAll)))
				.orElse(null);
	}

}
