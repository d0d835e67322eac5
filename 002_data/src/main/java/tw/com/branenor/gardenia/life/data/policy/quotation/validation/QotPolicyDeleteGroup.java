package tw.com.branenor.gardenia.life.data.policy.quotation.validation;

/**
 * 群組log - 單筆保單資料刪除驗證
 *
 */
public interface QotPolicyDeleteGroup {

}
