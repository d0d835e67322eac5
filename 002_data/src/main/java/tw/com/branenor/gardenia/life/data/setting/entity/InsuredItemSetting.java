/*
 * JPA entity for table S_ISR_IT describing an insured item setting: a code of up to 10 characters,
 * local and English names of up to 50, effective and expiry timestamps, and a status stored by
 * enum name, all declared here on top of GardeniaEntity.
 */
package tw.com.branenor.gardenia.life.data.setting.entity;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

@Entity
@Table(name = "S_ISR_IT")
public class InsuredItemSetting extends GardeniaEntity {

  @Column(name = "CODE", length = 10)
  private String code;

  /**
   * NVARCHAR lets the local name hold non-Latin text such as Chinese; the definition is raw
   * database SQL, so schema generation needs a database that knows that type.
   */
  @Column(name = "LNAME", columnDefinition = "NVARCHAR", length = 50)
  private String localName;

  @Column(name = "ENAME", length = 50)
  private String engName;

  /**
   * Both limits are full date-times, not the plain dates used in Announce.
   */
  @Column(name = "EFF_TM")
  private LocalDateTime effTime;

  @Column(name = "EXP_TM")
  private LocalDateTime expTime;

  @Column(name = "ST")
  @Enumerated(EnumType.STRING)
  private Status status;


	@Override
	public String toString() {
		return "InsuredItemSetting(code=" + getCode() + ", localName=" + getLocalName() + ", engName=" + getEngName()
				+ ", effTime=" + getEffTime() + ", expTime=" + getExpTime() + ", status=" + getStatus() + ")";
	}

	public String getCode() {
		return code;
	}

	public String getLocalName() {
		return localName;
	}

	public String getEngName() {
		return engName;
	}

	public LocalDateTime getEffTime() {
		return effTime;
	}

	public LocalDateTime getExpTime() {
		return expTime;
	}

	public Status getStatus() {
		return status;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	public void setEngName(String engName) {
		this.engName = engName;
	}

	public void setEffTime(LocalDateTime effTime) {
		this.effTime = effTime;
	}

	public void setExpTime(LocalDateTime expTime) {
		this.expTime = expTime;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

}
