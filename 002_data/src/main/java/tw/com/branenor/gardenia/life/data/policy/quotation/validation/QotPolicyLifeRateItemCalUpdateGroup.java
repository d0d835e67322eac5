package tw.com.branenor.gardenia.life.data.policy.quotation.validation;

/**
 * 群組log - 試算保單人壽費率項目編輯共用驗證群組
 *
 */
public interface QotPolicyLifeRateItemCalUpdateGroup {

}
