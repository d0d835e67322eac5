package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * values() and ordinal() follow this declaration order.
 */
public enum ClmApplyDetail implements Translatable {
	HOSPITAL,		// 住院
	OPERATION,		// 手術
	CHILDBIRTH,		// 生育
	ACTUAL_EXPENSE,	// 實支實付
	DEFORMITY,		// 傷殘
	CANCER,			// 癌症
	OCCUPATION_INJURY,	// 職業
	DEATH,			// 身故
	SPECIAL_ACCIDENT	// 特定意外
}
