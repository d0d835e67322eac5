// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.util;

public final class BeanUtils {

  private BeanUtils() {
  }

  /** Copies the properties of the same name, except the ignored ones. */
  public static void copyProperties(Object source, Object target, String... ignoreProperties) {
    org.springframework.beans.BeanUtils.copyProperties(source, target, ignoreProperties);
  }
}
