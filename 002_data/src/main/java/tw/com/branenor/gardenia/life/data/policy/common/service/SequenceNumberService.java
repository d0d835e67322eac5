/*
 * Issues quotation and policy numbers from per-key counters. Each public method takes the
 * two-digit current year and gets the next counter from getSeqno under its own module. It then
 * joins office, year, a fixed word, channel source, a letter and the zero-padded counter. getSeqno
 * reads the row through a write-locking lookup, then increments and saves it or inserts a new row
 * at 1. All three methods synchronize on the service instance.
 */
package tw.com.branenor.gardenia.life.data.policy.common.service;

import java.time.LocalDateTime;

import org.hibernate.validator.constraints.NotEmpty;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;
import tw.com.branenor.gardenia.life.data.common.service.AbstractGardeniaService;
import tw.com.branenor.gardenia.life.data.policy.common.dao.SequenceNumberDao;
import tw.com.branenor.gardenia.life.data.policy.common.entity.SequenceNumber;

@Service
public class SequenceNumberService extends AbstractGardeniaService<SequenceNumber> {
	
	private static final Logger log = LoggerFactory.getLogger( SequenceNumberService.class );

	@Autowired
	SequenceNumberDao dao;

	@Override
	public SequenceNumberDao getDao() {
		return dao;
	}
	
	/**
	 * 要保書編號 取號規則
	 * @param office
	 * @param channelSource
	 * @return
	 */
	synchronized public String getQuotationNo(@NotEmpty String office, @NotEmpty String channelSource) {
		// Takes the year modulo 100, so 2024 gives 24 and 2005 gives 5, which is appended without
		// padding.
		int year = LocalDateTime.now().getYear() % 100;
		String wording = "SLG";
		int seq = 0;
		try {
			seq = this.getSeqno(InsuredModule.qot, office, year, channelSource);
		} catch (Exception ex) {
			log.debug("取號錯誤!", ex);
			// Any failure in the lookup or the save surfaces as an unchecked exception with its
			// cause kept, and no number is issued.
			throw new RuntimeException("取號錯誤!", ex);
		}
		// For example, office "A1", year 24, channel "01" and counter 7 give "A124SLG01Q0007"; a
		// counter of 10000 or more prints five digits.
		return (office + year + wording + channelSource + "Q" + String.format("%04d", seq));
	}
	

	/**
	 * 保單編號 取號規則
	 * @param office
	 * @param channelSource
	 * @return
	 */
	synchronized public String getPolicyNo(@NotEmpty String office, @NotEmpty String channelSource) {
		int year = LocalDateTime.now().getYear() % 100;
		String wording = "POL";
		int seq = 0;
		try {
			// The nb module keeps policy numbers counting apart from quotation numbers for the
			// same office, year and channel.
			seq = this.getSeqno(InsuredModule.nb, office, year, channelSource);
		} catch (Exception ex) {
			log.debug("取號錯誤!", ex);
			throw new RuntimeException("取號錯誤!", ex);
		}
		return (office + year + wording + channelSource + "P" + String.format("%04d", seq));
	}
	

	
	/**
	 * 依業務種類、單位、年度及通路取得下一個流水號
	 * @param module
	 * @param office
	 * @param year
	 * @param channelSource
	 * @return
	 * @throws Exception
	 */
	synchronized private int getSeqno(InsuredModule module, String office, int year, String channelSource) throws Exception{
		int seq = 0;
		log.debug("module={}, office={}, year={}, channelSource={}", module, office, year, channelSource);
		SequenceNumber sequenceNumber = 
				dao.findByModuleAndOfficeAndYearAndChannelSource(
						module, office, year, channelSource);
		log.debug("sequenceNumber={}", sequenceNumber);
		if(sequenceNumber != null && sequenceNumber.getId() >= 0){
			seq = sequenceNumber.getSeqNo() + 1;
			sequenceNumber.setSeqNo(seq);
			dao.save(sequenceNumber);
		}else{
			seq = 1;
			sequenceNumber = new SequenceNumber();
			sequenceNumber.setModule(module);
			sequenceNumber.setYear(year);
			sequenceNumber.setOffice(office);
			sequenceNumber.setChannelSource(channelSource);
			sequenceNumber.setSeqNo(seq);
			dao.save(sequenceNumber);
		}
		
		return seq;
	}

	
}
