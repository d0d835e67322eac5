/*
 * Payment status remark codes in three letter groups, D, P and R. Each group starts with lettered
 * codes, followed by numbered ones.
 */
package tw.com.branenor.gardenia.life.data.claim.enums;

import tw.com.branenor.commons.base.Translatable;

/**
 * 備註代號(給付狀態)
 */
public enum ClmItemStatus implements Translatable {
  DA,
  DB,
  DC,
  D0,
  D1,
  D2,
  D3,
  D4,
  D5,
  D6,
  D7,
  D8,
  D9,
  PR,
  P1,
  P2,
  P3,
  P4,
  P5,
  RD,
  R1,
  R2,
  R3,
  R4,
  R5,
  ;
}
