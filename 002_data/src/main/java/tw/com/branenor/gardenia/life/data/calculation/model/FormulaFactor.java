/*
 * Bundles the product, policy, plan, insured, claim and beneficiary objects that one calculation
 * works from, so a CalVariable can read any of them through a single argument. Lombok generates a
 * getter and setter for each field and a toString over all of them. Nothing here sets the fields,
 * so each one stays null until a caller fills it.
 */
package tw.com.branenor.gardenia.life.data.calculation.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;
import tw.com.branenor.gardenia.life.data.claim.setting.entity.SetClmItemMapping;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsured;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericInsuredItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPlan;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPlanItem;
import tw.com.branenor.gardenia.life.data.common.entity.policy.GenericPolicy;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredItemBnf;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItem;

@Getter
@Setter
@ToString
public class FormulaFactor {
    private PdtItem pdtItem;
    private GenericPolicy policy;
    private GenericInsuredItem insuredItem;
    private GenericItem item;
    private GenericPlan plan;
    private GenericPlanItem planItem;
    private GenericInsured insured;
    private ClmRegistration clmRegistration;
    private PolInsuredItemBnf insuredItemBnf;
    private SetClmItemMapping setClmItemMapping;
}
