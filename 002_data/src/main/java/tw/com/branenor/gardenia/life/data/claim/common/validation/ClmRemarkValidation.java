/*
 * Marker interface naming the group that ClmRemark's 2000-character description check belongs to.
 */
package tw.com.branenor.gardenia.life.data.claim.common.validation;

/**
 * 案件備註 Validation
 * */
public class ClmRemarkValidation {
	
	public interface ClmRemarkSave { }
}
