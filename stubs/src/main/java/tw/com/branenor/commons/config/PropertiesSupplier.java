// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.commons.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.EnumMap;
import java.util.Map;

import tw.com.branenor.commons.enums.PropertiesDefinition;
import tw.com.branenor.commons.properties.ImprovedProperties;

/** Reads each property set once from its classpath resource. */
public class PropertiesSupplier {

  private final Map<PropertiesDefinition, ImprovedProperties> loaded = new EnumMap<>(PropertiesDefinition.class);

  public synchronized ImprovedProperties get(PropertiesDefinition definition) {
    return loaded.computeIfAbsent(definition, d -> {
      ImprovedProperties properties = new ImprovedProperties();
      try (InputStream in = getClass().getClassLoader().getResourceAsStream(d.getResource())) {
        if (in == null) {
          throw new IllegalStateException(d.getResource() + " is not on the classpath");
        }
        properties.load(in);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
      return properties;
    });
  }
}
