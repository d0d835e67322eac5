/*
 * Calls an AS400 RPG program through As400Helper, passing the channel, accept date and apply date
 * plus an output slot, and returns the string that callRPGProgram produces. The class is not a
 * Spring bean, so callers create it directly, as main does.
 */
package tw.com.branenor.gardenia.life.integration.service;

import java.util.List;

import org.assertj.core.util.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tw.com.branenor.gardenia.life.data.integration.common.entity.AS400InOutModel;
import tw.com.branenor.gardenia.life.integration.common.service.As400Helper;

public class RevenueService {
	private static final Logger log = LoggerFactory.getLogger(RevenueService.class);

	public String getYearMonth(String channel, String acceptDate, String applyDate) {
		String output = "";
		
		// A new helper is made for each call, and the class keeps no helper between calls.
		As400Helper as400Helper = new As400Helper();

		String programName = "/qsys.lib/lspplib.lib/nbscymr.pgm";
		List<AS400InOutModel> inOutputs = Lists.newArrayList();
		inOutputs.add(new AS400InOutModel(3, channel));
		inOutputs.add(new AS400InOutModel(8, acceptDate));
		inOutputs.add(new AS400InOutModel(8, applyDate));
		// The four parameters are passed in this order; the fourth is the output slot and starts
		// with the local output value.
		inOutputs.add(new AS400InOutModel(6, output));
		return as400Helper.callRPGProgram(programName, inOutputs);
	}
	
	/**
	 * Manual entry point that makes one call with fixed sample values and logs the result at debug
	 * level.
	 */
	public static void main(String[] args) {
		String agency = "ILA";
		String receiveDt = "20161010";// 受理日
		String propDt = "20161010";// 行政生效日/扣款生效月

		String date = new RevenueService().getYearMonth(agency, receiveDt, propDt);
		log.debug("Date = {}", date);
	}
}
