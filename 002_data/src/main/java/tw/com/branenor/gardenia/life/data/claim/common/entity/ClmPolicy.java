/*
 * JPA entity for C_POL rows, each tying a claim registration to a policy number, an endorsement
 * number and one insured record. Rows are created and deleted through ClmRegistration.clmPolicies,
 * which fills their C_RGST_ID column.
 */
package tw.com.branenor.gardenia.life.data.claim.common.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;

@Entity
@Table(name = "C_POL")
public class ClmPolicy extends GardeniaEntity {

	/**
	 * 保單號碼
	 */
	@Column(name = "POL_NO", length = 50)
	private String policyNo;

	/**
	 * 批單號碼
	 */
	@Column(name = "ENDST", length = 5)
	private String endst;

	/**
	 * Lazy: the PolInsured loads on first access, which needs an open persistence context.
	 * P_ISR_ID sets no non-null rule, so a policy row may have no insured.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "P_ISR_ID")
	private PolInsured polInsured;
	
	public String getPolicyNo() {
		return this.policyNo;
	}

	public String getEndst() {
		return this.endst;
	}

	public PolInsured getPolInsured() {
		return this.polInsured;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public void setEndst(String endst) {
		this.endst = endst;
	}

	public void setPolInsured(PolInsured polInsured) {
		this.polInsured = polInsured;
	}
	
}
