/*
 * Maps one counter row of table SEQ_NUM, keyed by module, two-digit year, office and channel
 * source; seqNo holds the last number issued for that key. The module is stored by enum name
 * rather than ordinal, so renaming an InsuredModule constant stops existing rows from matching.
 * The service reads seqNo, adds one and writes the result back through setSeqNo, or it creates a
 * row that starts at 1.
 */
package tw.com.branenor.gardenia.life.data.policy.common.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;

/**
 * 取號流水號檔：依業務種類、年度、單位及通路記錄目前流水號
 */
@Entity
@Table(name = "SEQ_NUM")
public class SequenceNumber extends GardeniaEntity {

	/**
	 * 業務種類(Insured Module)
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MOD", length = 10)
	private InsuredModule module;
	
	/**
	 * 西元年後兩碼
	 */
	@Column(name = "YEAR", length = 10)
	private int year;
	
	/**
	 * 分公司或單位代號
	 */
	@Column(name = "OFFICE", length = 10)
	private String office;
	
	/**
	 * 業務通路
	 */
	@Column(name = "CNL_SRC", length = 10)
	private String channelSource;
	
	/**
	 * 流水號
	 */
	@Column(name = "SEQ_NO")
	private int seqNo;

	public InsuredModule getModule() {
		return module;
	}

	public int getYear() {
		return year;
	}

	public String getOffice() {
		return office;
	}

	public String getChannelSource() {
		return channelSource;
	}

	public int getSeqNo() {
		return seqNo;
	}

	public void setModule(InsuredModule module) {
		this.module = module;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public void setOffice(String office) {
		this.office = office;
	}

	public void setChannelSource(String channelSource) {
		this.channelSource = channelSource;
	}

	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}

	@Override
	public String toString() {
		// The service's debug log prints this after each lookup; when no row exists, the log shows
		// null instead.
		return "SequenceNumber(module=" + getModule() + ", year=" + getYear() + ", office=" + getOffice()
				+ ", channelSource=" + getChannelSource() + ", seqNo=" + getSeqNo() + ")";
	}

	
	
}
