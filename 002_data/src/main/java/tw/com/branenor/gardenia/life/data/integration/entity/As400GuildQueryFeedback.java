/*
 * JPA entity that maps each row of the LIAHAMNF table to one object, identified by the composite
 * key in As400GuildQueryFeedbackPk. Lombok generates its getters, setters and toString. The
 * coverage amounts and the premium are Integer wrappers, so a null column reads as null, and
 * unboxing it to int throws a NullPointerException. Dates are mixed: the effective and expiry
 * dates and the applicant birthday are String columns, while the status and notice dates are
 * Integer columns. Callers must convert the two kinds differently.
 */
package tw.com.branenor.gardenia.life.data.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400GuildQueryFeedbackPk;

@Getter
@Setter
@ToString
@Entity
@Table(name = "LIAHAMNF")
public class As400GuildQueryFeedback implements Serializable {

	/**
	 * The embedded key's fields become columns of this same table, so a lookup by id needs every
	 * key part filled in.
	 */
	@EmbeddedId
	private As400GuildQueryFeedbackPk as400GuildQueryFeedbackPk; // 公司代號 BAT號碼

	@Column(name = "LIADTH")
	private Integer death; // 主被保人身故

	@Column(name = "LIADIS")
	private Integer totalDisability; // 主被保人全殘廢

	@Column(name = "LIATDIS")
	private Integer cripple; // 主被保人永失能殘廢

	@Column(name = "LIALMT")
	private Integer limitAccident; // 主被保人定期意外

	@Column(name = "LIAFRST")
	private Integer first; // 主被保人意外傷害醫療健康

	@Column(name = "LIAMEDL")
	private Integer medical; // 主被保人醫療要保金額

	@Column(name = "LIAMEDD")
	private Integer medicalDeductible; // 主被保人醫療自負額

	@Column(name = "LIADLY")
	private Integer daily; // 主被保人住院單次日額

	/**
	 * The field name starts with a capital, so JPQL and criteria queries must refer to it as
	 * Hospital; Lombok still generates getHospital and setHospital.
	 */
	@Column(name = "LIAHPS")
	private Integer Hospital; // 主被保人住院每次限額

	@Column(name = "LIAOTPS")
	private Integer outpatientSurgery; // 主被保人門診手術單次限額

	@Column(name = "LIAOTP")
	private Integer outpatient; // 主被保人門診

	@Column(name = "LIASDA")
	private Integer majorDiseases; // 主被保人重大疾病

	@Column(name = "LIASBU")
	private Integer majorBurns; // 主被保人重大燒燙傷

	@Column(name = "LIACAC")
	private Integer cancer; // 主被保人癌症末期

	@Column(name = "LIALEC")
	private Integer leave; // 主被保人勞災手術醫療

	@Column(name = "LIADISA")
	private Integer disability; // 主被保人失能扶助

	/**
	 * This date and expDate are kept as raw strings; no parsing or range check happens here.
	 */
	@Column(name = "LIAEFF")
	private String effDate; // 生效日期

	@Column(name = "LIAEXP")
	private String expDate; // 到期日期

	@Column(name = "LIAPRM")
	private Integer premium; // 保費

	@Column(name = "LIAMOD")
	private String payMethod; // 繳別

	@Column(name = "LIASTAS")
	private String policyStatus; // 保單狀態

	/**
	 * An Integer date loses leading zeros, so compare it numerically rather than as text.
	 */
	@Column(name = "LIACHG")
	private Integer policyStatusEffDate; // 狀態生效日期

	@Column(name = "LIAOWN")
	private String appliciantLocalName; // 要保人姓名(中文)

	@Column(name = "LIAOID")
	private String appliciantIdNo; // 要保人身份證

	@Column(name = "LIAODB")
	private String appliciantBirthday; // 要保人出生日期

	@Column(name = "LIAOREL")
	private String relation; // 與主被保人關係

	@Column(name = "LIATDT")
	private Integer informDate; // 通知日期

}
