package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * -- 立案商品 --
 * 意外險 IT01
 * 傷害險 IT02
 * 傷害健康險 IT04
 * 第三人責任險 IT08
 * 長期照護保險 IT12
 * 止痛險 IT13
 * 疾病險 IT03
 * 重大傷病險 IT06
 * CI 險 IT09
 * 人壽險 IT07
 * 癌症險 IT05
 * 旅行平安保險 IT10
 * 居家保險/房屋綜合險 IT14
 */
public enum GuildInsitem implements Translatable {
  /**
   * The guild code is the number without the IT prefix or leading zero, e.g. IT01 is "1" and IT10
   * is "10".
   */
  IT01("1"),
  IT02("2"),
  IT03("3"),
  IT04("4"),
  IT05("5"),
  IT06("6"),
  IT07("7"),
  IT08("8"),
  IT09("9"),
  IT10("10"),
  IT11("11"),
  IT12("12"),
  IT13("13"),
  IT14("14");

  private String guildCode;

  GuildInsitem(String guildCode) {
    this.guildCode = guildCode;
  }

  public String getGuildCode() {
    return guildCode;
  }

  /**
   * A linear scan with an exact match. "01", " 1" or a null code finds nothing and returns null.
   */
  public static GuildInsitem getByGuildCode(String guildCode){
    for(GuildInsitem guildInsitem : values()){
      if(guildInsitem.getGuildCode().equals(guildCode)){
        return guildInsitem;
      }
    }
    return null;
  }

}
