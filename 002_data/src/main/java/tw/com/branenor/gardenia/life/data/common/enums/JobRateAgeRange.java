/*
 * Age band that selects job-level rates; rate calculation entities store it by name.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 職業等級費率依適用年齡區分為兩區間：未滿15歲與15歲以上。
 */
public enum JobRateAgeRange implements Translatable {
  LTFIFTHTEEN, // 適用年齡未滿15歲
  GTEFIFTHTEEN; // 適用年齡15歲以上
}
