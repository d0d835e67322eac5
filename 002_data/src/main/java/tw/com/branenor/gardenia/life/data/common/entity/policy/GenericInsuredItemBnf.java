/*
 * Mapped superclass that gives each extending entity a code, a currency defaulting to TWD and an
 * insured amount defaulting to zero, under the same column names as the matching fields of
 * GenericInsuredItem. Its amount bounds are checked under the quotation insert and update
 * validation groups, not the policy item groups.
 */
package tw.com.branenor.gardenia.life.data.common.entity.policy;

import static java.math.BigDecimal.ZERO;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.Currency;
import tw.com.branenor.gardenia.life.data.policy.quotation.validation.QotPolicyInsertGroup;
import tw.com.branenor.gardenia.life.data.policy.quotation.validation.QotPolicyUpdateGroup;

@MappedSuperclass
public abstract class GenericInsuredItemBnf extends GardeniaEntity {

	@Column(name = "CODE", length = 20)
	protected String code;
	
	@Column(name = "CCY", length = 10)
	@Enumerated(EnumType.STRING)
	protected Currency currency = Currency.TWD;
	
	/**
	 * Must be zero or more, with at most seven integer and two fraction digits, so 1234567.89
	 * passes and 1234567.891 fails. Null passes both constraints.
	 */
	@DecimalMin(value = "0.00", groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Digits(integer = 7, fraction = 2, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
	@Column(name = "INS_AMT", precision = 23, scale = 2)
	protected BigDecimal insAmount = ZERO;

	public String getCode() {
		return code;
	}

	public Currency getCurrency() {
		return currency;
	}

	public BigDecimal getInsAmount() {
		return insAmount;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public void setInsAmount(BigDecimal insAmount) {
		this.insAmount = insAmount;
	}

}
