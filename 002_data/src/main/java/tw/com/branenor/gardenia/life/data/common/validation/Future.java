/*
 * Field-level Bean Validation constraint kept at runtime and checked by FutureValidator; message,
 * groups and payload are the members the Bean Validation standard requires of every constraint.
 */
package tw.com.branenor.gardenia.life.data.common.validation;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/** 檢核時點在使用當下之後 */
@Target(FIELD)
@Retention(RUNTIME)
@Constraint(validatedBy = FutureValidator.class)
public @interface Future {

  /**
   * Default error text reported when FutureValidator rejects a field.
   */
  String message() default "須晚於現在";

  Class<?>[] groups() default {};

  Class<? extends Payload>[] payload() default {};
}
