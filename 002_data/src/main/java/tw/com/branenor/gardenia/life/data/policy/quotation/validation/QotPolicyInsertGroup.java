package tw.com.branenor.gardenia.life.data.policy.quotation.validation;

/**
 * 群組log - 新增保單前置試算資料驗證
 *
 */
public interface QotPolicyInsertGroup {

}
