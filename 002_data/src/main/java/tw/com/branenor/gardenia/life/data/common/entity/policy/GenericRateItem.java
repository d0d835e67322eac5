/*
 * Mapped superclass for a rate item: a code, a class type and an insured type stored by enum
 * constant name, plus a local name that is not persisted.
 */
package tw.com.branenor.gardenia.life.data.common.entity.policy;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.ClsType;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredType;

/**
 * <h1>GenericRateItem</h1>
 */
@Getter
@Setter
@MappedSuperclass
public abstract class GenericRateItem extends GardeniaEntity {

    @Column(name = "CODE", length = 20)
    protected String code;
    
    /**
     * Transient, so it is null after a load until other code fills it.
     */
    @Transient
    protected String localName;
    
    @Column(name = "CLS_TP", length = 10)
    @Enumerated(value = EnumType.STRING)
    protected ClsType clsType;

    @Column(name = "ISR_TP", length = 10)
    @Enumerated(value = EnumType.STRING)
    protected InsuredType insuredType;

}
