/*
 * Mapped superclass for one item in a plan. It holds a plan code and a benefit group id as plain
 * column values rather than JPA relationships, along with the item's class, rate-calculation and
 * amount types, insured amount, dates, insured days and salary-multiple figures. Its Bean
 * Validation constraints name only the PolItemNb1Save and PolItemNb2Save groups. A validator run
 * with just the default group therefore checks none of them.
 */
package tw.com.branenor.gardenia.life.data.common.entity.policy;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.AmountType;
import tw.com.branenor.gardenia.life.data.common.enums.CalculateRecordMode;
import tw.com.branenor.gardenia.life.data.common.enums.ClsType;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.policy.policy.validation.PolItemValidation;

/**
 * <h1>GenericPlanItem</h1>
 */
@Getter
@Setter
@MappedSuperclass
public abstract class GenericPlanItem extends GardeniaEntity {
    
    @Column(name = "PLAN_CODE", length = 5)
    protected Integer planCode;

    @Column(name = "BNF_GP_ID")
    protected Long bnfGroupId;

    @Column(name = "CODE", length = 20)
    protected String code;

    /**
     * Each enum here is stored by constant name, so renaming a constant stops existing rows from
     * mapping back.
     */
    @Column(name = "CLS_TP", length = 10)
    @Enumerated(EnumType.STRING)
    protected ClsType clsType;

    @Column(name = "RT_CAL_TP")
    @Enumerated(EnumType.STRING)
    protected RateCalculateType rateCalculateType;
    
    /**
     * Required only in the PolItemNb1Save group; under PolItemNb2Save amountType may be null.
     */
    @NotNull(groups = {PolItemValidation.PolItemNb1Save.class})
    @Column(name = "AMT_TP")
    @Enumerated(EnumType.STRING)
    protected AmountType amountType;
    
    /**
     * Both save groups need a value of at least 0.00 with at most 7 integer and 2 fraction digits.
     * For example, 1234567.89 passes and 12345678.00 fails. The column itself allows 21 integer
     * digits (precision 23, scale 2). Both constraints accept null.
     */
    @DecimalMin(value = "0.00", groups = { PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class })
    @Digits(integer = 7, fraction = 2, groups = { PolItemValidation.PolItemNb1Save.class, PolItemValidation.PolItemNb2Save.class })
    @Column(name = "INS_AMT", precision = 23, scale = 2)
    protected BigDecimal insAmount = BigDecimal.ZERO; //保險金額
    
    @Column(name = "EFF_DT")
    protected LocalDate effDate;

    @Column(name = "EXP_DT")
    protected LocalDate expDate;

    @Column(name = "ISR_DD", length = 4)
    protected Integer insuredDay;

    @Column(name = "ORI_ISR_DD", length = 4)
    protected Integer originalInsuredDay;
    
    @Column(name = "CAL_REC_MD", length = 10)
    @Enumerated(EnumType.STRING)
    protected CalculateRecordMode calculateRecordMode;

    @Column(name = "MUT_SLR_T")
    protected BigDecimal multipleSalaryTimes;

    @Column(name = "SLR_PRM")
    protected BigDecimal multipleSalaryPremium;

    @Column(name = "SLR_PR_PRM")
    protected BigDecimal multiplePeriodSalaryPremium;

}
