package tw.com.branenor.gardenia.life.data.policy.policy.dao;

import java.time.LocalDate;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.common.enums.PolStatus;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;

/**
 * 保單主檔 POL_POLICY
 * @see GardeniaDao
 *
 */
public interface PolPolicyDao extends GardeniaDao<PolPolicy> {
	// CRUD overridable, just add methods here
	/**
	 * 依保單號碼查取
	 * @param polNo
	 * @return
	 */
	PolPolicy findByPolicyNo(String polNo);
	
	/**
	 * 依要保人身份證字號查詢
	 * @param applicantIdno
	 * @param contractStatus
	 * @return
	 */
	List<PolPolicy> findByApplicantIdnoAndContractStatus(String applicantIdno, Status contractStatus);
	
	/**
	 * 依要保人名稱查詢
	 * @param applicantLocalName
	 * @param contractStatus
	 * @return
	 */
	List<PolPolicy> findByApplicantLocalNameAndContractStatus(String applicantLocalName, Status contractStatus);

	/**
	 * No contract status filter, unlike the lookup by applicant ID and status above.
	 */
	List<PolPolicy> findByApplicantIdno(String applicantIdno);

	List<PolPolicy> findByApplicantLocalName(String applicantLocalName);

	/**
	 * 依被保人身分證字號取得相關保單清單
	 * 
	 * @param insuredIdNo 身分證號
	 * @param pageable 頁碼控制
	 * @return 
	 */
	@Query("SELECT p FROM PolPolicy p JOIN p.polInsured insured WHERE insured.idNo = ?1")
	Page<PolPolicy> getByInsuredidNo(String insuredIdNo, Pageable pageable);

	/**
	 * BETWEEN includes both ends, so an accident on effDate or expDate matches. The join yields
	 * one row per matching insured, so the same policy can appear more than once.
	 */
	@Query("SELECT p FROM PolPolicy p JOIN p.polInsured insured WHERE insured.idNo = ?1 And ?2 BETWEEN p.effDate AND p.expDate")
	List<PolPolicy> getByInsuredidNoAndPeriod(String insuredIdNo, LocalDate accidentDate);

	/**
	 * All policies in one status, unpaged.
	 */
	List<PolPolicy> findByPolStatus(PolStatus polStatus);
}
