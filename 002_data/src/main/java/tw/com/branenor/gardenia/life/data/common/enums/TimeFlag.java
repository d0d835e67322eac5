package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * Distinguishes the two readings of twelve o'clock.
 */
public enum TimeFlag implements Translatable {
	Zero,		// '零時' 或者 '上午12:00'
	MidNight	// '午夜' 或者 '下午12:00'
}
