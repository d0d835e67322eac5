/*
 * Two empty marker interfaces naming separate validation groups for adding and editing.
 */
package tw.com.branenor.gardenia.life.data.claim.common.validation;

public class ClmRegistrationValidation {
	
	/**
	 * 報案新增驗證
	 * */
	public interface RegistrationAdd {}
	
	/**
	 * 報案編輯驗證
	 * */
	public interface RegistrationEdit {}
}
