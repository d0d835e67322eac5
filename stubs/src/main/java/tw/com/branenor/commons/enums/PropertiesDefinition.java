// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.commons.enums;

public enum PropertiesDefinition {
  DATA_SOURCE("datasource.properties");

  private final String resource;

  PropertiesDefinition(String resource) {
    this.resource = resource;
  }

  public String getResource() {
    return resource;
  }
}
