// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.data.jpa.converter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.persistence.AttributeConverter;

/** Stores a list as its elements joined with commas; reads each part back through toObject. */
public abstract class JoiningConverter<T> implements AttributeConverter<List<T>, String> {

  private static final String DELIMITER = ",";

  @Override
  public String convertToDatabaseColumn(List<T> attribute) {
    return attribute == null ? null : attribute.stream().map(Objects::toString).collect(Collectors.joining(DELIMITER));
  }

  @Override
  public List<T> convertToEntityAttribute(String dbData) {
    if (dbData == null || dbData.isEmpty()) {
      return dbData == null ? null : new ArrayList<>();
    }
    return Arrays.stream(dbData.split(DELIMITER, -1)).map(this::toObject).collect(Collectors.toList());
  }

  protected abstract T toObject(String dbData);
}
