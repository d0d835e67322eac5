/*
 * Mapped superclass for code-table entities with Long ids. It moves the inherited local-name and
 * audit properties onto this schema's column names and adds an English name and a status column.
 * Subclasses such as SetClmItem get these columns in their own tables, and this class has no table
 * of its own.
 */
package tw.com.branenor.gardenia.life.data.common.entity;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;
import javax.validation.constraints.Size;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.data.entity.GenericCodeEntity;
import tw.com.branenor.gardenia.life.data.setting.validation.CorporateGroupInsertGroup;
import tw.com.branenor.gardenia.life.data.setting.validation.CorporateGroupUpdateGroup;

@MappedSuperclass
@AttributeOverrides({
    // Overrides match inherited properties by name, so renaming them in GenericCodeEntity breaks
    // these mappings; the two created columns are left out of UPDATE statements.
    @AttributeOverride(name = "localName", column = @Column(name = "LNAME", length = 255)),
    @AttributeOverride(name = "createdBy", column = @Column(name = "CRAT_BY", length = 50, updatable = false)),
    @AttributeOverride(name = "createdTime", column = @Column(name = "CRAT_TM", updatable = false)),
    @AttributeOverride(name = "modifiedBy", column = @Column(name = "MDFD_BY", length = 50)),
    @AttributeOverride(name = "modifiedTime", column = @Column(name = "MDFD_TM"))})
public abstract class GardeniaCodeEntity extends GenericCodeEntity<Long> implements Serializable {

  /**
   * 英文名稱
   */
  @Size(max = 100, groups = {CorporateGroupInsertGroup.class, CorporateGroupUpdateGroup.class})
  @Column(name = "ENAME", length = 100)
  protected String engName;
  /**
   * 狀態
   */
  @Column(name = "CODE_ST", length = 10)
  @Enumerated(EnumType.STRING)
  protected Status codeStatus;

  // The 100-character limit on engName is checked only when validation runs with the
  // corporate-group insert or update group.
  public String getEngName() {
    return engName;
  }

  // The status is stored as the enum constant's name, up to 10 characters, so renaming a Status
  // constant leaves older rows unreadable.
  public Status getCodeStatus() {
    return codeStatus;
  }

  public void setEngName(String engName) {
    this.engName = engName;
  }

  public void setCodeStatus(Status codeStatus) {
    this.codeStatus = codeStatus;
  }
}
