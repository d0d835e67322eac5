/*
 * Updates the stored injury rate-calculation rows of a quotation with head counts per job level,
 * then reads them back. updateInjuryRateItemCal looks up one row per age band through the
 * single-row finder and overwrites that row's six job-level counts from the matching string array.
 * It then saves both rows together and returns them as reloaded by id. The other finders pass
 * straight through to the DAO.
 */
package tw.com.branenor.gardenia.life.policy.quotation.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.enums.InsuredType;
import tw.com.branenor.gardenia.life.data.common.enums.JobRateAgeRange;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.quotation.dao.QotRateItemCalDao;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicy;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotRateItemCal;

@Service
public class QotRateItemCalService extends AbstractGardeniaService<QotRateItemCal> {

  @Autowired
  private QotRateItemCalDao dao;

  @Override
  public QotRateItemCalDao getDao() {
    return this.dao;
  }



  /**
   * Yields an empty Optional when no row matches, which updateInjuryRateItemCal turns into a
   * RuntimeException.
   */
  public Optional<QotRateItemCal> findByQotPolicyAndInsuredTypeAndAgeRangeType(QotPolicy qotPolicy,
      InsuredType insuredType, JobRateAgeRange jobRangeType) {
    return dao.findByQotPolicyAndInsuredTypeAndAgeRangeType(qotPolicy, insuredType, jobRangeType);
  }

  public Optional<List<QotRateItemCal>> findByQotPolicyAndInsuredType(QotPolicy qotPolicy,
      InsuredType insuredType) {
    return dao.findByQotPolicyAndInsuredType(qotPolicy, insuredType);
  }



  /**
   * 更新 QotRateItemCal
   * 
   * @param qotPolicy
   * @param underFifteens 15歲以下各職業等級人數
   * @param overFifteens 15歲以上各職業等級人數
   * @return 存檔後的 QotRateItemCal
   */
  public List<QotRateItemCal> updateInjuryRateItemCal(QotPolicy qotPolicy, String[] underFifteens,
      String[] overFifteens) {
    List<QotRateItemCal> itemCals = new ArrayList<>();

    // Both lookups run before save is reached, so a missing row for either age band throws before
    // the save call.
    QotRateItemCal underFifteenCal = findByQotPolicyAndInsuredTypeAndAgeRangeType(qotPolicy,
        InsuredType.INJURE, JobRateAgeRange.LTFIFTHTEEN)
            .orElseThrow(() -> new RuntimeException("查無此筆給付項目資料 ( 15歲以下 )"));

    // Each array needs at least six numeric strings, and index 0 to 5 become job levels 1 to 6;
    // extra entries are ignored, a shorter array throws ArrayIndexOutOfBoundsException and a
    // non-numeric or null entry throws NumberFormatException. For example
    // {"3","0","2","0","0","1"} sets level 1 to 3, level 3 to 2 and level 6 to 1.
    underFifteenCal.setJobLevel1Count(Integer.parseInt(underFifteens[0]));
    underFifteenCal.setJobLevel2Count(Integer.parseInt(underFifteens[1]));
    underFifteenCal.setJobLevel3Count(Integer.parseInt(underFifteens[2]));
    underFifteenCal.setJobLevel4Count(Integer.parseInt(underFifteens[3]));
    underFifteenCal.setJobLevel5Count(Integer.parseInt(underFifteens[4]));
    underFifteenCal.setJobLevel6Count(Integer.parseInt(underFifteens[5]));
    itemCals.add(underFifteenCal);


    QotRateItemCal overFifteenCal = findByQotPolicyAndInsuredTypeAndAgeRangeType(qotPolicy,
        InsuredType.INJURE, JobRateAgeRange.GTEFIFTHTEEN)
            .orElseThrow(() -> new RuntimeException("查無此筆給付項目資料 ( 15歲以上 )"));

    overFifteenCal.setJobLevel1Count(Integer.parseInt(overFifteens[0]));
    overFifteenCal.setJobLevel2Count(Integer.parseInt(overFifteens[1]));
    overFifteenCal.setJobLevel3Count(Integer.parseInt(overFifteens[2]));
    overFifteenCal.setJobLevel4Count(Integer.parseInt(overFifteens[3]));
    overFifteenCal.setJobLevel5Count(Integer.parseInt(overFifteens[4]));
    overFifteenCal.setJobLevel6Count(Integer.parseInt(overFifteens[5]));
    itemCals.add(overFifteenCal);

    save(itemCals);
    // The result comes from getAll on the saved ids rather than from the in-memory objects.
    return getAll(itemCals.stream().map(y -> y.getId()).collect(Collectors.toList()));
  }
}
