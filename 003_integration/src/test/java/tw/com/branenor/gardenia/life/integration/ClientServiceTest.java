/*
 * Tests ClientService syncing insured people, beneficiaries and applicants into the client tables:
 * each new id gets a ten-character customer code, stored details are read back by id, and the
 * history table gains rows only when a stored client's details change. Extension records removed
 * behind the service are expected to be written again on the next sync.
 */
package tw.com.branenor.gardenia.life.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.google.common.collect.Lists;

import tw.com.branenor.gardenia.life.data.common.enums.CustomerType;
import tw.com.branenor.gardenia.life.data.integration.entity.As400ClientHistory;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredBen;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.integration.service.ClientExtendService;
import tw.com.branenor.gardenia.life.integration.service.ClientHistoryService;
import tw.com.branenor.gardenia.life.integration.service.ClientService;
import tw.com.branenor.gardenia.life.integration.vo.ClientModel;

/** Client master sync on the AS400 database replacement. */
public class ClientServiceTest extends IntegrationContextTest {

  @Autowired
  private ClientService clientService;
  @Autowired
  private ClientHistoryService clientHistoryService;
  @Autowired
  private ClientExtendService clientExtendService;

  /**
   * T plus nine hex characters from a UUID, ten characters in all, so ids do not clash between
   * runs.
   */
  private static String id() {
    return "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 9).toUpperCase();
  }

  /**
   * Reads all history rows and counts those for one client number.
   */
  private long historyRows(String clientCode) {
    return clientHistoryService.getAll().stream()
        .filter(h -> clientCode.equals(h.getAs400ClientHistoryPk().getClientNumber())).count();
  }

  @Test
  public void insuredAndBeneficiaryGetClientNumbersAndAChangedAddressIsKeptInHistory() {
    PolInsuredBen ben = new PolInsuredBen();
    ben.setIdNo(id());
    ben.setLocalName("ben");
    PolInsured insured = new PolInsured();
    insured.setIdNo(id());
    insured.setLocalName("insured");
    insured.setAddress("Road 1");
    insured.setMobile("0911000111");
    insured.setPolInsuredBens(Lists.newArrayList(ben));

    // One call is expected to sync the insured and its beneficiaries, writing customer codes back
    // onto both objects.
    clientService.insertUpdateClient(insured);
    String code = insured.getCustomerCode();
    assertEquals(10, code.length());
    assertNotEquals(code, ben.getCustomerCode());
    ClientModel stored = clientService.getByClientId(insured.getIdNo());
    assertEquals(code, stored.getClient().getCode());
    assertEquals("Road 1", stored.getClient().getAddress1());
    assertEquals("0911000111", stored.getClientExtend().getMobileTelephone());
    assertEquals("ben", clientService.getByClientId(ben.getIdNo()).getClient().getClientName());
    // The beneficiary's id number is stored as the extension's reference number.
    assertEquals(ben.getIdNo(), clientService.getByClientId(ben.getIdNo()).getClientExtend().getReferenceNumber());
    // A first insert writes no history.
    assertEquals(0, historyRows(code));

    insured.setAddress("Road 2");
    // Changing the address and syncing again keeps the same customer code and stores the old
    // address and mobile in a history row.
    clientService.insertUpdateClient(insured);
    assertEquals(code, insured.getCustomerCode());
    assertEquals("Road 2", clientService.getByClientId(insured.getIdNo()).getClient().getAddress1());
    As400ClientHistory history = clientHistoryService.getAll().stream()
        .filter(h -> code.equals(h.getAs400ClientHistoryPk().getClientNumber())).findFirst().get();
    assertEquals("Road 1", history.getAddress1());
    assertEquals("0911000111", history.getMobile());
    // An id never synced gives null, not an empty model.
    assertNull(clientService.getByClientId(id()));
  }

  @Test
  public void applicantAndBeneficiaryAreSyncedAndOnlyChangesWriteHistory() {
    PolPolicy policy = new PolPolicy();
    policy.setApplicantIdno(id());
    policy.setApplicantLocalName("applicant");
    policy.setApplicantTel("02-1234");
    clientService.insertUpdateClient(policy);
    String code = policy.getApplicantCustomerCode();
    assertEquals(10, code.length());
    assertEquals("applicant", clientService.getByClientId(policy.getApplicantIdno()).getClient().getClientName());

    // Syncing unchanged data writes no history; changing the telephone then writes exactly one
    // row.
    clientService.insertUpdateClient(policy);
    assertEquals(0, historyRows(code));
    policy.setApplicantTel("02-5678");
    clientService.insertUpdateClient(policy);
    assertEquals(1, historyRows(code));
    assertEquals("02-5678", clientService.getByClientId(policy.getApplicantIdno()).getClient().getTelBusiness());

    PolInsuredBen ben = new PolInsuredBen();
    // A beneficiary with the applicant's id reuses the applicant's customer code, and the rename
    // is stored.
    ben.setIdNo(policy.getApplicantIdno());
    ben.setLocalName("renamed");
    clientService.insertUpdateClient(ben);
    assertEquals(code, ben.getCustomerCode());
    assertEquals("renamed", clientService.getByClientId(ben.getIdNo()).getClient().getClientName());
    assertTrue(historyRows(code) >= 1);
  }

  @Test
  public void aForeignInsuredChangedAsApplicantKeepsItsForeignFlagAndNation() {
    PolInsured insured = new PolInsured();
    insured.setIdNo(id());
    insured.setLocalName("insured");
    insured.setCustomerType(CustomerType.F);
    // An insured marked foreign with nation US is later synced as an applicant whose data carries
    // neither.
    insured.setNationType("US");
    clientService.insertUpdateClient(insured);
    PolPolicy policy = new PolPolicy();
    policy.setApplicantIdno(insured.getIdNo());
    policy.setApplicantLocalName("applicant");
    policy.setApplicantTel("02-1234");
    clientService.insertUpdateClient(policy);

    ClientModel stored = clientService.getByClientId(insured.getIdNo());
    assertEquals("02-1234", stored.getClient().getTelBusiness());
    // The foreign flag Y and the nation code survive while the applicant's telephone is applied.
    assertEquals("Y", stored.getClient().getIsForeign());
    assertEquals("US", stored.getClientExtend().getNationCode());
  }

  @Test
  public void aClientWithoutItsExtensionRecordIsChangedAndGetsOne() {
    PolInsured insured = new PolInsured();
    insured.setIdNo(id());
    insured.setLocalName("insured");
    clientService.insertUpdateClient(insured);
    // Removes only the extension record, by customer code, outside the sync.
    clientExtendService.getDao().delete(insured.getCustomerCode());
    insured.setMobile("0922000222");
    // A changed sync must recreate the extension with the new mobile.
    clientService.insertUpdateClient(insured);
    assertEquals("0922000222", clientService.getByClientId(insured.getIdNo()).getClientExtend().getMobileTelephone());

    // Removed again, this time the applicant path must recreate it, putting the fax into
    // getFexTel.
    clientExtendService.getDao().delete(insured.getCustomerCode());
    PolPolicy policy = new PolPolicy();
    policy.setApplicantIdno(insured.getIdNo());
    policy.setApplicantFax("02-9999");
    clientService.insertUpdateClient(policy);
    assertEquals("02-9999", clientService.getByClientId(insured.getIdNo()).getClientExtend().getFexTel());
  }
}
