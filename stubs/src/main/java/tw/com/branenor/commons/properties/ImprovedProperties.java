// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.commons.properties;

import java.util.Optional;
import java.util.Properties;

public class ImprovedProperties extends Properties {

  public Optional<String> tryProperty(String key) {
    return Optional.ofNullable(getProperty(key));
  }
}
