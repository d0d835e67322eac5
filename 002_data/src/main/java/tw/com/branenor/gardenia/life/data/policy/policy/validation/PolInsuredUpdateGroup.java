package tw.com.branenor.gardenia.life.data.policy.policy.validation;

/**
 * 不包含受益人清單的要保人/被保人資料，如保單受益人同步資料，使用InsuredUpdateGroup
 */

public interface PolInsuredUpdateGroup {

}
