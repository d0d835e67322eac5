/*
 * Odd-premium type; new contract is the only constant.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum OddPremiumType implements Translatable {
	B; // 新契約
}
