/*
 * JPA entity for the NBSOCPFA table in which each row is one occupation code, with its group A and
 * group B codes and descriptions repeated on every row. The key is the occupation code column
 * ACOPDA, not the first column declared.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Entity
@Table(name = "NBSOCPFA")
public class As400Occupation implements Serializable {

	@Column(name = "AACODE", length = 2)
	private String occupGroupACode;

	@Column(name = "AADESC", length = 18)
	private String occupGroupADesc;

	@Column(name = "ABCODE", length = 4)
	private String occupGroupBCode;

	@Column(name = "ABDESC", length = 38)
	private String occupGroupBDesc;

	@Id
	@Column(name = "ACOPDA", length = 8)
	private String occupCode;

	@Column(name = "ACDESC", length = 52)
	private String occupCodeDesc;

	/**
	 * JPA uses length only for string columns, so it has no effect on this Integer field or on
	 * occupCategory.
	 */
	@Column(name = "ACCLAS", length = 1)
	private Integer occupClass;

	@Column(name = "ACCODE", length = 2)
	private Integer occupCategory;

}
