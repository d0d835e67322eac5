/*
 * Declares payment operations on a claim registration: validate its calculation results into
 * messages, save it, and fill claim items into a pay model.
 */
package tw.com.branenor.gardenia.life.claim.calculation.service;

import java.util.List;

import tw.com.branenor.commons.message.Message;
import tw.com.branenor.gardenia.life.data.claim.calculation.vo.ClmPayModel;
import tw.com.branenor.gardenia.life.data.claim.common.entity.ClmRegistration;

public interface ClmPayService {

  List<Message> validateCalculationResult(ClmRegistration clmRegistration);

  ClmRegistration insertOrUpdate(ClmRegistration clmRegistration);

  ClmPayModel setClmItems(ClmPayModel clmPayModel);

}
