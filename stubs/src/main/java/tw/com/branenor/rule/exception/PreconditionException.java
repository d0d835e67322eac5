// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.rule.exception;

/** The rule executor was run without its rules or its factors. */
public class PreconditionException extends Exception {

  public PreconditionException(String message) {
    super(message);
  }
}
