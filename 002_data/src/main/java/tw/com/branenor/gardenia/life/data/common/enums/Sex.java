/*
 * Two sexes, with conversion from an ID number or a Chinese word, and back to a one-letter code.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

import tw.com.branenor.commons.base.Translatable;
import tw.com.branenor.util.StringUtils;

public enum Sex implements Translatable {
	MALE, FEMALE;
	
	/**
	 * 利用身分證號碼第二碼判別性別；非10碼時以「男」「女」文字判別
	 * 
	 * @param idno 身分證號碼
	 * @return 男或女
	 */
    public static Sex getSexMapping(String idno){
    	
    	if(StringUtils.isNullOrEmpty(idno)){
    		return null;
    	}
    	
    	// Ten-character input is read as an ID whose second character, 1 or 2, decides the sex.
    	// Any other length must be exactly 男 or 女, and everything else gives null.
    	if(idno.length() == 10){
    		// 抓取身分證號碼第二碼
    		String firstIdno = idno.substring(1, 2);
    		switch (firstIdno){
	    		case "1":
	    			return MALE;
	    		case "2":
	    			return FEMALE;
    		}
    	}else{
    		switch (idno){
	    		case "男":
	    			return MALE;
	    		case "女":
	    			return FEMALE;	    			
    		}
    	}
    	return null;
    }
	
	public static String getSexMapping(Sex sex){
		// Every value that is not MALE, null included, becomes "F".
		if(MALE.equals(sex)){
			return "M";
		}else{
			return "F";
		}
	}
	
	public static void main(String[] args) {
		System.out.println(getSexMapping(""));
	}
}
