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

/** A Taiwan national ID number: a letter, 1 or 2, eight digits, and a valid check digit. */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = IdNo.Validator.class)
public @interface IdNo {

  String message() default "身分證字號格式錯誤";

  Class<?>[] groups() default {};

  Class<? extends Payload>[] payload() default {};

  class Validator implements ConstraintValidator<IdNo, String> {

    /** Area codes of the letters A to Z. */
    private static final int[] AREA = {10, 11, 12, 13, 14, 15, 16, 17, 34, 18, 19, 20, 21, 22, 35, 23, 24, 25,
        26, 27, 28, 29, 32, 30, 31, 33};

    @Override
    public void initialize(IdNo annotation) {
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
      if (value == null || value.isEmpty()) {
        return true;
      }
      if (!value.matches("[A-Z][12]\\d{8}")) {
        return false;
      }
      int area = AREA[value.charAt(0) - 'A'];
      int sum = area / 10 + (area % 10) * 9;
      for (int i = 1; i < 9; i++) {
        sum += (value.charAt(i) - '0') * (9 - i);
      }
      sum += value.charAt(9) - '0';
      return sum % 10 == 0;
    }
  }
}
