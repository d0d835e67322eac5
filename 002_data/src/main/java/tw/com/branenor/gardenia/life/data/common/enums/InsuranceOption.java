/*
 * Single-letter coverage options: term, premium waiver and special agreement.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum InsuranceOption implements Translatable {
	D, // 定期
	H, // 豁免保費
    A; // 特別約定
}
