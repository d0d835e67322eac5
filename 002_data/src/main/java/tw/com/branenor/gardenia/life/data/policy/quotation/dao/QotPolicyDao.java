/*
 * Queries QotPolicy records by applicant identity number, by applicant local name, or by quotation
 * number, on top of the inherited GardeniaDao operations.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.dao;

import java.time.LocalDate;
import java.util.List;

import tw.com.branenor.gardenia.life.data.common.dao.GardeniaDao;
import tw.com.branenor.gardenia.life.data.policy.quotation.entity.QotPolicy;

public interface QotPolicyDao extends GardeniaDao<QotPolicy> {

	List<QotPolicy> findByApplicantIdnoAndExpireDateGreaterThan(String applicantIdno, LocalDate expireDate);

	List<QotPolicy> findByApplicantLocalNameAndExpireDateGreaterThan(String applicantName, LocalDate expireDate);

	/**
	 * Returns a list, so more than one policy can share a quotation number.
	 */
	List<QotPolicy> findByQuotationNo(String quotationNo);

}
