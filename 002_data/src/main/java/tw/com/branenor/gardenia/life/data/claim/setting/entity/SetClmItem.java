/*
 * JPA entity for table S_C_IT with no fields of its own; every column and accessor comes from
 * GardeniaCodeEntity, and Jackson skips lazy-proxy internals.
 */
package tw.com.branenor.gardenia.life.data.claim.setting.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.persistence.Entity;
import javax.persistence.Table;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;

@Entity
@Table(name = "S_C_IT")
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" }) // 忽略Lazy的Field
public class SetClmItem extends GardeniaCodeEntity {

}
