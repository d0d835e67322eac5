/*
 * Serializable value object carrying a registration date range, a channel code, a policy number
 * and an agent id number through plain getters and setters. No field is checked, so nulls pass
 * through as given.
 */
package tw.com.branenor.gardenia.life.data.claim.common.vo;

import java.io.Serializable;
import java.time.LocalDate;

/**
 * 報案主檔 Model
 * */
public class ClmRegistrationModel implements Serializable {
	/** 報案日期(起) */
	private LocalDate registrationDateFrom;
	/** 報案日期(迄) */
	private LocalDate registrationDateTo;
	/** 通路代碼 */
	private String accCode;
	/** 保單號碼 */
	private String policyNo;
	/** 業務員證號 */
	private String agentIdNo;

	public LocalDate getRegistrationDateFrom() {
		return registrationDateFrom;
	}

	public LocalDate getRegistrationDateTo() {
		return registrationDateTo;
	}

	public String getAccCode() {
		return accCode;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public String getAgentIdNo() {
		return agentIdNo;
	}

	/**
	 * Stored without comparing it to registrationDateTo, so callers must keep the two ends of the
	 * range in order themselves.
	 */
	public void setRegistrationDateFrom(LocalDate registrationDateFrom) {
		this.registrationDateFrom = registrationDateFrom;
	}

	public void setRegistrationDateTo(LocalDate registrationDateTo) {
		this.registrationDateTo = registrationDateTo;
	}

	public void setAccCode(String accCode) {
		this.accCode = accCode;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public void setAgentIdNo(String agentIdNo) {
		this.agentIdNo = agentIdNo;
	}

}
