/*
 * Holds one empty marker interface that serves as a Bean Validation group.
 */
package tw.com.branenor.gardenia.life.data.claim.common.validation;

public class ClmLifeInsuranceValidation {
	
	/**
	 * 失能診斷書暫存
	 * */
	public interface LifeInsuranceSave {}

}
