package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 身故地點
 */
public enum ClmDeathPlace implements Translatable {
	/** 醫院 */
	HOSPITAL,
	/** 診所 */
	CLINIC,
	/** 婦產科 */
	OBSTETRICS,
	/** 家中 */
	HOME,
	/** 其他 */
	OTHER,
	/**
	 * OTHER covers any place not listed above.
	 */
	;
}
