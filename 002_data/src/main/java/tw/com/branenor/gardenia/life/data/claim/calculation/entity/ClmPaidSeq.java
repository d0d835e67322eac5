/*
 * JPA entity for table C_PD_SEQ, holding one payment record of a registration that is numbered by
 * paidSeq. ClmPaidSeqDao counts these records per registration and fetches one by registration and
 * number. Each record owns its estimates and its remarks, and cascade ALL carries persist, merge
 * and remove down to both lists. Remarks sit in a shared table keyed by MP_ID, and the @Where
 * clause keeps only rows whose TABLE_NAME is C_PD_SEQ.
 */
package tw.com.branenor.gardenia.life.data.claim.calculation.entity;

import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Where;

import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRemark;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

/**
 * Entity for <b>理賠給付檔</b><br/>
 * C_PD_SEQ
 */
@Entity
@Table(name = "C_PD_SEQ")
public class ClmPaidSeq extends GardeniaEntity {

  /**
   * 給付檔流水號<br/>
   * PD_SEQ
   */
  @Column(name = "PD_SEQ", nullable = false, precision = 15)
  private Integer paidSeq;

  /**
   * 受理案件<br/>
   * C_RGST_ID
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "C_RGST_ID", nullable = false)
  private ClmRegistration clmRegistration;

  /**
   * 理賠預估額明細檔
   */
  @JsonManagedReference(value = "clmEstimated_associations")
  @OneToMany(cascade = CascadeType.ALL, mappedBy = "clmPaidSeq")
  private List<ClmEstimated> clmEstimateds;

  /**
   * 備註檔
   */
  @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  @JoinColumn(name = "MP_ID", referencedColumnName = "ID")
  @Where(clause = "TABLE_NAME = 'C_PD_SEQ'")
  @ForeignKey(name = "none")
  private List<ClmRemark> clmRemarks;

  /**
   * Together with the registration, this number identifies the row for the DAO lookup methods.
   */
  public Integer getPaidSeq() {
    return paidSeq;
  }

  public ClmRegistration getClmRegistration() {
    return clmRegistration;
  }

  /**
   * The list is null until it is set or loaded, because the field has no initializer.
   */
  public List<ClmEstimated> getClmEstimateds() {
    return clmEstimateds;
  }

  /**
   * Returns only the remarks whose MP_ID equals this ID and whose TABLE_NAME is C_PD_SEQ; the
   * filter applies only when reading.
   */
  public List<ClmRemark> getClmRemarks() {
    return clmRemarks;
  }

  public void setPaidSeq(Integer paidSeq) {
    this.paidSeq = paidSeq;
  }

  public void setClmRegistration(ClmRegistration clmRegistration) {
    this.clmRegistration = clmRegistration;
  }

  /**
   * Each estimate in the list also needs setClmPaidSeq to point back here, because the foreign key
   * is written from that side.
   */
  public void setClmEstimateds(List<ClmEstimated> clmEstimateds) {
    this.clmEstimateds = clmEstimateds;
  }

  public void setClmRemarks(List<ClmRemark> clmRemarks) {
    this.clmRemarks = clmRemarks;
  }
}
