package tw.com.branenor.gardenia.life.data.policy.policy.validation;

/**
 * 要保人被保人相關維護驗證
 */
public interface PolInsuredValidation {
	
	/*
	 * 暫存資料
	 */
	public interface PolInsuredSave {
	}
	
	/*
	 * 要保人/被保人 通過
	 */
	public interface PolInsuredPass {
	}

	/*
	 * 要保人/被保人 受益人相關
	 */
	public interface PolInsuredBenSave {
	}
}
