/*
 * Relationship to the insured, each with a Chinese name and a two-digit code; the lookup matches
 * only the leading two characters.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;
import tw.com.branenor.util.StringUtils;

public enum Relation implements Translatable {
	R00("本人","00"),
	R01("配偶","01"),
	R02("子女","02"),
	R03("父母","03");
	
	private String name;
	
	private String code;

	Relation(String name,String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	/**
	 * 利用被保人身份別代碼(取前兩碼)對應{@link Relation}
	 * 
	 * @param code
	 *            被保人身份別代碼
	 * @return 對應的被保人身份別，查無則為 null
	 */
    public static Relation getRelationMapping(String code){
	   for(Relation relation : Relation.values()){
		   // Only the first two characters count, so "0312" yields R03; an unmatched prefix
		   // returns null.
		   if(relation.getCode().equals(StringUtils.substring(code, 0, 2))){
			   return relation;
		   }
	   }
	   return null;
    }
}
