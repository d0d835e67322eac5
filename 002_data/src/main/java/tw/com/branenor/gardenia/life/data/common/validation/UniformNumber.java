/*
 * Field-level Bean Validation constraint kept at runtime, whose check is done by
 * CheckUniformNumber; message, groups and payload are the three members the Bean Validation
 * standard requires of a constraint.
 */
package tw.com.branenor.gardenia.life.data.common.validation;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/** 統一編號驗證 */
@Target(FIELD)
@Retention(RUNTIME)
@Constraint(validatedBy = CheckUniformNumber.class)
public @interface UniformNumber {

  /**
   * Default error text reported when CheckUniformNumber rejects a field.
   */
  String message() default "統一編號格式不正確";

  Class<?>[] groups() default {};

  Class<? extends Payload>[] payload() default {};
}
