/*
 * Three approval outcomes: still under review, approved, or rejected.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 備註代核審批狀態
 */
public enum ClmApprovalStatus implements Translatable {
  /** 審核中 */
  CHECKING,
  /** 同意 */
  APPROVAL,
  /** 駁回 */
  REJECT,
  ;
}
