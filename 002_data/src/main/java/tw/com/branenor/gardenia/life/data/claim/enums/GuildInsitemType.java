/*
 * Insurance item categories, each tied to a one-digit code string, with a lookup from code back to
 * constant.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * -- 立案種類 --
 * 壽險 1
 * 傷害險 2
 * 健康險 3
 */
public enum GuildInsitemType implements Translatable {
  LIFE("1"),
  INJURY("2"),
  HEALTH("3");

  private String guildCode;

  GuildInsitemType(String guildCode) {
    this.guildCode = guildCode;
  }

  public String getGuildCode() {
    return guildCode;
  }

  /**
   * Exact string match over values(); null, "01" or any unlisted code returns null.
   */
  public static GuildInsitemType getByGuildCode(String guildCode){
    for(GuildInsitemType guildInsitemType : values()){
      if(guildInsitemType.getGuildCode().equals(guildCode)){
        return guildInsitemType;
      }
    }
    return null;
  }

}
