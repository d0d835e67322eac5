/*
 * Selects which extreme, smallest or largest, an aggregation picks.
 */
package tw.com.branenor.gardenia.life.data.common.enums;

public enum AggregateType {
	
	Min,	//最小值
	Max		//最大值

}
