/*
 * Accepts a time value only if it lies strictly after the present. Values without an hour field
 * compare as dates with today, so today itself fails; other values compare as date-times with now.
 * Null fails.
 */
package tw.com.branenor.gardenia.life.data.common.validation;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoField;
import java.time.temporal.Temporal;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/** 檢核時點在使用當下之後 */
public class FutureValidator implements ConstraintValidator<Future, Temporal> {

  @Override
  public void initialize(Future constraintAnnotation) {}

  @Override
  public boolean isValid(Temporal value, ConstraintValidatorContext context) {
    if (value != null) {
      // 不具有時間戳, 判斷改以今日
      if (Boolean.FALSE.equals(value.isSupported(ChronoField.HOUR_OF_DAY))) {
        return LocalDate.from(value).isAfter(LocalDate.now());
      }
      // 具有時間戳以現在時間
      if (Boolean.TRUE.equals(value.isSupported(ChronoField.HOUR_OF_DAY))) {
        return LocalDateTime.from(value).isAfter(LocalDateTime.now());
      }
    }

    // Reached only for null, since isSupported returns true or false and one branch above always
    // returns.
    return false;
  }
}
