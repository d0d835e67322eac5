/*
 * Stores guild query feedback for a claim registration as ClmGuild rows. save first deletes every
 * guild row already linked to the registration, then maps each feedback record to a new ClmGuild
 * and saves the whole list, so the stored set is replaced rather than merged. Codes from the
 * feedback key and status become enums through each enum's getByGuildCode lookup. The amounts are
 * reduced to whole numbers.
 */
package tw.com.branenor.gardenia.life.claim.common.service;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.claim.common.dao.ClmGuildDao;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmGuild;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;
import tw.com.branenor.gardenia.life.data.claim.enums.GuildInsitem;
import tw.com.branenor.gardenia.life.data.claim.enums.GuildInsitemType;
import tw.com.branenor.gardenia.life.data.claim.enums.GuildPolicyStatus;
import tw.com.branenor.gardenia.life.data.claim.enums.GuildPolicyType;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildQueryFeedback;

@Service
public class ClmGuildService extends AbstractGardeniaService<ClmGuild> {

  private static final Logger log = LoggerFactory.getLogger(ClmGuildService.class);

  @Autowired
  private ClmGuildDao dao;

  @Override
  public GardeniaDao<ClmGuild> getDao() {
    return dao;
  }

  public void save(ClmRegistration clmRegistration,
      List<As400GuildQueryFeedback> feedBackList) {
    // The delete runs before the mapping, so the registration's earlier rows are gone even when
    // the new list turns out empty.
    dao.deleteByClmRegistration(clmRegistration);
    
    // convert As400GuildQueryFeedback to ClmGuild
    List<ClmGuild> guildList = feedBackList.stream().map(feedBack -> {
      ClmGuild clmGuild = new ClmGuild();
      clmGuild.setClmRegistration(clmRegistration);
      clmGuild.setCompany(feedBack.getAs400GuildQueryFeedbackPk().getCompany());
      clmGuild.setPolicyType(
          GuildPolicyType.getByGuildCode(feedBack.getAs400GuildQueryFeedbackPk().getPolicyType()));
      clmGuild.setInsitemType(GuildInsitemType
          .getByGuildCode(feedBack.getAs400GuildQueryFeedbackPk().getInsitemType()));
      clmGuild.setInsitem(
          GuildInsitem.getByGuildCode(feedBack.getAs400GuildQueryFeedbackPk().getInsitem()));
      clmGuild
          .setPolicyStatus(GuildPolicyStatus.getByGuildCode(feedBack.getPolicyStatus()));
      // The status effective date is turned into text and parsed with BASIC_ISO_DATE as eight
      // digits with no separators. The effective and expiry dates on the next lines use the
      // default ISO form with dashes.
      clmGuild.setPolicyStatusEffDate(LocalDate.parse(feedBack.getPolicyStatusEffDate() + "", DateTimeFormatter.BASIC_ISO_DATE));
      clmGuild.setEffDate(LocalDate.parse(feedBack.getEffDate()));
      clmGuild.setExpDate(LocalDate.parse(feedBack.getExpDate()));
      // intValue truncates before the BigDecimal is built, so any fractional part of the death,
      // daily and medical amounts is dropped.
      clmGuild.setDeath(BigDecimal.valueOf(feedBack.getDeath().intValue()));
      clmGuild.setDaily(BigDecimal.valueOf(feedBack.getDaily().intValue()));
      clmGuild.setMedical(BigDecimal.valueOf(feedBack.getMedical().intValue()));
      clmGuild.setPolicyNo(feedBack.getAs400GuildQueryFeedbackPk().getPolicyNo());
      return clmGuild;
    }).collect(Collectors.toList());

    // All rows are saved in one call after every record has been mapped. An empty feedback list
    // leaves the registration with no guild rows.
    dao.save(guildList);
  }
}
