/*
 * Maps one row of the BH_JOB_LOG table, which records a batch job run. Each row holds the job's
 * status, its module, a service code and name, a message, and a shown flag that BatchJobLogDao
 * filters on. The id used for that DAO's ordering is not declared here and comes from
 * GardeniaEntity.
 */
package tw.com.branenor.gardenia.life.data.batch.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;
import tw.com.branenor.gardenia.life.data.common.enums.BatchJobStatus;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;

@Entity
@Table(name = "BH_JOB_LOG")
public class BatchJobLog extends GardeniaEntity {

  /**
   * Stored as the enum constant's name rather than its ordinal, so every BatchJobStatus name must
   * fit the 10-character column and renaming a constant breaks existing rows.
   */
  @Column(name = "JOB_ST", length = 10)
  @Enumerated(value = EnumType.STRING)
  private BatchJobStatus batchJobStatus;

  /**
   * Also stored by name, so InsuredModule constant names must fit in 3 characters.
   */
  @Column(name = "MOD", length = 3)
  @Enumerated(value = EnumType.STRING)
  private InsuredModule module;

  @Column(name = "SRS_CODE", length = 100)
  private String serviceCode;

  @Column(name = "SRS_NAME", length = 100)
  private String serviceName;

  @Column(name = "MSG", length = 1000)
  private String message;

  /**
   * Read by findByIsShownOrderByIdAsc; being a primitive, it starts as false on a new instance.
   */
  @Column(name = "IS_SHOWN")
  private boolean isShown;

  public BatchJobStatus getBatchJobStatus() {
    return batchJobStatus;
  }

  public InsuredModule getModule() {
    return module;
  }

  public String getServiceCode() {
    return serviceCode;
  }

  public String getServiceName() {
    return serviceName;
  }

  public String getMessage() {
    return message;
  }

  public boolean isShown() {
    return isShown;
  }

  public void setBatchJobStatus(BatchJobStatus batchJobStatus) {
    this.batchJobStatus = batchJobStatus;
  }

  public void setModule(InsuredModule module) {
    this.module = module;
  }

  public void setServiceCode(String serviceCode) {
    this.serviceCode = serviceCode;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  /**
   * With isShown() as the getter, this setter makes the bean property name "shown" while the field
   * keeps the name isShown.
   */
  public void setShown(boolean shown) {
    isShown = shown;
  }
}
