/*
 * JPA entity for table P_MSG that records a message against a policy, with insured, item, code,
 * version and a final flag. The policy, insured and item are plain Long id columns, not entity
 * relations, so loading a message loads no other rows. The DAO's derived queries filter on these
 * property names, so renaming a field here breaks those methods.
 */
package tw.com.branenor.gardenia.life.data.rule.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.MessageType;

@Entity
@Table(name = "P_MSG")
public class PolMessage extends GardeniaEntity {

  /**
   * Stored as the enum constant's name, so renaming a MessageType constant makes rows holding the
   * old name fail to load.
   */
  @Column(name = "MSG_TP")
  @Enumerated(EnumType.STRING)
  private MessageType messageType;

  @Column(name = "POL_ID")
  private Long policyId;

  @Column(name = "ISR_ID")
  private Long insuredId;

  @Column(name = "IT_ID")
  private Long itemId;

  @Column(name = "MSG")
  private String message;
  
  @Column(name = "CDE")
  private String code;
  
  /**
   * A primitive int, so a new message holds 0 until set and a NULL in the column cannot be loaded
   * into it.
   */
  @Column(name = "VER")
  private int version;

  /**
   * A wrapper Boolean, so it may be null as well as true or false; the DAO's IsFinal queries
   * compare this column with the argument passed in.
   */
  @Column(name = "IS_FNL")
  private Boolean isFinal;

	public MessageType getMessageType() {
		return messageType;
	}

	public Long getPolicyId() {
		return policyId;
	}

	public Long getInsuredId() {
		return insuredId;
	}

	public Long getItemId() {
		return itemId;
	}

	public String getMessage() {
		return message;
	}

	public String getCode() {
		return code;
	}

	public int getVersion() {
		return version;
	}

	public Boolean getIsFinal() {
		return isFinal;
	}

	public void setMessageType(MessageType messageType) {
		this.messageType = messageType;
	}

	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}

	public void setInsuredId(Long insuredId) {
		this.insuredId = insuredId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setIsFinal(Boolean isFinal) {
		this.isFinal = isFinal;
	}
  
  
}
