/*
 * Validates a credit card number against a card type code, choosing one of three check-digit rules
 * by type. Type 4 uses an 11-digit weighted check, types 5 and 6 use a 15-digit doubling check,
 * and every other type needs a type-specific prefix (or type 7) plus a 16-digit mod 10 check. Each
 * check method first needs a non-blank, numeric string of exactly its length, otherwise it returns
 * false.
 */
package tw.com.branenor.gardenia.life.data.common.utils;

import org.apache.commons.lang.StringUtils;

/**
 * 檢查卡號是否合法
 *
 */
public class CheckCardUtil {

  // 信用卡卡別
  public static final String CREDIT_CARD_TYPE_VISA = "1";
  /**
   * Card type codes compared case-insensitively against the cardType argument.
   */
  private static final String CREDIT_CARD_TYPE_MASTER = "2";
  private static final String CREDIT_CARD_TYPE_JCB = "3";
  private static final String CREDIT_CARD_TYPE_UC = "4";
  private static final String CREDIT_CARD_TYPE_AE1 = "5";
  private static final String CREDIT_CARD_TYPE_AE2 = "6";
  private static final String CREDIT_CARD_TYPE_CT = "7";

  // 卡號長度
  private static final int UC_CREDIT_CARD_NO_LENGTH = 11;
  /**
   * Exact lengths the UC, AE and general checks require.
   */
  private static final int AE_CREDIT_CARD_NO_LENGTH = 15;
  private static final int GENERAL_CREDIT_CARD_NO_LENGTH = 16;
  // 前置碼
  private static final String CREDIT_CARD_NO_PREFIX_VISA = "4";
  /**
   * Number prefixes required for VISA, MASTER and JCB before the mod 10 check runs.
   */
  private static final String CREDIT_CARD_NO_PREFIX_MASTER = "5";
  private static final String CREDIT_CARD_NO_PREFIX_JCB = "35";
  // 0的ascii value
  private static final int CHAR_ZERO_INT_VALUE = 48;

  /**
   * Prints the result of checking two sample numbers as VISA and MASTER.
   */
  public static void main(String[] args) {
    System.out.println(CheckCardUtil.checkCreditCardNoByCardType("4147630013113808", "1"));
    System.out.println(CheckCardUtil.checkCreditCardNoByCardType("5157118865328603", "2"));
  }

  /**
   * 信用卡卡號判斷規則
   */
  public static boolean checkCreditCardNoByCardType(String cardNo, String cardType) {
    // cardType must be non-null, since equalsIgnoreCase is called on it; cardNo may be null and
    // then simply fails.
    boolean result = false;
    if (cardType.equalsIgnoreCase(CREDIT_CARD_TYPE_UC)) {
      // UC卡
      result = CheckCardUtil.isUcCreditCardNo(cardNo);
    } else if (cardType.equalsIgnoreCase(CREDIT_CARD_TYPE_AE1)
        || cardType.equalsIgnoreCase(CREDIT_CARD_TYPE_AE2)) {
      // AE卡
      result = CheckCardUtil.isAeCreditCardNo(cardNo);
    } else {

      // A type code with no branch here leaves result false, and the && below then skips the mod
      // 10 check, so unknown types always fail.
      if (cardType.equalsIgnoreCase(CREDIT_CARD_TYPE_VISA)
          && StringUtils.startsWith(cardNo, CREDIT_CARD_NO_PREFIX_VISA)) {
        // VISA卡
        result = true;
      } else if (cardType.equalsIgnoreCase(CREDIT_CARD_TYPE_MASTER)
          && StringUtils.startsWith(cardNo, CREDIT_CARD_NO_PREFIX_MASTER)) {
        // MASTER卡
        result = true;
      } else if (cardType.equalsIgnoreCase(CREDIT_CARD_TYPE_JCB)
          && StringUtils.startsWith(cardNo, CREDIT_CARD_NO_PREFIX_JCB)) {
        // JCB卡
        result = true;
      } else if (cardType.equalsIgnoreCase(CREDIT_CARD_TYPE_CT)) {
        // Type 7 needs no prefix, only the mod 10 check below.
        result = true;
      }
      // 其他卡
      // 檢查mod 10
      result = result && CheckCardUtil.isCreditCardNo(cardNo);
    }

    return result;
  }

  /**
   * 判斷UC卡號是否為合法卡號
   */
  public static boolean isUcCreditCardNo(String cardNo) {
    // Weights the first ten digits by 7,3,5,6,7,9,8,5,9,7, pads the sum to three digits, weights
    // those by 5,9,7, and requires the last digit to be 7 minus that second sum mod 10. Example: a
    // first sum of 87 becomes 087, giving 0*5+8*9+7*7=121, remainder 1, so the check digit must be
    // 6. A remainder above 7 gives a negative target that no digit matches.
    boolean result = false;
    if (StringUtils.isNotBlank(cardNo) && StringUtils.isNumeric(cardNo)
        && cardNo.length() == UC_CREDIT_CARD_NO_LENGTH) {

      // 卡號n1-n11
      char[] cardNoCharArray = cardNo.toCharArray();
      // n11
      int cardCheckInt = cardNoCharArray[10] - CHAR_ZERO_INT_VALUE;

      // UC卡的驗證參數
      // 卡號乘數
      int[] checkPara1 = {7, 3, 5, 6, 7, 9, 8, 5, 9, 7};
      // 乘積乘數
      int[] checkPara2 = {5, 9, 7};
      // 第一模數
      int checkModel1 = 3;
      // 第二模數
      int checkModel2 = 10;
      // 乘積和
      int checkSum1 = 0;
      int checkSum2 = 0;

      // Only indexes 0 to 9 are weighted; index 10 is the check digit read above.
      for (int i = 0; i < checkPara1.length; i++) {
        checkSum1 = checkSum1 + (cardNoCharArray[i] - CHAR_ZERO_INT_VALUE) * checkPara1[i];
      }

      // 補成3碼(若當第1次卡號乘數和的總合為3位數，則取後三位；否則補三碼)
      char[] checkSum1CharArray = String.valueOf(1000 + checkSum1).substring(1).toCharArray();

      for (int j = 0; j < checkPara2.length; j++) {
        checkSum2 = checkSum2
            + (checkSum1CharArray[j] - CHAR_ZERO_INT_VALUE) * checkPara2[j];
      }

      // 乘積和除以第二模數之餘數
      int cardMode = checkSum2 % checkModel2;

      // 驗碼＝第二模數－第一模數－餘數
      result = (checkModel2 - checkModel1 - cardMode) == cardCheckInt;
    }
    // False unless the length, numeric and check-digit tests all pass.
    return result;
  }

