/*
 * Mapped superclass for a benefit entry with a code, currency, insured total count, several rate
 * columns, a suggest-rate overwrite flag, a premium and a commission rate. Every field except code
 * starts non-null: TWD for currency, false for the flag, and zero for each number.
 */
package tw.com.branenor.gardenia.life.data.common.entity.policy;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.Currency;
import tw.com.branenor.gardenia.life.data.policy.quotation.validation.QotPolicyInsertGroup;
import tw.com.branenor.gardenia.life.data.policy.quotation.validation.QotPolicyUpdateGroup;

/**
 * <h1>GenericRateItemBnf</h1>
 */
@Getter
@Setter
@MappedSuperclass
public abstract class GenericRateItemBnf extends GardeniaEntity {

    @Column(name = "CODE", length = 20)
    protected String code;

    @Column(name = "CCY", length = 10)
    @Enumerated(value = EnumType.STRING)
    protected Currency currency = Currency.TWD; //CCY

    @Column(name = "ISR_TTL_CT")
    protected Integer insuredTotalCount = 0;
    
    /**
     * These rate columns keep six decimals (precision 10, scale 6), leaving four integer digits,
     * e.g. 1234.567890.
     */
    @Column(name = "MIN_RT", precision = 10, scale = 6)
    protected BigDecimal minRate = BigDecimal.ZERO;
    
    @Column(name = "STD_RT", precision = 10, scale = 6)
    protected BigDecimal standardRate = BigDecimal.ZERO;

    /**
     * A Boolean wrapper, so it can still be set to null even though it defaults to false.
     */
    @Column(name = "SGS_RT_OW")
    protected Boolean suggestRateOverwrite = false;

    @Column(name = "SGS_RT", precision = 10, scale = 6)
    protected BigDecimal suggestRate = BigDecimal.ZERO;

    @Column(name = "PRM", precision = 17, scale = 2)
    protected BigDecimal premium = BigDecimal.ZERO;

    /**
     * Validated only in the quotation insert and update groups: at least 0.00, with at most 7
     * integer and 2 fraction digits. The column holds precision 5, scale 2, so at most 999.99.
     */
    @DecimalMin(value = "0.00", groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
    @Digits(integer = 7, fraction = 2, groups = { QotPolicyInsertGroup.class, QotPolicyUpdateGroup.class })
    @Column(name = "COMM_RT", precision = 5, scale = 2)
    protected BigDecimal commissionRate = BigDecimal.ZERO;

}
