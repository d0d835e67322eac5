// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.util;

public final class StringUtils {

  private StringUtils() {
  }

  public static boolean isNullOrEmpty(String value) {
    return value == null || value.isEmpty();
  }

  public static boolean isNotEmpty(String value) {
    return !isNullOrEmpty(value);
  }

  /** Null-safe; the bounds are cut to the string's length. */
  public static String substring(String value, int start, int end) {
    if (value == null) {
      return null;
    }
    int to = Math.min(end, value.length());
    int from = Math.min(Math.max(start, 0), to);
    return value.substring(from, to);
  }

  public static boolean equalsIgnoreCase(String a, String b) {
    return a == null ? b == null : a.equalsIgnoreCase(b);
  }
}
