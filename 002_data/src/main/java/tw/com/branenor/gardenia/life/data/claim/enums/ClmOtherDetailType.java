package tw.com.branenor.gardenia.life.data.claim.enums;

/**
 * Unlike the sibling enums, this one does not implement Translatable.
 */
public enum ClmOtherDetailType {
	/**
	 * 門診日期
	 */
	OUTPATIENT_DATE,
	/**
	 * 放射線治療日期
	 */
	RADIATION_DATE,
	/**
	 * 化學治療日期
	 */
	CHEMISTRY_DATE,
	/**
	 * 職業傷害職務
	 */
	OCCUP_INJURY_PAYROLL,
	/**
	 * 職業傷害日期
	 */
	OCCUP_INJURY_DATE,
	/**
	 * 已勾選審查項目
	 */
	DOCUMENT_CHECKED
}
