// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.formula;

/** A named sub-expression, evaluated when read. */
public class EvaluableVariable extends LazyVariable {

  private final Expr expr;

  public EvaluableVariable(String name, Expr expr) {
    super(name);
    this.expr = expr;
  }

  @Override
  public Object getValue() {
    return expr.eval().getValue();
  }
}
