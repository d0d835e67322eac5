/*
 * JPA entity for a document setting in S_C_DOC, linked many-to-many to apply items through the
 * S_C_IT_DOC join table. Add and edit validation require a code, a local name and at least one
 * linked apply item.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.entity;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

import org.hibernate.validator.constraints.NotEmpty;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.claim.setting.validation.SetClmDocumentValidation;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;

/**
 * 單據檔
 *
 */
@Entity
@Table(name = "S_C_DOC")
@Getter
@Setter
public class SetClmDocument extends GardeniaCodeEntity {

  /**
   * This side owns the join table, with DOC_ID for this document and IT_ID for the item.
   * SetClmDocumentDao joins across it to find documents by item IDs.
   */
  @ManyToMany // 單據see申請項目
  @JoinTable(
          name = "S_C_IT_DOC",
          joinColumns = @JoinColumn(name = "DOC_ID", referencedColumnName = "ID"),
          inverseJoinColumns = @JoinColumn(name = "IT_ID", referencedColumnName = "ID")
  )
  @NotEmpty(groups = {SetClmDocumentValidation.DocumentAdd.class, SetClmDocumentValidation.DocumentEdit.class})
  private List<SetClmApplyItem> setClmApplyItems;

  @NotEmpty(groups = {SetClmDocumentValidation.DocumentAdd.class, SetClmDocumentValidation.DocumentEdit.class})
  @Override
  public String getCode() {
    return code;
  }

  @NotEmpty(groups = {SetClmDocumentValidation.DocumentAdd.class, SetClmDocumentValidation.DocumentEdit.class})
  public String getLocalName() {
    return localName;
  }

  /**
   * Prints only code and local name, so it never touches the item list.
   */
  @Override
  public String toString() {
    return "SetClmDocument [code=" + this.getCode()
           + ", localName=" + this.getLocalName()
           + "]";
  }
}
