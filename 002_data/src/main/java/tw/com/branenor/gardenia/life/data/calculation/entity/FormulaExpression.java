/*
 * JPA entity for the FORMULA_EXPRESSION table, holding a formula's expression text under its
 * inherited code. It implements VersionControl by exposing the code as key, the id as value and
 * the code status as status.
 */
package tw.com.branenor.gardenia.life.data.calculation.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.data.revision.VersionControl;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;

@Entity
@Table(name = "FORMULA_EXPRESSION")
@JsonIgnoreProperties(value = { "hibernateLazyInitializer", "handler" })
public class FormulaExpression extends GardeniaCodeEntity implements VersionControl {

  // Holds up to 500 characters; FormulaBuilder passes this text unchanged to new Expr.
  @Column(name = "EXPRESSION", length = 500)
  private String expression;

  // The key is the code, which is the same value FormulaBuilder uses to look the entity up.
  @Override
  public String getControlKey() {
    return this.getCode();
  }

  @Override
  public Object getControlValue() {
    return this.getId();
  }

  @Override
  public Status getStatus() {
    return this.getCodeStatus();
  }

  @Override
  public void afterDataStored(String operator) {

  }

  public String getExpression() {
    return expression;
  }

  public void setExpression(String expression) {
    this.expression = expression;
  }
}
