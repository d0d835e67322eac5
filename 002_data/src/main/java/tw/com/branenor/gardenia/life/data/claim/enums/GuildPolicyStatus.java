/*
 * Policy status codes where STnn carries nn without its leading zero, so ST01 holds "1" and ST12
 * holds "12".
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * -- 狀態碼 --
 * 1-待繳款未生效
 * 2-繼續續保終止或解約
 * 3-協辦繳費
 * 4-貸款抵押未結清
 * 5-保單失效
 * 6-保單效力中止
 * 7-記賬協辦回復
 * 8-停效未滿六個月
 * 9-有效保單
 * 10-有部分給付或理賠
 * 11-自動墊繳或自動減額中
 * 12-脫退交還
 */
public enum GuildPolicyStatus implements Translatable {
  ST01("1"),
  ST02("2"),
  ST03("3"),
  ST04("4"),
  ST05("5"),
  ST06("6"),
  ST07("7"),
  ST08("8"),
  ST09("9"),
  ST10("10"),
  ST11("11"),
  ST12("12");

  private String guildCode;

  GuildPolicyStatus(String guildCode) {
    this.guildCode = guildCode;
  }

  public String getGuildCode() {
    return guildCode;
  }

  /**
   * Compares strings exactly, so "01" matches nothing and returns null, as do null and any code
   * outside 1 to 12.
   */
  public static GuildPolicyStatus getByGuildCode(String guildCode){
    for(GuildPolicyStatus guildPolicyStatus : values()){
      if(guildPolicyStatus.getGuildCode().equals(guildCode)){
        return guildPolicyStatus;
      }
    }
    return null;
  }
}
