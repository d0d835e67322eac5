/*
 * Three-way scope flag; no behaviour or labels are attached here.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum InfoType implements Translatable {
	ALL,
	HEAD,
	INSIDE
}
