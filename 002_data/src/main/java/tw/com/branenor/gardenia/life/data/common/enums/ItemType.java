/*
 * Product item kind; the comments give its code ranges: below 100, 100 to 899, and 900 up.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum ItemType implements Translatable{
	MAIN,	//主約:主約代碼號碼< 100。
	RIDER,	//附約:主約代碼號碼>= 100 且 <900。
	CLAUSE	//附加條款:主約代碼號碼>=900。
}
