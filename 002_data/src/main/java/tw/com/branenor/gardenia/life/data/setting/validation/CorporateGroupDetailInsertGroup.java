package tw.com.branenor.gardenia.life.data.setting.validation;

/**
 * 群組 - 公司集團明細 - 新增驗證
 */
public interface CorporateGroupDetailInsertGroup {

}
