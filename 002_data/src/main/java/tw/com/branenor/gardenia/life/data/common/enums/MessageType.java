/*
 * Message categories: warning, policy, insured and product item, all in lowercase.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

public enum MessageType implements Translatable{
	warning,	// 警告
	policy,		// 保單
	insured,	// 被保人
	item		// 商品檔
}
