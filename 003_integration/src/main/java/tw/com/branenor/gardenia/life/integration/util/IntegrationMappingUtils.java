/*
 * Maps an insured person, one insured item and the policy into two AS400 guarantor records, an
 * inform record and a settle record. Both public builders start from the same model and key built
 * by the private helpers. They copy same-named properties into the target type, then overwrite the
 * key's record code. The helpers turn dates into zero-padded ROC-calendar strings, nulls into
 * empty strings or zero, and long names into short prefixes.
 */
package tw.com.branenor.gardenia.life.integration.util;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.time.LocalDate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsured;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPolicy;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;
import tw.com.branenor.gardenia.life.data.common.enums.PayOption;
import tw.com.branenor.gardenia.life.data.common.enums.Sex;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildInform;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildModel;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildSettle;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildInformPk;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildModelPk;
import tw.com.branenor.util.StringUtils;

public class IntegrationMappingUtils {

  private static final Logger log = LoggerFactory.getLogger(IntegrationMappingUtils.class);

  public static As400GuildInform mappingAs400GuildInform(GenericInsured insured, GenericInsuredItem insuredItem, int idx, String guildInformNumber, GenericPolicy policy) {
    // 1.拋出保證人訊息 As400GuildInform As400GuildInformPk As400GuildModelPk As400GuildModel
    As400GuildModel as400GuildModel = mappingGuildModel(insured, insuredItem, policy);
    As400GuildInform as400GuildInform = new As400GuildInform();
    // Spring BeanUtils copies only properties that have a getter on the model and a compatible
    // setter on the target, so a model field with no match in As400GuildInform is dropped without
    // error.
    BeanUtils.copyProperties(as400GuildModel, as400GuildInform);
    As400GuildModelPk as400GuildModelPk = mappingGuildModelPk(insured, insuredItem, idx, policy);
    As400GuildInformPk as400GuildInformPk = new As400GuildInformPk();
    // The key is copied first, so the three overrides below replace the copied values rather than
    // being replaced by them.
    BeanUtils.copyProperties(as400GuildModelPk, as400GuildInformPk);
    // 1.1.組 As400GuildInformPk liasno = guildInformNumber lialnc = "R"，As400GuildInform liaplan = ""
    as400GuildInformPk.setLiasno(guildInformNumber);
    // The inform key differs from the settle key only in liasno and in this "R", where settle uses
    // "L".
    as400GuildInformPk.setLialnc("R");
    as400GuildInform.setLiaplan("");
    as400GuildInform.setAs400GuildInformPk(as400GuildInformPk);
    return as400GuildInform;
  }
  
  public static As400GuildSettle mappingAs400GuildSettle(GenericInsured insured, GenericInsuredItem insuredItem, int idx, GenericPolicy policy) throws IllegalAccessException, InvocationTargetException {
    // 2.拋出保證人險給付訊息 As400GuildSettle As400GuildModelPk As400GuildModel
    As400GuildModel as400GuildModel = mappingGuildModel(insured, insuredItem, policy);
    As400GuildSettle as400GuildSettle = new As400GuildSettle();
    BeanUtils.copyProperties(as400GuildModel, as400GuildSettle);
    As400GuildModelPk as400GuildModelPk = mappingGuildModelPk(insured, insuredItem, idx, policy);
    // 2.1.組 lialnc = "L"
    as400GuildModelPk.setLialnc("L");
    // Settle uses the As400GuildModelPk instance itself as its key, with no copy into a separate
    // key class.
    as400GuildSettle.setAs400GuildSettlePk(as400GuildModelPk);
    return as400GuildSettle;
  }
  
  private static As400GuildModelPk mappingGuildModelPk(GenericInsured insured, 
                                                     GenericInsuredItem insuredItem, int idx, GenericPolicy policy) {
    // Builds the key shared by both record kinds, and each caller then sets lialnc. liapol is the
    // raw id number, "-" and idx padded to two digits: idx 3 appends "-03", while idx 123 appends
    // "-123" because %02d only pads.
    As400GuildModelPk as400GuildModelPk = new As400GuildModelPk();
    // 固定值
    as400GuildModelPk.setLiacmp("61");
    // 保證人身分證字號
    as400GuildModelPk.setLiaiid(isNullOrEmpty(insured.getIdNo()));
    // 保證人生日
    as400GuildModelPk.setLiaidb(convertLocalDate2MingoString(insured.getBirthday()));
    // 保證人保單號碼 + 2位數序號
    as400GuildModelPk.setLiapol(insured.getIdNo() + "-" + String.format("%02d", idx));
    // 固定值
    as400GuildModelPk.setLiapolt("2");
    // 固定值
    as400GuildModelPk.setLiaplnt("1");
    // 固定值
    as400GuildModelPk.setLiapln("01");
    return as400GuildModelPk;
  }
  
