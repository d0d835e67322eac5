/*
 * Policy type codes, PERSON for "1" and GROUP for "2", with a lookup from code to constant.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * -- 類型碼 --
 * 個人險 1
 * 團險 2
 */
public enum GuildPolicyType implements Translatable {
  PERSON("1"),
  GROUP("2");

  private String guildCode;

  GuildPolicyType(String guildCode) {
    this.guildCode = guildCode;
  }

  public String getGuildCode() {
    return guildCode;
  }

  /**
   * Checks both constants in order and returns null for any other code, including null.
   */
  public static GuildPolicyType getByGuildCode(String guildCode){
    for(GuildPolicyType guildPolicyType : values()){
      if(guildPolicyType.getGuildCode().equals(guildCode)){
        return guildPolicyType;
      }
    }
    return null;
  }
}
