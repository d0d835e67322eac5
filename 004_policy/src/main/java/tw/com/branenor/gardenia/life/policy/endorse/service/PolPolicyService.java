package tw.com.branenor.gardenia.life.policy.endorse.service;

import java.time.LocalDate;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.commons.message.Message;
import tw.com.branenor.gardenia.life.data.common.enums.PolStatus;
import tw.com.branenor.gardenia.life.data.common.service.GardeniaService;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;

/**
 * In the implementation, status moves P to O and then O to I, and each step applies only from the
 * status before it. setPolStatusToP sets P whatever the current status is.
 */
public interface PolPolicyService extends GardeniaService<PolPolicy> {

	/**
	 * 送件中保修檔 by 流水號
	 * @param policyNo
	 * @return
	 */
	PolPolicy findByPolicyNo(String policyNo);


	/**
	 * 取得重複統一編號清單
	 * @param form
	 * @return
	 */
	List<Message> validateDuplicateIdNo(PolPolicy form);

	/**
	 * 取得重複要保單位名稱清單
	 * @param form
	 * @return
	 */
	List<Message> validateDuplicateLocalName(PolPolicy form);

	/**
	 * 取得受益人相關Messages
	 * @param form
	 * @return
	 */
	List<Message> validateBenefitType(PolPolicy form);

	/**
	 * 取得跨欄位Messages
	 * @param form
	 * @return
	 */
	List<Message> validateCrossField(PolPolicy form);

	/**
	 * 儲存保修檔 頁籤1 要保人資料
	 * @param form
	 * @return
	 */
	PolPolicy insertOrUpdate(PolPolicy form);


	/**
	 * 更新送件生效保單狀態為投保中
	 * @param policyNo
	 * @return
	 */
	PolPolicy setPolStatusToP(String policyNo);

	/**
	 * 更新保單狀態為待承保
	 * @param polPolicy
	 * @return
	 */
	PolPolicy setPolStatusToO(PolPolicy polPolicy);

	/**
	 * 更新保單狀態為承保中
	 * @param polPolicy
	 * @return
	 */
	PolPolicy setPolStatusToI(PolPolicy polPolicy);

	List<PolPolicy> getByPolStatus(PolStatus polStatus);
	
	/**
	 * The accident date is passed to the DAO along with the insured ID number, and the DAO decides
	 * how it matches a policy.
	 */
	List<PolPolicy> getByInsuredidNoAndPeriod(String idNo, LocalDate accidDate);
	
	List<PolPolicy>  getByApplicantIdnoAndContractStatus(String idNo,Status status);
	
	List<PolPolicy>  getByApplicantLocalNameAndContractStatus(String applicantLocalName,Status status);
	
	/**
	 * Paged lookup of policies by insured ID number, using the caller's page and sort settings.
	 */
	Page<PolPolicy> getByInsuredidNo(String InsuredidNo, Pageable pageable);
}
