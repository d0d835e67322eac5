/*
 * Declares the shared columns for an item's benefit group: a code, a local name and a premium. It
 * also holds five numbered benefit slots, each with a persisted benefit code, a persisted insured
 * amount and a transient local name. As a JPA mapped superclass it has no table of its own, and
 * each subclass entity maps these columns into its table. Lombok generates a getter and setter for
 * each field.
 */
package tw.com.branenor.gardenia.life.data.common.entity.policy;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

/**
 * <h1>GenericItemBnfGroup</h1>
 */
@Getter
@Setter
@MappedSuperclass
public abstract class GenericItemBnfGroup extends GardeniaEntity {
    
    @Column(name = "CODE", length = 20)
    protected String code;
    
    @Column(name = "LNAME", length = 50)
    protected String localName;
    
    /**
     * JPA neither stores nor loads this field. After a load it is null until other code sets it,
     * and the same holds for the other four local names.
     */
    @Transient
    protected String bnfLocalName1;

    @Column(name = "BNF_CODE1", length = 20)
    protected String bnfCode1;

    /**
     * Starts at zero rather than null, so an unset slot persists 0 and sums need no null check.
     * The same applies to the other amounts and to premium.
     */
    @Column(name = "INS_AMT1", precision = 23, scale = 2)
    protected BigDecimal insAmount1 = BigDecimal.ZERO;

    @Transient
    protected String bnfLocalName2;

    @Column(name = "BNF_CODE2", length = 20)
    protected String bnfCode2;

    @Column(name = "INS_AMT2", precision = 23, scale = 2)
    protected BigDecimal insAmount2 = BigDecimal.ZERO;

    @Transient
    protected String bnfLocalName3;

    @Column(name = "BNF_CODE3", length = 20)
    protected String bnfCode3;

    @Column(name = "INS_AMT3", precision = 23, scale = 2)
    protected BigDecimal insAmount3 = BigDecimal.ZERO;

    @Transient
    protected String bnfLocalName4;

    @Column(name = "BNF_CODE4", length = 20)
    protected String bnfCode4;

    @Column(name = "INS_AMT4", precision = 23, scale = 2)
    protected BigDecimal insAmount4 = BigDecimal.ZERO;

    @Transient
    protected String bnfLocalName5;
    
    @Column(name = "BNF_CODE5", length = 20)
    protected String bnfCode5;

    @Column(name = "INS_AMT5", precision = 23, scale = 2)
    protected BigDecimal insAmount5 = BigDecimal.ZERO;
    
    @Column(name = "PRM", precision = 23, scale = 2)
    protected BigDecimal premium = BigDecimal.ZERO;
    
}
