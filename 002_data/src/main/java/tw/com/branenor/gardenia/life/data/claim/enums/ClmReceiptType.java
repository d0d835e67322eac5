/*
 * Two receipt kinds: hospitalized and outpatient.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 收據種類
 * */
public enum ClmReceiptType implements Translatable{
	HOSPITALIZED,
	OUTPATIENT,
	;
}
