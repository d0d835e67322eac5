/*
 * Maps one line item of an actual-expense receipt in table C_AL_EXP_D, holding a code, item type,
 * count and amount; ClmActualExpense owns these rows through the C_AL_EXPID join column.
 */
package tw.com.branenor.gardenia.life.data.claim.common.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import tw.com.branenor.gardenia.life.data.claim.enums.ClmActualExpenseType;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

@Entity
@Table(name = "C_AL_EXP_D")
public class ClmActualExpenseDetail extends GardeniaEntity {

  /**
   * 實支代碼
   */
  @Column(name = "CODE", length = 10)
  private String code;

  /**
   * 項目類型
   * <p>
   * {@link ClmActualExpenseType}
   */
  @Column(name = "TYPE")
  @Enumerated(EnumType.STRING)
  private ClmActualExpenseType type;

  /**
   * 次數
   */
  @Column(name = "TIMES", precision = 15, scale = 0)
  private Integer times;

  /**
   * 金額
   */
  @Column(name = "AMT", precision = 15, scale = 0)
  private Integer amount;

  public String getCode() {
    return code;
  }

  public ClmActualExpenseType getType() {
    return type;
  }

  public Integer getTimes() {
    return times;
  }

  public Integer getAmount() {
    return amount;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setType(ClmActualExpenseType type) {
    this.type = type;
  }

  public void setTimes(Integer times) {
    this.times = times;
  }

  public void setAmount(Integer amount) {
    this.amount = amount;
  }

  /**
   * Lists only the four fields of this class, not those inherited from GardeniaEntity, and prints
   * null for unset ones; for example code A1, no type, 2 times and amount 500 give
   * ClmActualExpenseDetail(code=A1, type=null, times=2, amount=500).
   */
  @Override
  public String toString() {
    return "ClmActualExpenseDetail(code=" + this.getCode() + ", type=" + this.getType()
        + ", times=" + this.getTimes() + ", amount=" + this.getAmount() + ")";
  }
}
