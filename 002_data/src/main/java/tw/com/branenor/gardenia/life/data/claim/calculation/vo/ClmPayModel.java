/*
 * Serializable holder that groups, for one accident ID and policy, the insured item codes with
 * string-keyed lookups of item mappings and benefit records. All fields start null.
 */
package tw.com.branenor.gardenia.life.data.claim.calculation.vo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmItemMapping;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItemBnf;

@Getter
@Setter
public class ClmPayModel implements Serializable {

	private String accidId;
	private String policyNo;
	private List<String> polInsuredItemCodes;
	/**
	 * Each key maps to a list, so one key can carry several mappings.
	 */
	private Map<String, List<SetClmItemMapping>> setClmItemsMap;
	private Map<String, PolInsuredItemBnf> insAmountsMap;
}
