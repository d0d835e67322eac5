/*
 * Maps each row of the BROORGBF table to a JPA entity whose field names are the column names in
 * lower case. Lombok provides the no-argument constructor, getters, setters and a toString that
 * covers every field.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@Getter
@Setter
@ToString
@Entity
@Table(name = "BROORGBF")
public class As400BrokerBranch implements Serializable {

    /**
     * ORBCODE alone identifies a row, so find-by-id takes that single value. Within one
     * persistence context, the same ORBCODE always resolves to the same entity instance.
     */
    @Id
    @Column(name = "ORBCODE")
    private String orbcode;

    @Column(name = "ORBRANC")
    private String orbranc;

    @Column(name = "ORBRANCN")
    private String orbrancn;

    @Column(name = "ORBTYPE")
    private String orbtype;

    /**
     * ORBEFF and ORBEND are held as Integer values rather than date types, so callers do any range
     * checks or conversion themselves.
     */
    @Column(name = "ORBEFF")
    private Integer orbeff;

    @Column(name = "ORBEND")
    private Integer orbend;

    @Column(name = "ORBSUP")
    private String orbsup;

    @Column(name = "ORBASS1")
    private String orbass1;

    @Column(name = "ORBASS2")
    private String orbass2;

    @Column(name = "ORBTEL")
    private String orbtel;

    @Column(name = "ORBFAX")
    private String orbfax;

    @Column(name = "ORBZIP1")
    private String orbzip1;

    @Column(name = "ORBADD1")
    private String orbadd1;

    @Column(name = "ORBMAIL")
    private String orbmail;

    @Column(name = "ORBDIST")
    private String orbdist;

    @Column(name = "ORBNOTE")
    private String orbnote;

    @Column(name = "UPDDATE")
    private Integer upddate;

    @Column(name = "UPDTIME")
    private Integer updtime;

    @Column(name = "UPDUSER")
    private String upduser;
}
