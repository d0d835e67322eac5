/*
 * Mutable bean of seven contact strings with Lombok accessors and toString; it holds data and does
 * no comparing itself.
 */
package tw.com.branenor.gardenia.life.integration.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 外部傳入Client相關欄位, 用於比對是否需修改要保人/被保人資料
 */
@Getter
@Setter
@ToString
public class ClientCheckModel {
  private String address1;
  private String zipcode;
  private String homeTel;
  private String officeTel;
  private String mobile;
  private String fax;
  private String email;
}