  /**
   * 判斷AE卡號是否為合法卡號
   */
  public static boolean isAeCreditCardNo(String cardNo) {
    // Doubles every second digit of the first 14, starting with the second, and sums the digits of
    // each product. The check digit must equal 10 minus the sum mod 10, with 10 reduced to 0.
    // Example: a sum of 43 needs check digit 7; a sum of 40 gives 10, reduced to 0.
    boolean result = false;
    if (StringUtils.isNotBlank(cardNo) && StringUtils.isNumeric(cardNo)
        && cardNo.length() == AE_CREDIT_CARD_NO_LENGTH) {

      // 卡號n1-n15
      char[] cardNoCharArray = cardNo.toCharArray();
      // n15
      int cardCheckInt = cardNoCharArray[14] - CHAR_ZERO_INT_VALUE;

      // AE卡的驗證參數
      // 卡號乘數
      int[] checkPara = {1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2};
      // 模數
      int checkModel = 10;
      // 乘積和
      int checkSum = 0;

      // Weights run over indexes 0 to 13; index 14 is the check digit.
      for (int i = 0; i < checkPara.length; i++) {
        // 卡號乘數
        int temp = ((cardNoCharArray[i] - CHAR_ZERO_INT_VALUE) * checkPara[i]);
        // 乘積和,若乘積和為二位數
        if (temp >= 10) {
          // A product is at most 18, so it has two digits here and their sum is 1 to 9, for
          // example 14 to 5.
          char[] sp = String.valueOf(temp).toCharArray();
          temp = (sp[0] - CHAR_ZERO_INT_VALUE)
              + (sp[1] - CHAR_ZERO_INT_VALUE);
        }
        // 乘積和累計
        checkSum = checkSum + temp;
      }

      // 乘積和除以模數之餘數
      int cardMode = checkModel - checkSum % checkModel;
      // 若大於模數則除以模數，取出餘數
      while (true) {
        // cardMode is 1 to 10 here, so only 10 is reduced, to 0, and the loop ends after at most
        // one pass.
        if (cardMode >= checkModel) {
          cardMode = cardMode % checkModel;
        } else {
          break;
        }
      }

      // 乘積和除以模數之餘數==n15
      result = cardMode == cardCheckInt;
    }
    return result;
  }

  /**
   * 判斷一般信用卡卡號是否為合法卡號
   */
  public static boolean isCreditCardNo(String cardNo) {
    // Standard 16-digit mod 10 check: doubles the 1st, 3rd and other odd-position digits of the
    // first 15, sums the digits of each product, and requires the last digit to be 10 minus the
    // sum mod 10, with 10 meaning 0. Example: a sum of 52 needs check digit 8.
    boolean result = false;
    if (StringUtils.isNotBlank(cardNo) && StringUtils.isNumeric(cardNo)
        && cardNo.length() == GENERAL_CREDIT_CARD_NO_LENGTH) {

      // 卡號n1-n16
      char[] cardNoCharArray = cardNo.toCharArray();
      // n16
      int cardCheckInt = cardNoCharArray[15] - CHAR_ZERO_INT_VALUE;

      // 一般卡的驗證參數
      // 卡號乘數
      int[] checkPara = {2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2};
      // 模數
      int checkModel = 10;
      // 乘積和
      int checkSum = 0;

      // Weights start at 2 here, unlike the AE check, because the 16-digit number has one more
      // digit before the check digit.
      for (int i = 0; i < checkPara.length; i++) {
        // 卡號乘數
        int temp = ((cardNoCharArray[i] - CHAR_ZERO_INT_VALUE) * checkPara[i]);
        // 乘積和,若乘積和為二位數
        if (temp >= 10) {
          // Products are at most 18, so the two-digit case sums to 1 to 9.
          char[] sp = String.valueOf(temp).toCharArray();
          temp = (sp[0] - CHAR_ZERO_INT_VALUE)
              + (sp[1] - CHAR_ZERO_INT_VALUE);
        }
        // 乘積和累計
        checkSum = checkSum + temp;
      }

      // 乘積和除以模數之餘數
      int cardMode = checkModel - checkSum % checkModel;
      // 若大於模數則除以模數，取出餘數
      while (true) {
        // As in the AE check, only a value of 10 is reduced, to 0.
        if (cardMode >= checkModel) {
          cardMode = cardMode % checkModel;
        } else {
          break;
        }
      }

      // 乘積和除以模數之餘數==n16
      result = cardMode == cardCheckInt;
    }
    return result;
  }

}
