/*
 * Query comparison operators, including null checks and negated equality.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum QueryOpType implements Translatable{
	EQ, LIKE, IN, BETWEEN, GT, GE, LT, LE, NULL, NOTNULL, NEQ;
}
