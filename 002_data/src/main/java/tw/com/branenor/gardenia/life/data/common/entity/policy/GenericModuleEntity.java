/*
 * Embeddable pair stored inline in the owning entity's table: a module number, and a version value
 * that defaults to 1.
 */
package tw.com.branenor.gardenia.life.data.common.entity.policy;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * <h1>GenericModuleEntity</h1>
 */
@Embeddable
public class GenericModuleEntity {
    
    @Column(name = "MOD_NO", length = 20)
    protected String moduleNo;
    
    @Column(name = "MOD_VER_ET", length = 5)
    protected int moduleVersionEndst = 1;
    
}
