package tw.com.branenor.gardenia.life.data.policy.quotation.validation;

/**
 * 群組log - 編輯前置試算保單資料驗證
 *
 */
public interface QotPolicyUpdateGroup {

}
