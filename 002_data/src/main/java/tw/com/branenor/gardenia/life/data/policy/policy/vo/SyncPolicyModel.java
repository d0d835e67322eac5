/*
 * Mutable set of ten boolean flags, each false until set, marking which policy values are
 * involved; Lombok supplies accessors and toString.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SyncPolicyModel {

	/**
	 * For a boolean named isEffDate, Lombok generates isEffDate() and setEffDate().
	 */
	private boolean isEffDate = false;
	
	private boolean isBeneficiaryType = false;
	
	private boolean isCommissionRate = false;
	
	private boolean isBurdenInfo = false;
	
	private boolean isPremiumCountByFamily = false;
	
	private boolean isAmountType = false;
	
	private boolean isAmount = false;
	
	private boolean isPremium = false;
	
	private boolean isAmountTypeE = false;
	
	private boolean isAmountTypeF = false;
}
