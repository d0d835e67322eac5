// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.security.supplier;

import java.util.function.Supplier;

/**
 * The name of the signed-in user. Sign-in belongs to the host web application, which is not part of
 * this tree: no one is signed in here, so this always answers the default name.
 */
public class CurrentUsernameSupplier implements Supplier<String> {

  private String defaultIfAuthenticationNotFound = "anonymous";

  public CurrentUsernameSupplier setDefaultIfAuthenticationNotFound(String defaultName) {
    this.defaultIfAuthenticationNotFound = defaultName;
    return this;
  }

  @Override
  public String get() {
    return defaultIfAuthenticationNotFound;
  }
}
