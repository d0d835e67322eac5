/*
 * Claim case statuses, each fixed to the array of ClmSubStatus values allowed under it.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 案件狀態
 */
public enum ClmStatus implements Translatable {
  PROCESSING(new ClmSubStatus[]{ClmSubStatus.DEFAULT, ClmSubStatus.A, ClmSubStatus.B, ClmSubStatus.C, ClmSubStatus.D}),
  CALCULATING(new ClmSubStatus[]{ClmSubStatus.DEFAULT, ClmSubStatus.A, ClmSubStatus.B, ClmSubStatus.C, ClmSubStatus.D}),
  ESTIMATING(new ClmSubStatus[]{ClmSubStatus.DEFAULT, ClmSubStatus.A, ClmSubStatus.B, ClmSubStatus.C, ClmSubStatus.D}),
  /**
   * Only DEFAULT and B are allowed here, while the three statuses above allow all five
   * sub-statuses.
   */
  SETTLING(new ClmSubStatus[]{ClmSubStatus.DEFAULT, ClmSubStatus.B}),
  CHECKING(new ClmSubStatus[]{ClmSubStatus.DEFAULT}),
  CLOSED(new ClmSubStatus[]{ClmSubStatus.DEFAULT}),
  ;
  private ClmSubStatus[] clmSubStatus;

  ClmStatus(ClmSubStatus[] clmSubStatus) {
    this.clmSubStatus = clmSubStatus;
  }

  /**
   * Returns the shared array itself, so writing into it changes the allowed list for every later
   * caller.
   */
  public ClmSubStatus[] getClmSubStatus() {
    return clmSubStatus;
  }
}
