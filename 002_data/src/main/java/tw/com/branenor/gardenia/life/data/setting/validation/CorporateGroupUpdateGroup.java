package tw.com.branenor.gardenia.life.data.setting.validation;

/**
 * 群組 - 公司集團 - 修改驗證
 */
public interface CorporateGroupUpdateGroup {

}
