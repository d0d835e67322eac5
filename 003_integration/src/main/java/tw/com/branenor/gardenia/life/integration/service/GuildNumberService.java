/*
 * Produces guild inform numbers of the form "GIL" + yyyymmdd + a sequence of at least four digits.
 * It keeps one As400GuildNumber row per source and day, whose number field holds the last sequence
 * issued. The first call of a day inserts sequence 0001; later calls read that row and write back
 * the incremented value through updateSeq.
 */
package tw.com.branenor.gardenia.life.integration.service;

import java.time.LocalDateTime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.dao.GuildNumberDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400GuildNumber;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildNumberPk;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;

@Service
public class GuildNumberService extends GenericIntegrationService<As400GuildNumber, As400GuildNumberPk> {
	private static final Logger log = LoggerFactory.getLogger(GuildNumberService.class);

	@Autowired
	private GuildNumberDao dao;

	@Override
	public GenericIntegrationDao<As400GuildNumber, As400GuildNumberPk> getDao() {
		return dao;
	}

	public String getByGuildInformSeq() {
		String source = "GIL";
		LocalDateTime now = LocalDateTime.now();
		// Packs the date as year*10000+month*100+day, which gives an eight-digit yyyymmdd integer
		// for four-digit years.
		Integer date = now.getYear()*10000+now.getMonthValue()*100+now.getDayOfMonth();
		// Packs the clock the same way, so 13:05:09 becomes 130509; leading zeros are lost, so
		// 09:05:09 becomes 90509.
		Integer systime = now.getHour()*10000+now.getMinute()*100+now.getSecond();
		log.debug("source={}, date={}", source, date);
		
		As400GuildNumber as400GuildNumber = dao.findBySourceAndDate(source, date);
		String seq = "";
		// No row exists for today yet, so the sequence starts at 0001 and a new row is inserted.
		if (as400GuildNumber == null) {
			seq = "0001";
			as400GuildNumber = new As400GuildNumber();
			mappingAs400GuildNumber(as400GuildNumber, source, date, seq, systime);
			save(as400GuildNumber);
		} else {
			String tempSeq = as400GuildNumber.getAs400GuildNumberPk().getNumber();
			// Increments the stored number and zero-pads it to at least four digits: "0041"
			// becomes "0042", and "9999" becomes "10000", because %04d only sets a minimum width.
			seq = String.format("%04d", Integer.parseInt(tempSeq) + 1);
			dao.updateSeq(seq, systime, as400GuildNumber.getAs400GuildNumberPk());
		}
		log.debug("seq={}", seq);
		// Joins the parts without separators, so seq 0042 gives "GIL", then the eight date digits,
		// then "0042".
		return source+date+seq;
	}
	
	/**
	 * Fills the key (source, date, number) and the update fields of a new row; upddate and updtime
	 * reuse the same packed date and time.
	 */
	private void mappingAs400GuildNumber(As400GuildNumber as400GuildNumber, String source, Integer date, String seq, Integer systime) {
		As400GuildNumberPk as400GuildNumberPk = new As400GuildNumberPk();
		as400GuildNumberPk.setSource(source);
		as400GuildNumberPk.setDate(date);
		as400GuildNumberPk.setNumber(seq);
		
		as400GuildNumber.setAs400GuildNumberPk(as400GuildNumberPk);
		as400GuildNumber.setUpdid("DBO");
		as400GuildNumber.setUpddate(date);
		as400GuildNumber.setUpdtime(systime);
	}
}
