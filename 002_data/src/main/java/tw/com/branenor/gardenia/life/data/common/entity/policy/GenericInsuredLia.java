/*
 * Maps a flat set of columns whose names all begin with LIA onto protected fields that concrete
 * entities inherit, with one plain getter and one plain setter per field and no logic between
 * them. Whole-number amount columns are held as BigDecimal and every other column as a String of
 * fixed maximum length. No field has a default or a check, so every field of a new instance is
 * null until a setter or the persistence provider fills it.
 */
package tw.com.branenor.gardenia.life.data.common.entity.policy;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import tw.com.branenor.gardenia.life.data.common.entity.GardeniaEntity;

/**
 * As a mapped superclass it has no table of its own: its column mappings are copied into each
 * entity that extends it, so changing a column name here changes the mapping of every such entity
 * at once. The fields are protected so subclasses can read them directly without the accessors.
 */
@MappedSuperclass
public abstract class GenericInsuredLia extends GardeniaEntity {
  /**
   * Column lengths here describe the schema only; no setter trims or rejects a longer string, so a
   * value over the stated length reaches the database unchanged and only the column limits it.
   */
  @Column(name = "LIALNC", length = 1)
  protected String lialnc;
  @Column(name = "LIACMP", length = 2)
  protected String liacmp;
  @Column(name = "LIAINM", length = 40)
  protected String liainm;
  @Column(name = "LIAIID", length = 10)
  protected String liaiid;
  /**
   * liaidb, liaeff, liaexp, liachg and liaodb share the same 8-character text column size and are
   * kept as String, so no format is checked when they are written.
   */
  @Column(name = "LIAIDB", length = 8)
  protected String liaidb;
  @Column(name = "LIAISX", length = 1)
  protected String liaisx;
  @Column(name = "LIAPOL", length = 20)
  protected String liapol;
  @Column(name = "LIAPOLT", length = 1)
  protected String liapolt;
  @Column(name = "LIAPLNT", length = 1)
  protected String liaplnt;
  @Column(name = "LIAPLN", length = 2)
  protected String liapln;
  /**
   * Every BigDecimal column in this class uses precision 10 and scale 0, so it holds whole numbers
   * of at most ten digits, the largest being 9999999999.
   */
  @Column(name = "LIADTH", precision = 10, scale = 0)
  protected BigDecimal liadth;
  @Column(name = "LIADIS", precision = 10, scale = 0)
  protected BigDecimal liadis;
  @Column(name = "LIATDIS", precision = 10, scale = 0)
  protected BigDecimal liatdis;
  @Column(name = "LIALMT", precision = 10, scale = 0)
  protected BigDecimal lialmt;
  @Column(name = "LIAFRST", precision = 10, scale = 0)
  protected BigDecimal liafrst;
  @Column(name = "LIAMEDL", precision = 10, scale = 0)
  protected BigDecimal liamedl;
  @Column(name = "LIAMEDD", precision = 10, scale = 0)
  protected BigDecimal liamedd;
  @Column(name = "LIADLY", precision = 10, scale = 0)
  protected BigDecimal liadly;
  @Column(name = "LIAHPS", precision = 10, scale = 0)
  protected BigDecimal liahps;
  @Column(name = "LIAOTPS", precision = 10, scale = 0)
  protected BigDecimal liaotps;
  @Column(name = "LIAOTP", precision = 10, scale = 0)
  protected BigDecimal liaotp;
  @Column(name = "LIASDA", precision = 10, scale = 0)
  protected BigDecimal liasda;
  @Column(name = "LIASBU", precision = 10, scale = 0)
  protected BigDecimal liasbu;
  @Column(name = "LIACAC", precision = 10, scale = 0)
  protected BigDecimal liacac;
  @Column(name = "LIALEC", precision = 10, scale = 0)
  protected BigDecimal lialec;
  @Column(name = "LIADISA", precision = 10, scale = 0)
  protected BigDecimal liadisa;
  @Column(name = "LIAEFF", length = 8)
  protected String liaeff;
  @Column(name = "LIAEXP", length = 8)
  protected String liaexp;
  @Column(name = "LIAPRM", precision = 10, scale = 0)
  protected BigDecimal liaprm;
  @Column(name = "LIAMOD", length = 1)
  protected String liamod;
  @Column(name = "LIASTAS", length = 2)
  protected String liastas;
  @Column(name = "LIACHG", length = 8)
  protected String liachg;
  @Column(name = "LIAOWN", length = 40)
  protected String liaown;
  @Column(name = "LIAOID", length = 10)
  protected String liaoid;
  @Column(name = "LIAODB", length = 8)
  protected String liaodb;
  @Column(name = "LIAOREL", length = 2)
  protected String liaorel;
  /**
   * liatdt is the only 14-character column; like the other text columns its content is not parsed
   * or checked in this class.
   */
  @Column(name = "LIATDT", length = 14)
  protected String liatdt;
  @Column(name = "LIASEN", length = 20)
  protected String liasen;

  /**
   * Getters hand back the field itself; since String and BigDecimal are immutable, a caller cannot
   * change the entity's state through the returned value.
   */
  public String getLialnc() {
    return lialnc;
  }

  public String getLiacmp() {
    return liacmp;
  }

  public String getLiainm() {
    return liainm;
  }

  public String getLiaiid() {
    return liaiid;
  }

  public String getLiaidb() {
    return liaidb;
  }

  public String getLiaisx() {
    return liaisx;
  }

  public String getLiapol() {
    return liapol;
  }

  public String getLiapolt() {
    return liapolt;
  }

  public String getLiaplnt() {
    return liaplnt;
  }

  public String getLiapln() {
    return liapln;
  }

