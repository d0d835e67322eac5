// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.commons.enums;

/** Keys of the main data source in PropertiesDefinition.DATA_SOURCE. */
public enum DataSourceKey {
  DRIVER_CLASS("dataSource.driverClass"), URL("dataSource.url"), USERNAME("dataSource.username"),
  PASSWORD("dataSource.password"), DATABASE("dataSource.database"),
  GENERATE_DDL("dataSource.generateDdl"), SHOW_SQL("dataSource.showSql"),
  JPA_PROPS("dataSource.jpa.props.");

  private final String key;

  DataSourceKey(String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }
}
