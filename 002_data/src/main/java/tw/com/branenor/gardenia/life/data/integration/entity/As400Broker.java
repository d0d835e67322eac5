/*
 * Maps each row of the BROAGTPF table to a JPA entity, holding broker columns under Java field
 * names. Lombok generates the no-argument constructor that JPA uses when it loads rows, along with
 * the getters and setters. Unlike the sibling entities, this class does not generate a toString.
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

@NoArgsConstructor
@Getter
@Setter
@Entity
@Table(name = "BROAGTPF")
public class As400Broker implements Serializable {

    @Column(name = "AGTCODE")
    private String companyCode;

    @Column(name = "AGTTYPE")
    private String agentType;

    /**
     * AGTLICN is the primary key, so find-by-id and entity identity both use regno rather than
     * companyCode.
     */
    @Column(name = "AGTLICN")
    @Id
    private String regno;

    @Column(name = "AGTID")
    private String idno;

    @Column(name = "AGTNAME")
    private String localName;

    @Column(name = "AGTLIFE")
    private Integer agtlife;

    @Column(name = "AGTEXCH")
    private Integer agtexch;

    @Column(name = "AGTVUL")
    private Integer agtvul;

    @Column(name = "AGTPRC1")
    private Integer agtprc1;

    @Column(name = "AGTPRC2")
    private Integer agtprc2;

    @Column(name = "UPDDATE")
    private Integer upddate;

    @Column(name = "UPDTIME")
    private Integer updtime;

    @Column(name = "UPDUSER")
    private String upduser;
}
