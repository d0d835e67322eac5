package tw.com.branenor.gardenia.life.data.policy.policy.validation;

/**
 * 保單主檔相關維護驗證
 */

public class PolPolicyValidation {

	/**
	 * 暫存保單 
	 */
	public interface PolicySave {}

	/**
	 * 計算保費通過 
	 */
	
	public interface PolicyPass {
	}
}
