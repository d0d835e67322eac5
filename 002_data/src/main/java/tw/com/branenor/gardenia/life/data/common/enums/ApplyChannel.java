/*
 * Four sources of an applicant's number; no conversion to letter codes exists here.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 基本資料-要保人-號碼來源代號 TRT_CUST.TICKET_CODE(F:金融代予 S:保發代予 I:電產代予 O:其他)
 *
 */

public enum ApplyChannel implements Translatable {
  FINANCIAL, SALESMAN, INSURANCE, OTHER;
}
