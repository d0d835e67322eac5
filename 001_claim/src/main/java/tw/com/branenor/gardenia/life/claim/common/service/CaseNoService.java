/*
 * Issues claim case numbers from a per-year counter row stored for the claim module. getCaseNo
 * looks up the current year's row, creates it at 1 or increments it, saves it and then formats the
 * number. The method is synchronized on this service instance, and the counter value itself lives
 * in the stored SequenceNumber row.
 */
package tw.com.branenor.gardenia.life.claim.common.service;

import java.time.LocalDate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.common.dao.SequenceNumberDao;
import tw.com.branenor.gardenia.life.data.policy.common.entity.SequenceNumber;

@Service
public class CaseNoService extends AbstractGardeniaService<SequenceNumber> {

  private static final Logger log = LoggerFactory.getLogger(CaseNoService.class);

  @Autowired
  private SequenceNumberDao dao;

  @Override
  public GardeniaDao<SequenceNumber> getDao() {
    return dao;
  }

  /**
   * 取得賠案號碼
   * 
   * @return
   */
  public synchronized String getCaseNo() {
    // The year comes from the system clock, so the first call in a new year finds no row and
    // restarts the count at 1.
    int year = LocalDate.now().getYear();
    SequenceNumber sequenceNumber = getSequenceNumber(year);
    // 是否有已存在的賠案號碼資料
    if (sequenceNumber == null) {
      sequenceNumber = new SequenceNumber();
      sequenceNumber.setModule(InsuredModule.clm);
      sequenceNumber.setYear(year);
      sequenceNumber.setSeqNo(1);

    } else {
      int seqNo = sequenceNumber.getSeqNo() + 1;
      sequenceNumber.setSeqNo(seqNo);
    }
    save(sequenceNumber);

    // The number is the year, the letter G and the sequence padded to five digits, so sequence 37
    // becomes 00037 after the year and G.
    return year + "G" + formatNo(sequenceNumber.getSeqNo(), 5, "0");

  }

  private SequenceNumber getSequenceNumber(int year) {
    return dao.findByModuleAndYear(InsuredModule.clm, year);
  }

  /**
   * Prepends padStr until the text reaches size characters. A number that already has size or more
   * digits is returned unchanged, so 123456 stays six digits.
   */
  private String formatNo(int seqNo, Integer size, String padStr) {
    String newNo = "" + seqNo;
    for (int i = newNo.length(); i < size; i++) {
      newNo = padStr + newNo;
    }

    return newNo;
  }

}
