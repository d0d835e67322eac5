/*
 * Maps each row of the BROORGPF table to a JPA entity with one field per column, each named as its
 * column in lower case. Lombok supplies the no-argument constructor that JPA uses when loading,
 * the getters and setters, and a toString over all fields. Because the class is Serializable,
 * instances can be passed or cached outside the persistence context.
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
@Table(name = "BROORGPF")
public class As400BrokerCompany implements Serializable {

    /**
     * ORGCODE is the sole primary key, so lookups by id and entity identity rest on orgcode alone.
     */
    @Id
    @Column(name = "ORGCODE")
    private String orgcode;

    @Column(name = "ORGDESC")
    private String orgdesc;

    @Column(name = "ORGNICK")
    private String orgnick;

    @Column(name = "ORGID")
    private String orgid;

    /**
     * ORGEFF and ORGEND, like UPDDATE and UPDTIME below, map to Integer wrappers. A null column
     * therefore loads as null rather than zero, and unboxing it without a check throws a
     * NullPointerException.
     */
    @Column(name = "ORGEFF")
    private Integer orgeff;

    @Column(name = "ORGEND")
    private Integer orgend;

    @Column(name = "ORGRSN")
    private String orgrsn;

    @Column(name = "ORGRSNC")
    private String orgrsnc;

    @Column(name = "ORGCOMM")
    private String orgcomm;

    @Column(name = "ORGBNK1")
    private String orgbnk1;

    @Column(name = "ORGBNK2")
    private String orgbnk2;

    @Column(name = "ORGBNK3")
    private String orgbnk3;

    @Column(name = "ORGCNT")
    private String orgcnt;

    @Column(name = "ORGACC")
    private String orgacc;

    @Column(name = "ORGACID")
    private String orgacid;

    @Column(name = "ORGCKER")
    private String orgcker;

    @Column(name = "ORGTYPE")
    private String orgtype;

    @Column(name = "ORGREPIN")
    private String orgrepin;

    @Column(name = "ORGCHAIN")
    private String orgchain;

    @Column(name = "ORGRSP")
    private String orgrsp;

    @Column(name = "ORGRSPID")
    private String orgrspid;

    @Column(name = "ORGREAL")
    private String orgreal;

    @Column(name = "ORGCOMP")
    private String orgcomp;

    @Column(name = "ORGMAILC")
    private String orgmailc;

    @Column(name = "ORGZIP1")
    private String orgzip1;

    @Column(name = "ORGADD1")
    private String orgadd1;

    @Column(name = "ORGZIPM")
    private String orgzipm;

    @Column(name = "ORGADDM1")
    private String orgaddm1;

    @Column(name = "ORGTEL")
    private String orgtel;

    @Column(name = "ORGFAX")
    private String orgfax;

    @Column(name = "ORGMAILM")
    private String orgmailm;

    @Column(name = "ORGMWND")
    private String orgmwnd;

    @Column(name = "ORGMAILL")
    private String orgmaill;

    @Column(name = "ORGLWND")
    private String orglwnd;

    /**
     * The UPDDATE, UPDTIME and UPDUSER columns repeat the names and types used by the broker and
     * branch entities.
     */
    @Column(name = "UPDDATE")
    private Integer upddate;

    @Column(name = "UPDTIME")
    private Integer updtime;

    @Column(name = "UPDUSER")
    private String upduser;
}
