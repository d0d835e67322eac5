// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.formula;

/** The result of Expr.eval(): the value, or null when the evaluation failed. */
public class EvalAnswer {

  private final Object value;

  public EvalAnswer(Object value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  /** NaN on error, null or a value that is not a number. */
  public double doubleValue() {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.NaN;
  }
}
