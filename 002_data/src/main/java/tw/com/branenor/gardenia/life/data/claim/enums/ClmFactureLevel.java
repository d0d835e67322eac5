/*
 * Fracture severity in declared order, full, partial, then crack, which ordinals follow.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 骨折程度
 */
public enum ClmFactureLevel implements Translatable {
  /** 完全骨折 */
  FULL,
  /** 非完全骨折 */
  NOT_FULL,
  /** 骨裂 */
  CRACK,
  ;
}
