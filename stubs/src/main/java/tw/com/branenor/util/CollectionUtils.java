// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.util;

import java.util.Collection;

public final class CollectionUtils {

  private CollectionUtils() {
  }

  public static boolean isNullOrEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  /** Not null and not empty. */
  public static boolean isNotNullAndEmpty(Collection<?> collection) {
    return !isNullOrEmpty(collection);
  }
}
