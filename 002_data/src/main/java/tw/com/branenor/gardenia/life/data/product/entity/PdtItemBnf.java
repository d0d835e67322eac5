/*
 * Maps one beneficiary entry of a rider item to table PD_IT_B, with a unique code, and carries the
 * amount unit and amount-rate option settings. It sits between PdtItem and PdtItemBnfRate. Its
 * pdtItem field owns the IT_ID key to the parent item, while its lazily loaded rate list is owned
 * by each rate's pdtItemBnf field through B_ID. The @JsonIgnoreProperties entry keeps Hibernate
 * proxy internals out of the JSON when a lazy proxy of this entity is serialized.
 */
package tw.com.branenor.gardenia.life.data.product.entity;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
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
import javax.persistence.UniqueConstraint;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;

/**
 * 保險產品-功能項目(附約)-受益人
 */
@Entity
@Table(name = "PD_IT_B", uniqueConstraints = @UniqueConstraint(columnNames = "code"))
@JsonIgnoreProperties(value = {"hibernateLazyInitializer", "handler"})
public class PdtItemBnf extends GardeniaCodeEntity {

  /**
   * AMTUN code
   */
  @Column(name = "AMTUN", length = 10)
  private String amountUnit;

  /**
   * AMTUN_VAL
   */
  @Column(name = "AMTUN_VAL", length = 10)
  private Integer amountUnitValue;

  /**
   * AMTUN_DESC
   */
  @Column(name = "AMTUN_DESC", length = 100)
  private String amountUnitDescription;

  /**
   * AMT_RT_OPT
   */
  @Column(name = "AMT_RT_OPT", length = 10)
  private String amountRateOption;

  /**
   * AMT_RT_VAL
   */
  @Column(name = "AMT_RT_VAL", length = 10)
  private Integer amountRateOptionValue;


  // =============== relation to PdtItem ===============
  @JsonBackReference("pdtItem_associations")
  @ManyToOne
  @JoinColumn(name = "IT_ID")
  private PdtItem pdtItem;


  // =============== inverse relation to PdtItemBnfRate ===============
  @JsonManagedReference("pdtItemBnfRate_associations")
  @OneToMany(cascade = CascadeType.ALL,
      fetch = FetchType.LAZY,
      mappedBy = "pdtItemBnf")
  private List<PdtItemBnfRate> pdtItemBnfRates;


  // ========== getter ==========

  public String getAmountUnit() {
    return amountUnit;
  }

  public Integer getAmountUnitValue() {
    return amountUnitValue;
  }

  // The free-text description of the amount unit, up to 100 characters in AMTUN_DESC, which is
  // longer than the coded fields beside it.
  public String getAmountUnitDescription() {
    return amountUnitDescription;
  }

  public String getAmountRateOption() {
    return amountRateOption;
  }

  public Integer getAmountRateOptionValue() {
    return amountRateOptionValue;
  }

  // Left out of the JSON by its back reference. Because @ManyToOne fetches eagerly by default, the
  // parent item is loaded together with this row.
  public PdtItem getPdtItem() {
    return pdtItem;
  }

  // Lazily loaded, and filled from the rate rows whose pdtItemBnf refers to this entry.
  public List<PdtItemBnfRate> getPdtItemBnfRates() {
    return pdtItemBnfRates;
  }

  // ========== setter ==========
  public void setAmountUnit(String amountUnit) {
    this.amountUnit = amountUnit;
  }

  public void setAmountUnitValue(Integer amountUnitValue) {
    this.amountUnitValue = amountUnitValue;
  }

  public void setAmountUnitDescription(String amountUnitDescription) {
    this.amountUnitDescription = amountUnitDescription;
  }

  public void setAmountRateOption(String amountRateOption) {
    this.amountRateOption = amountRateOption;
  }

  public void setAmountRateOptionValue(Integer amountRateOptionValue) {
    this.amountRateOptionValue = amountRateOptionValue;
  }

  // This side owns IT_ID, so this call, not adding the row to PdtItem's list, decides which item
  // the row is linked to at flush.
  public void setPdtItem(PdtItem pdtItem) {
    this.pdtItem = pdtItem;
  }

  // Replaces only the list reference. Each rate needs setPdtItemBnf(this) for B_ID to be set, and
  // cascade ALL carries persistence operations on to the rates.
  public void setPdtItemBnfRates(List<PdtItemBnfRate> pdtItemBnfRates) {
    this.pdtItemBnfRates = pdtItemBnfRates;
  }
}
