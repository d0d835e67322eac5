// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.formula;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.expression.AccessException;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.PropertyAccessor;
import org.springframework.expression.TypedValue;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.ReflectivePropertyAccessor;
import org.springframework.expression.spel.support.StandardEvaluationContext;

/** A SpEL expression over named variables ({@code f.policy.x}, {@code #H001}, {@code ['001']}); errors give NaN. */
public class Expr {

  private static final SpelExpressionParser PARSER = new SpelExpressionParser();

  private final String expression;
  private Set<LazyVariable> variables = new HashSet<>();

  public Expr(String expression) {
    this.expression = expression;
  }

  public String getExpression() {
    return expression;
  }

  /** Keeps the caller's set: variables added to it later are seen by eval(). */
  public void setVariables(Set<LazyVariable> variables) {
    this.variables = variables;
  }

  public EvalAnswer eval() {
    Scope scope = new Scope();
    for (LazyVariable v : variables) { // of several variables with one name the newest wins
      scope.newest.merge(v.getName(), v, (a, b) -> a.getSequence() > b.getSequence() ? a : b);
    }
    StandardEvaluationContext context = new StandardEvaluationContext(scope) {
      @Override
      public Object lookupVariable(String name) {
        return scope.newest.containsKey(name) ? scope.value(name) : super.lookupVariable(name);
      }
    };
    context.setPropertyAccessors(Collections.singletonList(scope));
    try {
      return new EvalAnswer(PARSER.parseExpression(expression).getValue(context));
    } catch (Exception e) {
      return new EvalAnswer(null);
    }
  }

  /**
   * The root object, whose properties are the variables; it also reads bean properties of other objects.
   * BigDecimal and BigInteger are handed over as double, so formulas compute in double.
   */
  private static class Scope extends ReflectivePropertyAccessor {
    private final Map<String, LazyVariable> newest = new HashMap<>();

    Object value(String name) {
      return plain(newest.get(name).getValue());
    }

    static Object plain(Object value) {
      return value instanceof BigDecimal || value instanceof BigInteger ? ((Number) value).doubleValue() : value;
    }

    @Override
    public boolean canRead(EvaluationContext context, Object target, String name) throws AccessException {
      return target == this ? newest.containsKey(name) : super.canRead(context, target, name);
    }

    @Override
    public TypedValue read(EvaluationContext context, Object target, String name) throws AccessException {
      return new TypedValue(target == this ? value(name) : plain(super.read(context, target, name).getValue()));
    }

    @Override
    public PropertyAccessor createOptimalAccessor(EvaluationContext context, Object target, String name) {
      return this; // SpEL would otherwise cache a direct getter call and skip read()
    }
  }
}
