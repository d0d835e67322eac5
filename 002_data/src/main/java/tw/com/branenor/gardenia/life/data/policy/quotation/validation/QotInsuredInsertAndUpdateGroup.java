package tw.com.branenor.gardenia.life.data.policy.quotation.validation;

/**
 * 群組log - 試算被保人共用驗證群組
 *
 */
public interface QotInsuredInsertAndUpdateGroup {

}
