/*
 * Maps one row of table BP0001B, with the same policy, name, relationship and date columns as
 * BP0001A plus a payment method, a temporary premium, a failure reason and an agent, and without
 * the overflow premium and status. It is created through JPA's no-argument constructor and
 * setters, or through BP0001BBuilder, whose build() passes all 14 collected values to the
 * all-arguments constructor. BP0001BDao is its repository type, and common columns come from
 * GardeniaEntity.
 */
package tw.com.branenor.gardenia.life.data.policy.batch.entity;

import java.beans.ConstructorProperties;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.PayMethod;
import tw.com.branenor.gardenia.life.data.common.enums.Relation;

@Entity
@Table(name = "BP0001B")
public class BP0001B extends GardeniaEntity {

  /**
   * Same column name and length as in BP0001A; nothing here parses the value.
   */
  @Column(name = "ISSUE_DT", length = 12)
  private String issueDate;

  @Column(name = "AP_LNAME", length = 100)
  private String applicantLocalName;

  @Column(name = "CM_LNAME", length = 100)
  private String companyLocalName;

  @Column(name = "POL_NO", length = 20)
  private String policyNo;

  /**
   * Stored by constant name in a 3-character column, so every Relation name written here must fit,
   * and renaming a constant makes stored rows fail to load.
   */
  @Column(name = "RLT", length = 3)
  @Enumerated(EnumType.STRING)
  private Relation relationship;

  @Column(name = "RLT_LNAME", length = 30)
  private String relationShipLocalName;

  @Column(name = "ISR_LNAME", length = 100)
  private String insuredLocalName;

  @Column(name = "EMP_LNAME", length = 100)
  private String employeeLocalName;
  
  /**
   * Also stored by name, in only two characters, so any PayMethod constant saved here must have a
   * name at most two characters long.
   */
  @Column(name = "PAY_MTH", length = 2)
  @Enumerated(EnumType.STRING)
  private PayMethod payMethod;

  @Column(name = "EFF_DT", length = 12)
  private String effDate;

  /**
   * Precision 19 and scale 2 give at most 17 whole digits, and 0.5 is held as 0.50; the temporary
   * premium below uses the same shape.
   */
  @Column(name = "FNL_PRM", precision = 19, scale = 2)
  private BigDecimal finalPrm;

  @Column(name = "TEMP_PRM", precision = 19, scale = 2)
  private BigDecimal tempPrm;

  /**
   * Up to 50 characters of free text; longer reasons do not fit the column.
   */
  @Column(name = "FAIL_RSN", length = 50)
  private String failReason;
  
  /**
   * Free text of up to 50 characters; no link to another entity is mapped.
   */
  @Column(name = "AGT", length = 50)
  private String agent;

  /**
   * Entry point for building, since BP0001BBuilder's constructor is package-private.
   */
  public static BP0001BBuilder builder() {
    return new BP0001BBuilder();
  }

  public String getIssueDate() {
    return this.issueDate;
  }

  public String getApplicantLocalName() {
    return this.applicantLocalName;
  }

  public String getCompanyLocalName() {
    return this.companyLocalName;
  }

  public String getPolicyNo() {
    return this.policyNo;
  }

  public Relation getRelationship() {
    return this.relationship;
  }

  public String getRelationShipLocalName() {
    return this.relationShipLocalName;
  }

  public String getInsuredLocalName() {
    return this.insuredLocalName;
  }

  public String getEmployeeLocalName() {
    return this.employeeLocalName;
  }

  public PayMethod getPayMethod() {
    return this.payMethod;
  }

  public String getEffDate() {
    return this.effDate;
  }

  public BigDecimal getFinalPrm() {
    return this.finalPrm;
  }

  public BigDecimal getTempPrm() {
    return this.tempPrm;
  }

  public String getFailReason() {
    return this.failReason;
  }

  public String getAgent() {
    return agent;
  }

  public void setIssueDate(String issueDate) {
    this.issueDate = issueDate;
  }

  public void setApplicantLocalName(String applicantLocalName) {
    this.applicantLocalName = applicantLocalName;
  }

  public void setCompanyLocalName(String companyLocalName) {
    this.companyLocalName = companyLocalName;
  }

  public void setPolicyNo(String policyNo) {
    this.policyNo = policyNo;
  }

  public void setRelationship(Relation relationship) {
    this.relationship = relationship;
  }

  public void setRelationShipLocalName(String relationShipLocalName) {
    this.relationShipLocalName = relationShipLocalName;
  }

  public void setInsuredLocalName(String insuredLocalName) {
    this.insuredLocalName = insuredLocalName;
  }

  public void setEmployeeLocalName(String employeeLocalName) {
    this.employeeLocalName = employeeLocalName;
  }

  public void setPayMethod(PayMethod payMethod) {
    this.payMethod = payMethod;
  }

  public void setEffDate(String effDate) {
    this.effDate = effDate;
  }

  public void setFinalPrm(BigDecimal finalPrm) {
    this.finalPrm = finalPrm;
  }

  public void setTempPrm(BigDecimal tempPrm) {
    this.tempPrm = tempPrm;
  }

  public void setFailReason(String failReason) {
    this.failReason = failReason;
  }
  
  public void setAgent(String agent) {
    this.agent = agent;
  }

