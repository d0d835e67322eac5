package tw.com.branenor.gardenia.life.data.policy.policy.validation;

/**
 * 承保項目相關維護驗證
 */
public class PolItemValidation {

	/**
	 * 暫存: 計畫別
	 * 暫存: 承保狀態
	 */
	public interface PolItemNb1Save {
	}
	
	/**
	 * 暫存: 保險需求
	 */
	public interface PolItemNb2Save {
	}
	
	/**
	 * 暫存: 保險金額
	 */
	public interface PolItemNb3Save {
	}
	
	/**
	 * 暫存: 保費分析
	 */
	public interface PolItemNb4Save {
	}
	
	/**
	 * 暫存: 受益人
	 */
	public interface PolItemNb5Save {
	}
}
