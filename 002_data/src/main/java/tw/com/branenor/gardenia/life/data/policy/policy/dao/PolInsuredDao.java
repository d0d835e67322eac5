/*
 * Queries and updates PolInsured rows, mostly through queries derived from method names over the
 * insured's own fields and its policy's fields. The claims lookup matches an ID number, a policy
 * status and a date within the policy period. It takes the date twice, once compared to effDate
 * and once to expDate, so callers pass the same date for an inclusive range check.
 */
package tw.com.branenor.gardenia.life.data.policy.policy.dao;

import java.time.LocalDate;
import java.util.Collection;
import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.PolStatus;
import tw.com.branenor.gardenia.life.data.common.enums.Relation;
import tw.com.branenor.gardenia.life.data.common.enums.UWInsuredApprovalType;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;

/**
 * 保單要被保人 POL_INSURED
 * @see GardeniaDao
 *
 */
public interface PolInsuredDao extends GardeniaDao<PolInsured>  {
	// CRUD overridable, just add methods here
	
	List<PolInsured> findByPolPolicyAndIdNoAndRelationship(PolPolicy polPolicy, String idno, Relation relationship);
	
	List<PolInsured> findByPolicyPlanId(Long policyPlanId);
	
	List<PolInsured> findByPolPolicyAndRelationshipIn(PolPolicy polPolicy, List<Relation> relationships);

	List<PolInsured> findByIdNo(String idNo);
	
	/**
	 * Positional parameters bind in order, and rows whose liaStatus is null match whatever status
	 * is passed.
	 */
	@Query(value = "SELECT ins FROM PolInsured ins WHERE ins.polPolicy=? AND (ins.liaStatus = ? OR ins.liaStatus IS NULL)")
	List<PolInsured> findByPolPolicyAndLiaStatus(PolPolicy polPolicy, String liaStatus);
	
	/**
	 * Runs a bulk JPQL update and returns the number of rows changed. The update bypasses the
	 * persistence context, so PolInsured objects already loaded keep their old value.
	 */
	@Modifying
	@Query("UPDATE PolInsured p SET p.autoApprovalType = ?1 WHERE p.id = ?2")
	int setInsuredUWApproval(UWInsuredApprovalType autoApprovalType, Long id);
	
	/**
	 * 設定承保通知狀態
	 * @param liaInformStatus (承保通知狀態)
	 * @param id
	 * @return
	 */
	@Modifying
	@Query("UPDATE PolInsured p SET p.liaInformStatus = ?1 WHERE p.id = ?2")
	int setLiaInformStatus(String liaInformStatus, Long id);

	/**
	 * Returns a single row, so if more than one insured on the policy has this ID, Spring Data
	 * throws instead of choosing one.
	 */
	PolInsured findByIdNoAndPolPolicy_policyNo(String idNo, String policyNo);

	List<PolInsured> findByIdNoAndPolPolicy_policyNoIn(String idNo, Collection<String> policyNo);

	/**理賠新件與保單資訊組合查詢
	 *
	 * @param accidentDate 事故日期 between polPolicy.effDate and polPolicy.expDate
	 * @param policyStatus 保單狀態 polPolicy.polStatus
	 * @param identification 身分證號碼or方便證號碼 polInsured.idNo
	 * @return
	 */
	List<PolInsured> findByIdNoAndPolPolicy_EffDateLessThanEqualAndPolPolicy_ExpDateGreaterThanEqualAndPolPolicy_PolStatusIs(String identification,
																															  LocalDate accidentDate,
																															  LocalDate accidentDate2,
																															  PolStatus policyStatus);
}
