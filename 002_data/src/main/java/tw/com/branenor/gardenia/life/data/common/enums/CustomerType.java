package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * C differs from N only by the over-20 condition in its comment.
 */
public enum CustomerType implements Translatable {
	N, // 本國自然人
	A, // 本國法人
	C, // 本國自然人超過20歲
	F; // 外國自然人
}