  private static As400GuildModel mappingGuildModel(GenericInsured insured, 
                                                   GenericInsuredItem insuredItem, GenericPolicy policy) {
    // Sex maps MALE to "1" and any other value, null included, to "2". liasrc maps module nb to
    // "1" and anything else to "2". The premium drops its fraction through the BigDecimal
    // isNullOrEmpty. liaexp stays "" when applyDate is null.
    As400GuildModel as400GuildModel = new As400GuildModel();
    // 姓名 left(need * 1.5) 底標 12
    as400GuildModel.setLiains(substr(isNullOrEmpty(insured.getLocalName()), 12));
    // 性別 1:男 2:女
    as400GuildModel.setLiaisx(Sex.MALE.equals((insured.getSex()))?"1":"2");
    // 以下代0
    as400GuildModel.setLiadth(0);
    as400GuildModel.setLiadis(0);
    as400GuildModel.setLiatdis(0);
    as400GuildModel.setLialmt(0);
    as400GuildModel.setLiafrst(0);
    as400GuildModel.setLiamedl(0);
    as400GuildModel.setLiamedd(0);
    as400GuildModel.setLiadly(0);
    as400GuildModel.setLiahps(0);
    as400GuildModel.setLiaotps(0);
    as400GuildModel.setLiaotp(0);
    as400GuildModel.setLiasda(0);
    as400GuildModel.setLiasbu(0);
    as400GuildModel.setLiacac(0);
    as400GuildModel.setLialec(0);
    as400GuildModel.setLiadisa(0);
    // 保單生效日 民國
    as400GuildModel.setLiaeff(convertLocalDate2MingoString(insured.getApplyDate()));
    // 保證到期日 保單生效日+1年
    as400GuildModel.setLiaexp(insured.getApplyDate() != null ? convertLocalDate2MingoString(insured.getApplyDate().plusYears(1L)) : "");
    // 保證人保費
    as400GuildModel.setLiaprm(isNullOrEmpty(insuredItem.getPremium()));
    // 交費方式
    as400GuildModel.setLiamod(PayOption.payOptionMapping(policy.getPayOption()));
    // 固定值
    as400GuildModel.setLiastas("01"); 
    // 生效日 民國
    as400GuildModel.setLiachg(convertLocalDate2MingoString(policy.getEffDate()));
    // 要保人姓名 left(need * 1.5)
    as400GuildModel.setLiaown(substr(isNullOrEmpty(policy.getApplicantLocalName()), 12));
    // 要保人身分證字號
    as400GuildModel.setLiaoid(isNullOrEmpty(policy.getApplicantIdno()));
    // 要保人生日
    as400GuildModel.setLiaodb("");
    // 要保人和被保人的關係
    as400GuildModel.setLiaorel("");
    // 來源 1 新契約 2 受益人變更
    as400GuildModel.setLiasrc(InsuredModule.nb.equals(policy.getModule())?"1":"2");
    // Logs the whole model through its toString before both callers copy it.
    log.debug("as400GuildModel={}", as400GuildModel);
    return as400GuildModel;
  }
  
  /**
   * 轉換民國年
   * @param day
   * @return
   */
  public static String convertLocalDate2MingoString(LocalDate day) { 
    if(day != null) {
      // The ROC year is the Gregorian year minus 1911, packed as yyyMMdd: 2024-03-05 gives
      // 113*10000 + 3*100 + 5 = 1130305.
      Integer dayInt = (day.getYear()-1911) * 10000 + day.getMonthValue() * 100 + day.getDayOfMonth(); 
      // Pads to eight digits, so 1130305 becomes "01130305".
      return String.format("%08d",dayInt);
    }
    // A null date becomes "" rather than a number.
    return "";
  }
  
  /**
   * 空值轉為空字串
   * @param col
   * @return
   */
  public static String isNullOrEmpty(String col) {
    // Null or empty input gives ""; any other value is returned unchanged.
    return StringUtils.isNullOrEmpty(col) ? "" : col;
  }
  
  public static Integer isNullOrEmpty(BigDecimal col) {
    // intValue truncates, so 1234.56 gives 1234; null gives 0.
    return col != null ? col.intValue() : 0;
  }
  
  /**
   * 取左邊 str , idx
   * @param str
   * @param idx
   * @return
   */
  public static String substr(String str, int idx) {
    if(StringUtils.isNullOrEmpty(str)){
      return "";
    }
    // Cuts only when the default-charset byte count plus one exceeds idx and the character count
    // reaches idx/2. With idx 12, six Chinese characters in UTF-8 are 18 bytes and qualify, but
    // four (12 bytes) do not.
    if(str.getBytes().length + 1  > idx && str.length() >= idx/2) { 
      // With idx 12, idx/2 is 6, so the result is the first 5 characters: "ABCDEFGHIJKL" gives
      // "ABCDE".
      return str.substring(0, Math.round(idx/2)-1);
    }
    // Strings that fail either test come back whole, for example a 6-letter ASCII name with 7 <=
    // 12.
    return str;
  }
}
