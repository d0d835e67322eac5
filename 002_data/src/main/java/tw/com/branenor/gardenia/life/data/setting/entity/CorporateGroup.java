/*
 * JPA entity for table S_CP_GP, a corporate group that owns a list of CorporateGroupDetail
 * members.
 */
package tw.com.branenor.gardenia.life.data.setting.entity;

import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;

@Entity
@Table(name = "S_CP_GP")
public class CorporateGroup extends GardeniaCodeEntity {

  /**
   * The member's corporateGroup field owns the GP_ID key, so adding to this list alone links
   * nothing; CascadeType.ALL carries save, merge and delete of the group to its members.
   */
  @JsonManagedReference("corporateGroup_associations")
  @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "corporateGroup")
  private List<CorporateGroupDetail> corporateGroupDetail;

	/**
	 * Leaves out the member list, so printing a group never loads its lazy details.
	 */
	@Override
	public String toString() {
		return "CorporateGroup [engName=" + engName + ", codeStatus="
				+ codeStatus + ", id=" + id + ", createdBy=" + createdBy + ", createdTime=" + createdTime
				+ ", modifiedBy=" + modifiedBy + ", modifiedTime=" + modifiedTime + "]";
	}

	public List<CorporateGroupDetail> getCorporateGroupDetail() {
		return corporateGroupDetail;
	}

	public void setCorporateGroupDetail(List<CorporateGroupDetail> corporateGroupDetail) {
		this.corporateGroupDetail = corporateGroupDetail;
	}


}
