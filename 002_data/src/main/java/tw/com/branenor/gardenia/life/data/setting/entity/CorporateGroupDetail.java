/*
 * JPA entity for table S_CP_GP_DL, one member of a corporate group, holding a subsidiary company
 * ID number of up to 10 characters and a lazy link to its parent group through column GP_ID. The
 * size limit and the required parent are checked only when validation runs with the insert or
 * update group; the default group checks neither.
 */
package tw.com.branenor.gardenia.life.data.setting.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;
import tw.com.branenor.gardenia.life.data.setting.validation.CorporateGroupDetailInsertGroup;
import tw.com.branenor.gardenia.life.data.setting.validation.CorporateGroupDetailUpdateGroup;

@Entity
@Table(name = "S_CP_GP_DL")
public class CorporateGroupDetail extends GardeniaCodeEntity {

  /*
   * TODO 是否需要身分證字號驗證?
   */
  @Size(max = 10, groups = {CorporateGroupDetailInsertGroup.class,
      CorporateGroupDetailUpdateGroup.class})
  @Column(name = "SB_CM_IDNO", length = 10)
  private String subsidiaryCompanyIdno;

  /**
   * This side owns the foreign key; Jackson leaves it out of JSON output, so a serialized member
   * carries no group and only the managed list on CorporateGroup appears, which stops endless
   * recursion.
   */
  @JsonBackReference("corporateGroup_associations")
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "GP_ID")
  @NotNull(groups = {CorporateGroupDetailInsertGroup.class, CorporateGroupDetailUpdateGroup.class})
  private CorporateGroup corporateGroup;

	public String getSubsidiaryCompanyIdno() {
		return subsidiaryCompanyIdno;
	}

	public CorporateGroup getCorporateGroup() {
		return corporateGroup;
	}

	public void setSubsidiaryCompanyIdno(String subsidiaryCompanyIdno) {
		this.subsidiaryCompanyIdno = subsidiaryCompanyIdno;
	}

	public void setCorporateGroup(CorporateGroup corporateGroup) {
		this.corporateGroup = corporateGroup;
	}


}
