/*
 * JPA entity for table S_ANNO holding an announcement: a title, content of up to 2000 characters,
 * a file path, info and class types, and a status. The effective and expiry dates are each stored
 * as a LocalDate beside a separate string stamp. The two LocalDateTime fields are transient, so
 * they travel with the object in memory but are never written to or read from the table. All three
 * enum fields are stored by constant name.
 */
package tw.com.branenor.gardenia.life.data.setting.entity;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.ClsType;
import tw.com.branenor.gardenia.life.data.common.enums.InfoType;

@Entity
@Table(name = "S_ANNO")
public class Announce extends GardeniaEntity {

  @Column(name = "FILE_PATH")
  private String filePath;

  @Column(name = "INFO_TP")
  @Enumerated(EnumType.STRING)
  private InfoType infoType;

  @Column(name = "CLS_TP")
  @Enumerated(EnumType.STRING)
  private ClsType clsType;

  @Column(name = "TIT")
  private String title;

  /**
   * The 2000 length sets the column size for schema generation; nothing in this class checks the
   * length before a write.
   */
  @Column(name = "CTT", length = 2000)
  private String content;

  @Column(name = "EFF_TM")
  private LocalDate effTime;

  /**
   * Kept as free text beside effTime; nothing here keeps the two in step.
   */
  @Column(name = "EFF_TM_STP")
  private String effTimeStamp;

  /**
   * Neither transient field is persisted, so both are null on every entity loaded from the table
   * until code sets them.
   */
  @Transient
  private LocalDateTime effTimeBegin;

  @Transient
  private LocalDateTime effTimeEnd;

  @Column(name = "EXP_TM")
  private LocalDate expTime;

  @Column(name = "EXP_TM_STP")
  private String expTimeStamp;

  /**
   * Stored by enum name, so renaming a Status constant breaks loading of rows that hold the old
   * name.
   */
  @Column(name = "ST")
  @Enumerated(EnumType.STRING)
  private Status status;

	/**
	 * Builds the text through the getters and includes the full content, which can run to 2000
	 * characters.
	 */
	@Override
	public String toString() {
		return "Announce(filePath=" + getFilePath() + ", infoType=" + getInfoType() + ", clsType=" + getClsType()
				+ ", title=" + getTitle() + ", content=" + getContent() + ", effTime=" + getEffTime()
				+ ", effTimeStamp=" + getEffTimeStamp() + ", effTimeBegin=" + getEffTimeBegin() + ", effTimeEnd="
				+ getEffTimeEnd() + ", expTime=" + getExpTime() + ", expTimeStamp=" + getExpTimeStamp() + ", status="
				+ getStatus() + ")";
	}

	public String getFilePath() {
		return filePath;
	}

	public InfoType getInfoType() {
		return infoType;
	}

	public ClsType getClsType() {
		return clsType;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public LocalDate getEffTime() {
		return effTime;
	}

	public String getEffTimeStamp() {
		return effTimeStamp;
	}

	public LocalDateTime getEffTimeBegin() {
		return effTimeBegin;
	}

	public LocalDateTime getEffTimeEnd() {
		return effTimeEnd;
	}

	public LocalDate getExpTime() {
		return expTime;
	}

	public String getExpTimeStamp() {
		return expTimeStamp;
	}

	public Status getStatus() {
		return status;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setInfoType(InfoType infoType) {
		this.infoType = infoType;
	}

	public void setClsType(ClsType clsType) {
		this.clsType = clsType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setEffTime(LocalDate effTime) {
		this.effTime = effTime;
	}

	public void setEffTimeStamp(String effTimeStamp) {
		this.effTimeStamp = effTimeStamp;
	}

	public void setEffTimeBegin(LocalDateTime effTimeBegin) {
		this.effTimeBegin = effTimeBegin;
	}

	public void setEffTimeEnd(LocalDateTime effTimeEnd) {
		this.effTimeEnd = effTimeEnd;
	}

	public void setExpTime(LocalDate expTime) {
		this.expTime = expTime;
	}

	public void setExpTimeStamp(String expTimeStamp) {
		this.expTimeStamp = expTimeStamp;
	}

	public void setStatus(Status status) {
		this.status = status;
	}


}
