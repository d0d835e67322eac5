/*
 * Bean Validation check for an eight-digit number with a weighted checksum. Null or empty input
 * passes; anything else must match eight digits before calcNumber runs the sum.
 */
package tw.com.branenor.gardenia.life.data.common.validation;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import tw.com.branenor.util.StringUtils;

/**
 * 統一編號驗證
 */
public class CheckUniformNumber implements ConstraintValidator<UniformNumber, String> {

  @Override
  public void initialize(UniformNumber uniformNumber) {

  }

  @Override
  public boolean isValid(String str, ConstraintValidatorContext constraintValidatorContext) {

    if (!StringUtils.isNullOrEmpty(str)) {
      Pattern pattern = Pattern.compile("^[\\d]{8}$");
      Matcher matcher = pattern.matcher(str);
      if (!matcher.find()) {
        return false;
      }
      if (!this.calcNumber(str)) {
        return false;
      }
    }
    return true;
  }

  private boolean calcNumber(String value) {

    int[] ints = Arrays.stream(value.split("")).mapToInt(Integer::parseInt).toArray();
    int[] check = {1, 2, 1, 2, 1, 2, 4, 1};
    int sum = 0;
    for (int i = 0; i < check.length; i++) {
      int temp = ints[i] * check[i];

      // Adds the digits of each product. For example, a digit 9 at weight 4 gives 36, which adds 3
      // + 6 = 9.
      sum += (temp / 10) + (temp % 10);
    }
    // A seventh digit 7 gives 28, whose digit sum of 10 counts as 0 in the first test; the second
    // test also accepts counting it as 1.
    return sum % 10 == 0 || (ints[6] == 7 && (sum + 1) % 10 == 0);
  }

}
