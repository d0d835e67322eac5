/*
 * Hands out policy numbers per channel from a counter row in the AS400 table, keyed by the prefix
 * G plus the channel code. Each call reads the row, advances its sequence, stamps the update date
 * and user, saves the row and formats the number. The method is synchronized so two calls on this
 * bean cannot read and advance the same sequence at once.
 */
package tw.com.branenor.gardenia.life.integration.policy.service;

import java.time.LocalDate;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.policy.dao.PolicyNoDao;
import tw.com.branenor.gardenia.life.data.integration.policy.entity.As400PolicyNo;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Slf4j
@Service
public class PolicyNoService
    extends GenericIntegrationService<As400PolicyNo, String> {

  @Autowired
  private PolicyNoDao dao;

  @Override
  public GenericIntegrationDao<As400PolicyNo, String> getDao() {
    return dao;
  }

  private As400PolicyNo getByPolynoPrefix(String polynoPrefix) {
    log.debug("polynoPrefix={}", polynoPrefix);
    return dao.findByPolynoPrefix(polynoPrefix);
  }

  public synchronized String getPolicyNo(String channelCode) {
    log.debug("channelCode={}", channelCode);
    int seqno = 1;
    String wording = "G";
    As400PolicyNo as400PolicyNo = getByPolynoPrefix(wording + channelCode);
    // A missing row, or one whose stored sequence is negative, leads to a fresh entity for the
    // same prefix with seqno 1.
    if (as400PolicyNo != null && as400PolicyNo.getPolynoSeqNo() >= 0) {
      // 通路流水號+1
      seqno = as400PolicyNo.getPolynoSeqNo() + 1;
      // 跳號個位數為4的流水號
      if (seqno % 10 == 4) {
        // Sequences ending in 4 are skipped: stored 13 gives 14, which becomes 15, and the next
        // call then yields 16.
        seqno++;
      }
    } else {
      // 若查不到資料則新增一筆通路流水號
      as400PolicyNo = new As400PolicyNo();
      as400PolicyNo.setPolynoPrefix(wording + channelCode);
      as400PolicyNo.setPolynoUserDef1(" ");
      as400PolicyNo.setPolynoUserDef2(0);
    }
    // 配號時間、配號人員、配號流水號
    as400PolicyNo.setPolynoUpdateDate(
        Integer.parseInt(LocalDate.now().toString().replaceAll("-", "")));
    as400PolicyNo.setPolynoUpdateUser("dbo");
    as400PolicyNo.setPolynoSeqNo(seqno);
    save(as400PolicyNo);
    // The result is G, the channel code, then the sequence zero-padded to six digits: channel AB
    // with seqno 15 gives GAB000015; %06d pads but never truncates, so sequences above 999999
    // yield more digits.
    log.debug("wording={}, channelCode={}, seqno={}", wording, channelCode, seqno);
    // 保單號碼: 前置字元(G)+通路代碼+流水號(6碼)
    return wording + channelCode + String.format("%06d", seqno);
  }
}
