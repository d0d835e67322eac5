/*
 * Pairs an As400Client with its As400ClientExtend in one object, with Lombok-generated getters,
 * setters and toString.
 */
package tw.com.branenor.gardenia.life.integration.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Client;
import tw.com.branenor.gardenia.life.data.integration.entity.As400ClientExtend;

@ToString
public class ClientModel {
  @Getter
  @Setter
  private As400Client client;
  @Getter
  @Setter
  private As400ClientExtend clientExtend;
  
}
