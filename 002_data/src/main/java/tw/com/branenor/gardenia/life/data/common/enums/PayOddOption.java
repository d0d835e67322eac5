package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * Same letters as PayOption, but with no payments-per-year value.
 */
public enum PayOddOption implements Translatable {
	M,	// 月繳
	Q,	// 季繳
	S,	// 半年繳
	A;	// 年繳
}
