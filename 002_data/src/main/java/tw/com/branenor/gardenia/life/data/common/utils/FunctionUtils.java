/*
 * Static helper computing insurance age from a birth date and a start date: full years completed,
 * plus one once more than six months have passed since the last birthday.
 */
package tw.com.branenor.gardenia.life.data.common.utils;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 共用static函数
 *
 */
public class FunctionUtils {
  /**
   * log
   */
  private static final Logger log = LoggerFactory.getLogger(FunctionUtils.class);

  /**
   * 计算保险年龄(实足年龄超过半岁加一)
   */
  public static int getInsuranceAge(final LocalDate birth, LocalDate startDate) {
    log.debug("birth={}, startDate={}", birth, startDate);

    // No birth date gives age 0.
    if (birth == null) {
      return 0;
    }
    // 防呆
    if (startDate == null) {
      // A null start date means today.
      startDate = LocalDate.now();
    }
    // Whole years completed between birth and startDate.
    int age = Math.toIntExact(ChronoUnit.YEARS.between(birth, startDate));
    LocalDate halfAgeDate = birth.plusYears(age).plusMonths(6);

    // Strictly after: 30 years 7 months gives 31, while exactly 30 years 6 months stays 30.
    if (startDate.isAfter(halfAgeDate)) {
      age++;
    }

    // A birth date after startDate gives a negative count, clamped to 0.
    return age < 0 ? 0 : age;
  }

}