  /**
   * Needed by JPA to instantiate rows; all fields start null.
   */
  public BP0001B() {}

  /**
   * Keep this list in the same order as the parameters: tools such as Jackson use it to match
   * property names to arguments, with payMethod ninth.
   */
  @ConstructorProperties({ "issueDate", "applicantLocalName", "companyLocalName", "policyNo",
      "relationship", "relationShipLocalName", "insuredLocalName", "employeeLocalName", "payMethod", "effDate",
      "finalPrm", "tempPrm", "failReason", "agent" })
  public BP0001B(String issueDate, String applicantLocalName, String companyLocalName,
      String policyNo, Relation relationship, String relationShipLocalName, String insuredLocalName,
      String employeeLocalName, PayMethod payMethod, String effDate, BigDecimal finalPrm, BigDecimal tempPrm,
      String failReason, String agent) {
    // Assigns only the fields declared here; GardeniaEntity fields are set by its implicit
    // no-argument super constructor.
    this.issueDate = issueDate;
    this.applicantLocalName = applicantLocalName;
    this.companyLocalName = companyLocalName;
    this.policyNo = policyNo;
    this.relationship = relationship;
    this.relationShipLocalName = relationShipLocalName;
    this.insuredLocalName = insuredLocalName;
    this.employeeLocalName = employeeLocalName;
    this.payMethod = payMethod;
    this.effDate = effDate;
    this.finalPrm = finalPrm;
    this.tempPrm = tempPrm;
    this.failReason = failReason;
    this.agent = agent;
  }

  /**
   * Holds pending values; unset ones reach the entity as null, and calling build() again yields
   * another, separate entity with the same values.
   */
  public static class BP0001BBuilder {
    private String issueDate;
    private String applicantLocalName;
    private String companyLocalName;
    private String policyNo;
    private Relation relationship;
    private String relationShipLocalName;
    private String insuredLocalName;
    private String employeeLocalName;
    private PayMethod payMethod;
    private String effDate;
    private BigDecimal finalPrm;
    private BigDecimal tempPrm;
    private String failReason;
    private String agent;

    /**
     * Package-private; other packages reach it only through BP0001B.builder().
     */
    BP0001BBuilder() {}

    public BP0001BBuilder issueDate(String issueDate) {
      this.issueDate = issueDate;
      return this;
    }

    public BP0001BBuilder applicantLocalName(String applicantLocalName) {
      this.applicantLocalName = applicantLocalName;
      return this;
    }

    public BP0001BBuilder companyLocalName(String companyLocalName) {
      this.companyLocalName = companyLocalName;
      return this;
    }

    public BP0001BBuilder policyNo(String policyNo) {
      this.policyNo = policyNo;
      return this;
    }

    public BP0001BBuilder relationship(Relation relationship) {
      this.relationship = relationship;
      return this;
    }

    public BP0001BBuilder relationShipLocalName(String relationShipLocalName) {
      this.relationShipLocalName = relationShipLocalName;
      return this;
    }

    public BP0001BBuilder insuredLocalName(String insuredLocalName) {
      this.insuredLocalName = insuredLocalName;
      return this;
    }

    public BP0001BBuilder employeeLocalName(String employeeLocalName) {
      this.employeeLocalName = employeeLocalName;
      return this;
    }

    /**
     * Like every method here, overwrites any earlier value for the field and returns the same
     * builder for chaining.
     */
    public BP0001BBuilder payMethod(PayMethod payMethod) {
      this.payMethod = payMethod;
      return this;
    }

    public BP0001BBuilder effDate(String effDate) {
      this.effDate = effDate;
      return this;
    }

    public BP0001BBuilder finalPrm(BigDecimal finalPrm) {
      this.finalPrm = finalPrm;
      return this;
    }

    public BP0001BBuilder tempPrm(BigDecimal tempPrm) {
      this.tempPrm = tempPrm;
      return this;
    }

    public BP0001BBuilder failReason(String failReason) {
      this.failReason = failReason;
      return this;
    }
    
    public BP0001BBuilder agent(String agent) {
      this.agent = agent;
      return this;
    }

    /**
     * Passes values by position; with many adjacent String parameters a misordered argument would
     * still compile, so this list must mirror the constructor's.
     */
    public BP0001B build() {
      return new BP0001B(issueDate, applicantLocalName, companyLocalName, policyNo, relationship,
          relationShipLocalName, insuredLocalName, employeeLocalName, payMethod, effDate, finalPrm,
          tempPrm, failReason, agent);
    }

    @Override
    public String toString() {
      // Describes the builder's pending values, including agent, not any persisted row.
      return "BP0001B.BP0001BBuilder(issueDate=" + this.issueDate + ", applicantLocalName="
          + this.applicantLocalName + ", companyLocalName=" + this.companyLocalName + ", policyNo="
          + this.policyNo + ", relationship=" + this.relationship + ", relationShipLocalName="
          + this.relationShipLocalName + ", insuredLocalName=" + this.insuredLocalName
          + ", employeeLocalName=" + this.employeeLocalName + ", payMethod=" + this.payMethod
          + ", effDate=" + this.effDate + ", finalPrm=" + this.finalPrm + ", tempPrm="
          + this.tempPrm + ", failReason=" + this.failReason + ", agent=" + this.agent + ")";
    }
  }
}
