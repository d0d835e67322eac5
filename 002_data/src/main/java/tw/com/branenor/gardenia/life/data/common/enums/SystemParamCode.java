/*
 * Keys for system parameters such as the login retry limit and file folders.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum SystemParamCode implements Translatable {
	LOGIN_ERROR_MAX_COUNT,
	DefaultCommissionRate,
	PUBLIC_FILE_FOLDER,
	ANNOUNCE_PICTURE_PATH
}
