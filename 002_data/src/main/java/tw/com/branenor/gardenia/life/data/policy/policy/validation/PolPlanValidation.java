/*
 * Holds two empty nested marker interfaces that tell an add case from an edit case.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.validation;

/**
 * 計畫別相關維護驗證
 */
public class PolPlanValidation {

	public interface PolPlanAdd {
	}

	public interface PolPlanEdit {
	}
}
