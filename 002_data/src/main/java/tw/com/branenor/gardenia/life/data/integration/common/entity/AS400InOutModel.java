/*
 * Immutable pair of a declared length and a string value for one program parameter.
 */
package tw.com.branenor.gardenia.life.data.integration.common.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * 呼叫 AS400 RPG 程式的參數(長度, 值)
 */
@Getter
@ToString
@AllArgsConstructor
public class AS400InOutModel {

  /**
   * Set only through the all-arguments constructor, since Lombok generates getters but no setters
   * here.
   */
  private int length;

  private String value;
}
