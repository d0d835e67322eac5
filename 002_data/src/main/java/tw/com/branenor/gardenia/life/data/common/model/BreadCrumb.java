/*
 * Plain holder for one breadcrumb entry, made of an id, a path and a full code, with getters,
 * setters and toString generated by Lombok.
 */
package tw.com.branenor.gardenia.life.data.common.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * URL path上的breadCrumb (麵包屑）
 *
 */
@Getter
@Setter
@ToString
public class BreadCrumb {

  private Long id;
  private String path;
  private String fullCode;

}
