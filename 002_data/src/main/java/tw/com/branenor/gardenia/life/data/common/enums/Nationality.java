/*
 * Native versus foreign nationality flag with no extra data attached.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum Nationality implements Translatable {
	NATIVE, // 本國人
	FOREIGN; // 外國人
}
