/*
 * Department tags for formula codes; each lowercase constant maps to an English word through
 * getName, and all marks shared use.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 公式代號之部門
 */
public enum InsuredModule implements Translatable {
	
	qot("quotataion"),
	nb("policy"),
	pos("renewal"),
	cde("code"),
	clm("claim"),
	all("all");		// 使用上兩者皆可
		
	private InsuredModule(String name) {
		this.name = name;
    }

	private String name;
    
	public String getName() {
    	return name;
    } 
    
}
