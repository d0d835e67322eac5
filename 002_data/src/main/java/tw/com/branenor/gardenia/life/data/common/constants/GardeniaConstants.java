/*
 * Shared date and time formatters and the AS400 system code, all implicit public static final
 * interface constants; each DateTimeFormatter is immutable, so one instance can serve every
 * thread.
 */
package tw.com.branenor.gardenia.life.data.common.constants;

import java.time.format.DateTimeFormatter;

public interface GardeniaConstants {

  DateTimeFormatter YEAR_MONTH_FORMATTER = DateTimeFormatter.ofPattern("yyyy/MM/dd");
  DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ISO_DATE;
  DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
  DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ISO_TIME;
  /**
   * The pattern yyy prints year-of-era padded to three digits, so with a MinguoDate the year 113
   * prints as 113.
   */
  DateTimeFormatter MINGUO_DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyy-MM-dd");
  DateTimeFormatter MINGUO_DATE_FORMATTER = DateTimeFormatter.ofPattern("yyy-MM");

  /**
   * 系統代號
   */
  String AS400 = "AS400";
}
