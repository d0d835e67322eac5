/*
 * Holds a list of rate-confirmation form rows as one object.
 */
package tw.com.branenor.gardenia.life.data.policy.quotation.entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * QotPolicyRateConfirm Form列表
 */
@Getter
@Setter
public class QotPolicyRateConfirmFormWrapper {
  /**
   * The capitalised field name gives accessors
   * getQotPolicyRateConfirmForms/setQotPolicyRateConfirmForms.
   */
  List<QotPolicyRateConfirmForm> QotPolicyRateConfirmForms;
}
