// Stand-in for JSR-94's javax.rules (not on Maven Central), written from gardenia's callers.
package javax.rules;

public class RuleExecutionException extends RuleException {

  public RuleExecutionException(String message, Exception cause) {
    super(message, cause);
  }
}
