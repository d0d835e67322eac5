/*
 * JPA entity for an apply item in S_C_AY_IT: a code row with a stop date, owned detail rows, and
 * remarks drawn from a shared remark table. Add and edit validation require a code and a local
 * name.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.entity;

import java.time.LocalDate;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Where;
import org.hibernate.validator.constraints.NotEmpty;

import lombok.Getter;
import lombok.Setter;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRemark;
import tw.com.branenor.gardenia.life.data.claim.setting.validation.SetClmApplyItemValidation;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;

/**
 * 申請項目檔
 *
 */
@Entity
@Table(name = "S_C_AY_IT")
@Getter
@Setter
public class SetClmApplyItem extends GardeniaCodeEntity {

  /**
   * SetClmApplyItemDao compares this inclusively against the system day.
   */
  @Column(name = "STOP_DT")
  private LocalDate stopDate;

  /**
   * Details are fully owned: every operation cascades, and a detail removed from this list is
   * deleted as an orphan.
   */
  @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
  @JoinColumn(name = "S_C_AY_ID")
  private List<SetClmApplyDetail> clmApplyDetails;

  @OneToMany(cascade = {CascadeType.ALL}, fetch = FetchType.LAZY)
  @JoinColumn(name = "MP_ID", referencedColumnName = "ID")
  @Where(clause = "TABLE_NAME = 'S_C_AY_IT'")
  @ForeignKey(name = "none")
  private List<ClmRemark> clmRemarks;

  @NotEmpty(groups = {SetClmApplyItemValidation.ApplyItemAdd.class, SetClmApplyItemValidation.ApplyItemEdit.class})
  @Override
  public String getCode() {
    return code;
  }

  @NotEmpty(groups = {SetClmApplyItemValidation.ApplyItemAdd.class, SetClmApplyItemValidation.ApplyItemEdit.class})
  public String getLocalName() {
    return localName;
  }
}
