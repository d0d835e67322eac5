/*
 * Insured category (life, injury or health), stored by name in rate entities.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum InsuredType implements Translatable{
	LIFE,	//壽險
	INJURE,	//傷害
	HEALTH	//健康
}
