/*
 * Declares an empty marker interface whose only meaning comes from code that references its type.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.validation;

public interface PolInsuredBenInsertGroup {

}
