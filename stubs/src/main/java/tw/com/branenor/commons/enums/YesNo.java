// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.commons.enums;

public enum YesNo {
  Y, N
}
