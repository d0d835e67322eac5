/*
 * Maps one row of table BP0001A: issue and effective dates as strings, applicant, company, insured
 * and employee names, a policy number, a relationship code with its local name, final and overflow
 * premiums, and a status. Objects are made either through JPA's no-argument constructor and
 * setters, or through BP0001ABuilder, whose build() hands every collected value to the
 * all-arguments constructor. Shared columns and behaviour come from GardeniaEntity. No field is
 * checked for null or format anywhere in the class.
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
import tw.com.branenor.gardenia.life.data.common.enums.Relation;

@Entity
@Table(name = "BP0001A")
public class BP0001A extends GardeniaEntity {

  /**
   * Dates are plain strings of up to 12 characters; nothing here parses or enforces a format, so
   * any sorting on them in the database is textual.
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
   * Stored by enum constant name, not ordinal; a Relation name longer than three characters will
   * not fit RLT, and renaming a constant makes existing rows fail to load.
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
  
  @Column(name = "EFF_DT", length = 12)
  private String effDate;

  /**
   * Declared with precision 19 and scale 2, so up to 17 whole digits and two decimals; 12345.5 is
   * held as 12345.50.
   */
  @Column(name = "FNL_PRM", precision = 19, scale = 2)
  private BigDecimal finalPrm; 
  
  @Column(name = "OF_PRM", precision = 19, scale = 2)
  private BigDecimal overflowPrm;
  
  /**
   * Free-text status of up to 10 characters; this class defines no allowed values.
   */
  @Column(name = "ST", length = 10)
  private String status;
  
  /**
   * Starts a fresh builder; the builder's constructor is package-private, so code outside this
   * package must come through here.
   */
  public static BP0001ABuilder builder() {
    return new BP0001ABuilder();
  }

  public String getIssueDate() {
    return issueDate;
  }

  public String getApplicantLocalName() {
    return applicantLocalName;
  }

  public String getCompanyLocalName() {
    return companyLocalName;
  }

  public String getPolicyNo() {
    return policyNo;
  }

  public Relation getRelationship() {
    return relationship;
  }

  public String getRelationShipLocalName() {
    return relationShipLocalName;
  }

  public String getInsuredLocalName() {
    return insuredLocalName;
  }

  public String getEmployeeLocalName() {
    return employeeLocalName;
  }

  public String getEffDate() {
    return effDate;
  }
  
  public BigDecimal getFinalPrm() {
    return finalPrm;
  }

  public BigDecimal getOverflowPrm() {
    return overflowPrm;
  }

  public String getStatus() {
    return status;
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

  public void setEffDate(String effDate) {
    this.effDate = effDate;
  }

  public void setFinalPrm(BigDecimal finalPrm) {
    this.finalPrm = finalPrm;
  }

  public void setOverflowPrm(BigDecimal overflowPrm) {
    this.overflowPrm = overflowPrm;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * No-argument constructor that JPA uses when loading rows; it leaves every field null.
   */
  public BP0001A() {
  }

  /**
   * The names must stay in the same order as the parameters below, because libraries such as
   * Jackson read this annotation to bind properties to constructor arguments.
   */
  @ConstructorProperties({ "issueDate", "applicantLocalName", "companyLocalName", "policyNo",
      "relationship", "relationShipLocalName", "insuredLocalName", "employeeLocalName", "effDate", "finalPrm", "overflowPrm",
      "status" })
  public BP0001A(String issueDate, String applicantLocalName, String companyLocalName, String policyNo,
      Relation relationship, String relationShipLocalName, String insuredLocalName,
      String employeeLocalName, String effDate, BigDecimal finalPrm, BigDecimal overflowPrm, String status) {
    // Only the fields declared here are set; inherited GardeniaEntity state comes from its
    // implicit no-argument super constructor.
    this.issueDate = issueDate;
    this.applicantLocalName = applicantLocalName;
    this.companyLocalName = companyLocalName;
    this.policyNo = policyNo;
    this.relationship = relationship;
    this.relationShipLocalName = relationShipLocalName;
    this.insuredLocalName = insuredLocalName;
    this.employeeLocalName = employeeLocalName;
    this.effDate = effDate;
    this.finalPrm = finalPrm;
    this.overflowPrm = overflowPrm;
    this.status = status;
  }
  
  /**
   * Collects values in mutable fields; any field never set stays null in the built entity, and the
   * builder can be reused, each build() yielding a new object.
   */
  public static class BP0001ABuilder {
    private String issueDate;
    private String applicantLocalName;
    private String companyLocalName;
    private String policyNo;
    private Relation relationship;
    private String relationShipLocalName;
    private String insuredLocalName;
    private String employeeLocalName;
    private String effDate;
    private BigDecimal finalPrm;
    private BigDecimal overflowPrm;
    private String status;

    BP0001ABuilder() {
    }
    
    /**
     * Each of these methods returns this so calls chain, and a later call overwrites an earlier
     * one for the same field.
     */
    public BP0001ABuilder issueDate(String issueDate) {
      this.issueDate = issueDate;
      return this;
    }
    
    public BP0001ABuilder applicantLocalName(String applicantLocalName) {
      this.applicantLocalName = applicantLocalName;
      return this;
    }
    
    public BP0001ABuilder companyLocalName(String companyLocalName) {
      this.companyLocalName = companyLocalName;
      return this;
    }
    
    public BP0001ABuilder policyNo(String policyNo) {
      this.policyNo = policyNo;
      return this;
    }
    
    public BP0001ABuilder relationship(Relation relationship) {
      this.relationship = relationship;
      return this;
    }
    
    public BP0001ABuilder relationShipLocalName(String relationShipLocalName) {
      this.relationShipLocalName = relationShipLocalName;
      return this;
    }
    
    public BP0001ABuilder insuredLocalName(String insuredLocalName) {
      this.insuredLocalName = insuredLocalName;
      return this;
    }
    
    public BP0001ABuilder employeeLocalName(String employeeLocalName) {
      this.employeeLocalName = employeeLocalName;
      return this;
    }
    
    public BP0001ABuilder effDate(String effDate) {
      this.effDate = effDate;
      return this;
    }
    
    public BP0001ABuilder finalPrm(BigDecimal finalPrm) {
      this.finalPrm = finalPrm;
      return this;
    }
    
    public BP0001ABuilder overflowPrm(BigDecimal overflowPrm) {
      this.overflowPrm = overflowPrm;
      return this;
    }
    
    public BP0001ABuilder status(String status) {
      this.status = status;
      return this;
    }
    
    /**
     * Arguments go by position and many are adjacent Strings, so a swap here would still compile;
     * keep this order equal to the constructor's.
     */
    public BP0001A build() {
      return new BP0001A(issueDate, applicantLocalName, companyLocalName, policyNo, relationship, relationShipLocalName, 
          insuredLocalName, employeeLocalName, effDate, finalPrm, overflowPrm, status);
    }
    
    @Override
    public String toString() {
      // Shows the values collected so far, not a built entity.
      return "BP0001A.BP0001ABuilder(issueDate=" + this.issueDate + ", applicantLocalName="
          + this.applicantLocalName + ", companyLocalName=" + this.companyLocalName + ", policyNo="
          + this.policyNo + ", relationship=" + this.relationship + ", relationShipLocalName="
          + this.relationShipLocalName + ", insuredLocalName=" + this.insuredLocalName
          + ", employeeLocalName=" + this.employeeLocalName + ", effDate=" + this.effDate
          + ", finalPrm=" + this.finalPrm + ", overflowPrm=" + this.overflowPrm
          + ", status=" + this.status + ")";
    }
  }
  
}
