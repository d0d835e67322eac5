/*
 * JPA entity mapped to table DEMO, adding no fields to those inherited from GardeniaCodeEntity.
 */
package tw.com.branenor.gardenia.life.data.demo.entity;

import javax.persistence.Entity;
import javax.persistence.Table;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;

@Entity
@Table(name = "DEMO")
public class Demo extends GardeniaCodeEntity {

}
