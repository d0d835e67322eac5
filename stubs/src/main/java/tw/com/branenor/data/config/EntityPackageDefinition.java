// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.data.config;

import java.util.Set;

/** Entity packages (Spring patterns) that DataSourceConfiguration adds to the main persistence unit. */
public class EntityPackageDefinition {

  private final Set<String> packagePatterns;

  public EntityPackageDefinition(Set<String> packagePatterns) {
    this.packagePatterns = packagePatterns;
  }

  public Set<String> getPackagePatterns() {
    return packagePatterns;
  }
}
