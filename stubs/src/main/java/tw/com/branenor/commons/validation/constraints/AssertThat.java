// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.commons.validation.constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.Payload;

import org.springframework.expression.spel.standard.SpelExpressionParser;

/**
 * The value is valid when the SpEL expression {@link #value()} is true. In the expression,
 * {@code this} is the annotated value and {@code forName(name)} loads a class.
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = AssertThat.Validator.class)
public @interface AssertThat {

  String value();

  String message() default "不符合條件";

  Class<?>[] groups() default {};

  Class<? extends Payload>[] payload() default {};

  class Validator implements ConstraintValidator<AssertThat, Object> {

    private String expression;

    @Override
    public void initialize(AssertThat annotation) {
      expression = annotation.value();
    }

    @Override
    public boolean isValid(Object value, ConstraintValidatorContext context) {
      return value == null
          || Boolean.TRUE.equals(new SpelExpressionParser().parseExpression(expression).getValue(new Scope(value)));
    }
  }

  /** The root object of the expression. */
  class Scope {

    private final Object value;

    Scope(Object value) {
      this.value = value;
    }

    public Object getThis() {
      return value;
    }

    public Class<?> forName(String className) throws ClassNotFoundException {
      return Class.forName(className);
    }
  }
}