  /**
   * Amount getters can return null, because no BigDecimal field here starts at zero, so arithmetic
   * on the result needs a null check first.
   */
  public BigDecimal getLiadth() {
    return liadth;
  }

  public BigDecimal getLiadis() {
    return liadis;
  }

  public BigDecimal getLiatdis() {
    return liatdis;
  }

  public BigDecimal getLialmt() {
    return lialmt;
  }

  public BigDecimal getLiafrst() {
    return liafrst;
  }

  public BigDecimal getLiamedl() {
    return liamedl;
  }

  public BigDecimal getLiamedd() {
    return liamedd;
  }

  public BigDecimal getLiadly() {
    return liadly;
  }

  public BigDecimal getLiahps() {
    return liahps;
  }

  public BigDecimal getLiaotps() {
    return liaotps;
  }

  public BigDecimal getLiaotp() {
    return liaotp;
  }

  public BigDecimal getLiasda() {
    return liasda;
  }

  public BigDecimal getLiasbu() {
    return liasbu;
  }

  public BigDecimal getLiacac() {
    return liacac;
  }

  public BigDecimal getLialec() {
    return lialec;
  }

  public BigDecimal getLiadisa() {
    return liadisa;
  }

  public String getLiaeff() {
    return liaeff;
  }

  public String getLiaexp() {
    return liaexp;
  }

  public BigDecimal getLiaprm() {
    return liaprm;
  }

  public String getLiamod() {
    return liamod;
  }

  public String getLiastas() {
    return liastas;
  }

  public String getLiachg() {
    return liachg;
  }

  public String getLiaown() {
    return liaown;
  }

  public String getLiaoid() {
    return liaoid;
  }

  public String getLiaodb() {
    return liaodb;
  }

  public String getLiaorel() {
    return liaorel;
  }

  public String getLiatdt() {
    return liatdt;
  }

  public String getLiasen() {
    return liasen;
  }

  /**
   * Setters assign without validation or null checks; passing null clears the field, and the
   * persistence provider then writes a database null for that column.
   */
  public void setLialnc(String lialnc) {
    this.lialnc = lialnc;
  }

  public void setLiacmp(String liacmp) {
    this.liacmp = liacmp;
  }

  public void setLiainm(String liainm) {
    this.liainm = liainm;
  }

  public void setLiaiid(String liaiid) {
    this.liaiid = liaiid;
  }

  public void setLiaidb(String liaidb) {
    this.liaidb = liaidb;
  }

  public void setLiaisx(String liaisx) {
    this.liaisx = liaisx;
  }

  public void setLiapol(String liapol) {
    this.liapol = liapol;
  }

  public void setLiapolt(String liapolt) {
    this.liapolt = liapolt;
  }

  public void setLiaplnt(String liaplnt) {
    this.liaplnt = liaplnt;
  }

  public void setLiapln(String liapln) {
    this.liapln = liapln;
  }

  /**
   * The BigDecimal setters keep whatever scale the caller passes; a value such as 12.5 is not
   * rounded here, so the scale-0 column decides what is finally stored.
   */
  public void setLiadth(BigDecimal liadth) {
    this.liadth = liadth;
  }

  public void setLiadis(BigDecimal liadis) {
    this.liadis = liadis;
  }

  public void setLiatdis(BigDecimal liatdis) {
    this.liatdis = liatdis;
  }

  public void setLialmt(BigDecimal lialmt) {
    this.lialmt = lialmt;
  }

  public void setLiafrst(BigDecimal liafrst) {
    this.liafrst = liafrst;
  }

  public void setLiamedl(BigDecimal liamedl) {
    this.liamedl = liamedl;
  }

  public void setLiamedd(BigDecimal liamedd) {
    this.liamedd = liamedd;
  }

  public void setLiadly(BigDecimal liadly) {
    this.liadly = liadly;
  }

  public void setLiahps(BigDecimal liahps) {
    this.liahps = liahps;
  }

  public void setLiaotps(BigDecimal liaotps) {
    this.liaotps = liaotps;
  }

  public void setLiaotp(BigDecimal liaotp) {
    this.liaotp = liaotp;
  }

  public void setLiasda(BigDecimal liasda) {
    this.liasda = liasda;
  }

  public void setLiasbu(BigDecimal liasbu) {
    this.liasbu = liasbu;
  }

  public void setLiacac(BigDecimal liacac) {
    this.liacac = liacac;
  }

  public void setLialec(BigDecimal lialec) {
    this.lialec = lialec;
  }

  public void setLiadisa(BigDecimal liadisa) {
    this.liadisa = liadisa;
  }

  public void setLiaeff(String liaeff) {
    this.liaeff = liaeff;
  }

  public void setLiaexp(String liaexp) {
    this.liaexp = liaexp;
  }

  public void setLiaprm(BigDecimal liaprm) {
    this.liaprm = liaprm;
  }

  public void setLiamod(String liamod) {
    this.liamod = liamod;
  }

  public void setLiastas(String liastas) {
    this.liastas = liastas;
  }

  public void setLiachg(String liachg) {
    this.liachg = liachg;
  }

  public void setLiaown(String liaown) {
    this.liaown = liaown;
  }

  public void setLiaoid(String liaoid) {
    this.liaoid = liaoid;
  }

  public void setLiaodb(String liaodb) {
    this.liaodb = liaodb;
  }

  public void setLiaorel(String liaorel) {
    this.liaorel = liaorel;
  }

  public void setLiatdt(String liatdt) {
    this.liatdt = liatdt;
  }

  /**
   * Like every setter here, this only changes the in-memory field; the value is persisted when the
   * owning entity is saved or flushed.
   */
  public void setLiasen(String liasen) {
    this.liasen = liasen;
  }
}
