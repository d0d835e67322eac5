/*
 * Seven card kinds; their declaration order fixes each ordinal from zero to six.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 信用卡卡別(同 CheckCardUtil 卡別代碼 1~7)
 */
public enum CreditCardType implements Translatable {
  VISA, MASTER, JCB, UC, AE1, AE2, CT;
}
