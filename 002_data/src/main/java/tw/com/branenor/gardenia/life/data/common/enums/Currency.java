/*
 * Supported currencies; TWD is the only constant.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum Currency implements Translatable {
	TWD;
}
