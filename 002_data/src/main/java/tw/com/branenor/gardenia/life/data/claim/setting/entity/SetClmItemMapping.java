/*
 * JPA entity for table S_C_IT_MP that links one PdtItemBnf row to one SetClmItem row. It can also
 * attach two FormulaExpression references, a sort order and a list of SetClmApplyItem values held
 * in one text column. All four associations load lazily, so reading them after the persistence
 * context closes can fail, and the Jackson annotation keeps proxy internals out of JSON. The
 * accessors are plain getters and setters with no checks.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import tw.com.branenor.gardenia.life.data.calculation.entity.FormulaExpression;
import tw.com.branenor.gardenia.life.data.claim.converter.ClmApplyItemToCommaSplitConverter;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnf;

@Entity
@Table(name = "S_C_IT_MP")
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" }) // 忽略Lazy的Field
public class SetClmItemMapping extends GardeniaEntity {

  // This join column and S_C_IT_ID are both declared NOT NULL, so a mapping needs a product item
  // benefit and a claim item before it is flushed.
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "PD_IT_B_ID", nullable = false)
  private PdtItemBnf pdtItemBnf;

  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "S_C_IT_ID", nullable = false)
  private SetClmItem setClmItem;
  
  // CAL_FML_ID and AMT_FML_ID set no nullable flag, so either formula may be left null.
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CAL_FML_ID")
  private FormulaExpression calculationFormula;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "AMT_FML_ID")
  private FormulaExpression surplusAmtFormula;
  
  // The column name is quoted because ORDER is an SQL reserved word; a new instance starts with
  // order 1.
  @Column(name = "\"ORDER\"", length = 5, nullable=false)
  private Integer order = 1;
  
  // The converter maps the whole list to and from the single AY_IT_ID string column, which is
  // capped at 1000 characters.
  @Column(name = "AY_IT_ID", length = 1000)
  @Convert(converter = ClmApplyItemToCommaSplitConverter.class)
  private List<SetClmApplyItem> applyItems;

  public PdtItemBnf getPdtItemBnf() {
    return pdtItemBnf;
  }
  
  public SetClmItem getSetClmItem() {
    return setClmItem;
  }
  
  public FormulaExpression getCalculationFormula() {
    return calculationFormula;
  }

  public FormulaExpression getSurplusAmtFormula() {
    return surplusAmtFormula;
  }

  public Integer getOrder() {
    return order;
  }

  public List<SetClmApplyItem> getApplyItems() {
    return applyItems;
  }

  public void setPdtItemBnf(PdtItemBnf pdtItemBnf) {
    this.pdtItemBnf = pdtItemBnf;
  }

  public void setSetClmItem(SetClmItem setClmItem) {
    this.setClmItem = setClmItem;
  }

  public void setCalculationFormula(FormulaExpression calculationFormula) {
    this.calculationFormula = calculationFormula;
  }

  public void setSurplusAmtFormula(FormulaExpression surplusAmtFormula) {
    this.surplusAmtFormula = surplusAmtFormula;
  }

  public void setOrder(Integer order) {
    this.order = order;
  }

  public void setApplyItems(List<SetClmApplyItem> applyItems) {
    this.applyItems = applyItems;
  }

}
