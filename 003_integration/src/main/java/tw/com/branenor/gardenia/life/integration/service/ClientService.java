/*
 * Keeps AS400 client rows and their extension rows in step with the people on a policy: the
 * applicant, each insured and each insured's beneficiaries. Each insertUpdateClient overload finds
 * the person by ID number through getByClientId. When no row matches, it gets a new client code
 * from an RPG program and saves a new client and extension. Otherwise it compares selected fields
 * and, only if one differs, saves a history snapshot of the stored values before overwriting and
 * saving them. When an ID number is present, each overload ends by writing the resolved client
 * code back onto the policy-side object, and the insured overload then goes on to that insured's
 * beneficiaries.
 */
package tw.com.branenor.gardenia.life.integration.service;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;

import org.assertj.core.util.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tw.com.branenor.gardenia.life.data.common.enums.CustomerType;
import tw.com.branenor.gardenia.life.data.common.enums.Sex;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;
import tw.com.branenor.gardenia.life.data.integration.common.entity.AS400InOutModel;
import tw.com.branenor.gardenia.life.data.integration.dao.ClientDao;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Client;
import tw.com.branenor.gardenia.life.data.integration.entity.As400ClientExtend;
import tw.com.branenor.gardenia.life.data.integration.entity.As400ClientHistory;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400ClientHistoryPk;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsured;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolInsuredBen;
import tw.com.branenor.gardenia.life.data.policy.policy.entity.PolPolicy;
import tw.com.branenor.gardenia.life.integration.common.service.As400Helper;
import tw.com.branenor.gardenia.life.integration.common.service.GenericIntegrationService;
import tw.com.branenor.gardenia.life.integration.util.IntegrationMappingUtils;
import tw.com.branenor.gardenia.life.integration.vo.ClientCheckModel;
import tw.com.branenor.gardenia.life.integration.vo.ClientModel;
import tw.com.branenor.util.StringUtils;

/**
 * Binds the generic integration service to As400Client rows keyed by String; client rows are saved
 * through the inherited save, while extensions and history rows go through their own injected
 * services.
 */
@Service
public class ClientService extends GenericIntegrationService<As400Client, String> {

  private static final Logger log = LoggerFactory.getLogger(ClientService.class);

  @Autowired
  private ClientDao dao;
  @Autowired
  private ClientExtendService clientExtendService;
  @Autowired
  private ClientHistoryService clientHistoryService;

  @Override
  public GenericIntegrationDao<As400Client, String> getDao() {
    return dao;
  }

  /**
   * 用idNo找Client
   * 
   * @param idNo
   * @return ClientModel or null
   */
  public ClientModel getByClientId(String idNo) {
    // A null or empty ID returns null without any query, and callers read that as "create a new
    // client".
    log.debug("getByClientId idNo={}", idNo);

    if (!StringUtils.isNullOrEmpty(idNo)) {
      // One ID number can return several client rows; they are logged, and only one of them is
      // used.
      List<As400Client> clients = dao.findByTaxIdFederal(idNo);

      if (clients.size() >= 1) {
        if (clients.size() >= 2) {
          log.info("idNo={}, 客戶檔出現多筆:{}", idNo, clients);
        }

        // With several rows, the one whose code sorts last as a string wins, e.g. codes "0000123"
        // and "0000456" give "0000456"; the list is non-empty here, so a row is always found.
        As400Client client = clients.stream()
                                    .sorted(Comparator.comparing(As400Client::getCode).reversed())
                                    .findFirst()
                                    .orElse(null);

        // A client without an extension row is allowed and leaves clientExtend null in the model;
        // the update paths replace it before they use it.
        As400ClientExtend clientExtend = clientExtendService.getOne(client.getCode()).orElse(null);

        ClientModel clientModel = new ClientModel();
        clientModel.setClient(client);
        clientModel.setClientExtend(clientExtend);
        return clientModel;
      }
    }

    // Reached both when no ID was given and when no row matched the ID.
    return null;
  }

  /**
   * insert/update Client/ClientExtend with polPolicy
   * 
   * @param polPolicy Filled ApplicantCustomerCode
   */
  public void insertUpdateClient(PolPolicy polPolicy) {
    // An applicant without an ID number is skipped entirely and gets no customer code.
    if (!StringUtils.isNullOrEmpty(polPolicy.getApplicantIdno())) {
      log.debug("polPolicy idNo={}", polPolicy.getApplicantIdno());
      ClientModel clientModel = this.getByClientId(polPolicy.getApplicantIdno());

      As400Client client = null;
      As400ClientExtend clientExtend = null;
      String clientCode = "";

      // New client: the code from getClientCode keys both rows, and the client is saved before its
      // extension.
      if (clientModel == null) {
        client = new As400Client();
        clientExtend = new As400ClientExtend();
        clientCode = getClientCode();
        log.debug("clientCode={}", clientCode);
        this.applicant2As400Client(clientCode, polPolicy, client, true);
        log.debug("client={}", client);
        this.save(client);
        this.applicant2As400ClientExtend(clientCode, polPolicy, clientExtend, true);
        log.debug("clientExtend={}", clientExtend);
        this.clientExtendService.save(clientExtend);
      } else {
        boolean isNewExtend = clientModel.getClientExtend() == null; // 客戶延伸檔不存在, 修改時新增
        if (isNewExtend) {
          // An empty extension is attached so the comparison below reads null fields instead of a
          // null object, and isNewExtend later makes the mapper fill its key fields.
          clientModel.setClientExtend(new As400ClientExtend());
        }
        client = clientModel.getClient();
        clientExtend = clientModel.getClientExtend();
        clientCode = client.getCode();
        ClientCheckModel checkModel = new ClientCheckModel();
        // Address goes through the same substr(…, 30) call that is used when address1 is written,
        // so the compared value has the same form as the stored one.
        checkModel.setAddress1(IntegrationMappingUtils.substr(polPolicy.getApplicantAddress(), 30));
        checkModel.setZipcode(polPolicy.getApplicantZipCode());
        checkModel.setOfficeTel(polPolicy.getApplicantTel());
        checkModel.setEmail(polPolicy.getApplicantEmail());
        checkModel.setFax(polPolicy.getApplicantFax());
        // 要保人無住家電話、行動電話, 以客戶檔現值比對
        checkModel.setHomeTel(client.getTelHome() == null ? null : client.getTelHome().trim());
        // Home phone and mobile are copied from the stored values and trimmed, so under isEqual
        // they always match; for an applicant only address, zip, office phone, fax and email can
        // trigger an update.
        checkModel.setMobile(clientExtend.getMobileTelephone() == null ? null : clientExtend.getMobileTelephone().trim());

        // When nothing differs, no row is written, but the existing code is still set on the
        // policy below.
        if (this.isModifyClient(client, clientExtend, checkModel)) {
          log.debug("insured modify client file");
          As400ClientHistory clientHistory = new As400ClientHistory();
          // The snapshot must be taken before the mappers run, because clientModel holds the very
          // client and extension objects that are about to be overwritten.
          this.client2ClientHistory(clientModel, clientHistory);
          clientHistoryService.save(clientHistory);
          // isNew is false, so the stored name, ID number and foreign flag are kept; only address,
          // zip, business phone and the modify stamp change.
          this.applicant2As400Client(clientCode, polPolicy, client, false);
          this.save(client);
          // Passing isNewExtend lets an extension that was attached above receive its client code,
          // reference number and nation fields.
          this.applicant2As400ClientExtend(clientCode, polPolicy, clientExtend, isNewExtend);
          clientExtendService.save(clientExtend);
        }
      }

      // Set in both branches, so ApplicantCustomerCode is filled after any call where the
      // applicant has an ID.
      polPolicy.setApplicantCustomerCode(clientCode);
    }
  }

  /**
   * insert/update Client/ClientExtend with polInsured
   * 
   * @param insured Filled CustomerCode
   */
  public void insertUpdateClient(PolInsured insured) {
    // Without an ID number the insured gets no customer code, but the beneficiary loop below still
    // runs.
    if (!StringUtils.isNullOrEmpty(insured.getIdNo())) {
      log.debug("Insured idNo={}", insured.getIdNo());
      ClientModel clientModel = this.getByClientId(insured.getIdNo());

      As400Client client = null;
      As400ClientExtend clientExtend = null;
      String clientCode = "";
      if (clientModel == null) {
        log.debug("check idNo={} AS400 Client file not exist ", insured.getIdNo());
        client = new As400Client();
        clientExtend = new As400ClientExtend();
        clientCode = getClientCode();
        log.debug("clientCode={}", clientCode);
        // isNew true writes the identity fields (name, birth date, sex, foreign flag, nation) that
        // later updates never touch.
        this.insured2As400Client(clientCode, insured, client, true);
        this.save(client);
        this.insured2As400ClientExtend(clientCode, insured, clientExtend, true);
        this.clientExtendService.save(clientExtend);
      } else {
        boolean isNewExtend = clientModel.getClientExtend() == null; // 客戶延伸檔不存在, 修改時新增
        if (isNewExtend) {
          clientModel.setClientExtend(new As400ClientExtend());
        }
        client = clientModel.getClient();
        clientExtend = clientModel.getClientExtend();
        clientCode = client.getCode();
        ClientCheckModel checkModel = new ClientCheckModel();
        // Unlike the applicant path, home phone and mobile come from the insured, so they can
        // trigger an update; only fax is held at its stored value.
        checkModel.setAddress1(IntegrationMappingUtils.substr(insured.getAddress(), 30));
        checkModel.setZipcode(insured.getZipCode());
        checkModel.setHomeTel(insured.getHomeTel());
        checkModel.setOfficeTel(insured.getTel());
        checkModel.setMobile(insured.getMobile());
        checkModel.setEmail(insured.getEmail());
        // 被保險人無傳真, 以客戶延伸檔現值比對
        checkModel.setFax(clientExtend.getFexTel() == null ? null : clientExtend.getFexTel().trim());

        // 不論哪一個欄位，只要有一個不同就改

        if (this.isModifyClient(client, clientExtend, checkModel)) {
          log.debug("insured modify client file");
          As400ClientHistory clientHistory = new As400ClientHistory();
          // Same order as the applicant path: history first, then overwrite and save.
          this.client2ClientHistory(clientModel, clientHistory);
          clientHistoryService.save(clientHistory);
          this.insured2As400Client(clientCode, insured, client, false);
          this.save(client);
          this.insured2As400ClientExtend(clientCode, insured, clientExtend, isNewExtend);
          clientExtendService.save(clientExtend);
        }
      } // end else-if

      // Set whether the client was created or reused.
      insured.setCustomerCode(clientCode);
    }

    // 被保險人附加受益人
    insured.getPolInsuredBens().forEach(insuredBen -> {
      // Each beneficiary is resolved on its own ID number, whatever the outcome for the insured.
      this.insertUpdateClient(insuredBen);
    });
  }

  /**
   * insert/update Client/ClientExtend with polInsuredBen
   * 
   * @param insuredBen Filled CustomerCode
   */
  public void insertUpdateClient(PolInsuredBen insuredBen) {
    if (!StringUtils.isNullOrEmpty(insuredBen.getIdNo())) {
      log.debug("InsuredBen idNo={}", insuredBen.getIdNo());
      ClientModel clientModel = this.getByClientId(insuredBen.getIdNo());
      String clientCode = "";

      if (clientModel == null) {
        // A new beneficiary client carries only code, name, ID number and modify stamp, and its
        // extension only code and reference number.
        clientCode = getClientCode();
        As400Client client = new As400Client();
        client.setCode(clientCode);
        client.setClientName(insuredBen.getLocalName());
        client.setTaxIdFederal(insuredBen.getIdNo());
        this.setClientModifyTimeUser(client);
        this.save(client);

        As400ClientExtend clientExtend = new As400ClientExtend();
        clientExtend.setClientCode(clientCode);
        clientExtend.setReferenceNumber(insuredBen.getIdNo());
        this.clientExtendService.save(clientExtend);
      } else {
        // Only the name is compared and updated here; address, phones and the extension row stay
        // as stored.
        As400Client client = clientModel.getClient();
        clientCode = client.getCode();

        // 客戶中文姓名不同就改
        if (!isEqual(insuredBen.getLocalName(), client.getClientName())) {
          log.debug("modify client file!");
          As400ClientHistory clientHistory = new As400ClientHistory();
          // The history row records the old name before setClientName replaces it.
          this.client2ClientHistory(clientModel, clientHistory);
          clientHistoryService.save(clientHistory);
          client.setClientName(insuredBen.getLocalName());
          this.setClientModifyTimeUser(client);
          this.save(client);
        }
      }

      // Set in both branches whenever the beneficiary has an ID number.
      insuredBen.setCustomerCode(clientCode);
    }
  }

  /**
   * CALL AS400 RPG
   * 
   * @return Client CustomerCode
   */
  public synchronized String getClientCode() {
    // synchronized makes concurrent callers on this bean wait for one another around the RPG call;
    // a new helper is built on each call.
    As400Helper as400Helper = new As400Helper();
    String programName = "/qsys.lib/lspplib.lib/nbscmsr.pgm";
    String clientCode = "";
    List<AS400InOutModel> inOutputs = Lists.newArrayList();
    // A single in/out parameter built from 10 and an empty string is passed, and whatever
    // callRPGProgram returns becomes the new client code.
    inOutputs.add(new AS400InOutModel(10, clientCode));

    return as400Helper.callRPGProgram(programName, inOutputs);
  }

  /**
   * 
   * @param client
   * @param clientExtend
   * @param checkModel 外部傳入Client相關欄位
   * @return
   */
  private boolean isModifyClient(As400Client client, As400ClientExtend clientExtend,
    ClientCheckModel checkModel) {
    // Fields are checked in a fixed order and the first difference returns true, so the debug log
    // names only that field; address, zip and phones come from the client row, while mobile, fax
    // and email come from the extension.
    log.debug("===isModifyClient===");
    if (!this.isEqual(checkModel.getAddress1(), client.getAddress1())) { // 比對地址
      log.debug("address");
      return true;
    }

    if (!this.isEqual(checkModel.getZipcode(), client.getZipCode())) { // 比對郵遞區號
      log.debug("zipcode");
      return true;
    }

    if (!this.isEqual(checkModel.getHomeTel(), client.getTelHome())) { // 比對住家電話
      log.debug("homeTel");
      return true;
    }

    if (!this.isEqual(checkModel.getOfficeTel(), client.getTelBusiness())) { // 比對公司電話
      log.debug("officeTel");
      return true;
    }

    if (!this.isEqual(checkModel.getMobile(), clientExtend.getMobileTelephone())) { // 比對行動電話
      log.debug("mobile");
      return true;
    }

    if (!this.isEqual(checkModel.getFax(), clientExtend.getFexTel())) { // 比對傳真
      log.debug("fax");
      return true;
    }

    if (!this.isEqual(checkModel.getEmail(), clientExtend.getEmail())) { // 比對email
      log.debug("email");
      return true;
    }

    log.debug("none");
    // Returned only when all seven pairs compare equal under isEqual.
    return false;
  }

  /**
   * 欄位比對
   */
  private boolean isEqual(String form, String as400Db) {
    // A null or empty form value matches a stored value that is null, empty or only spaces.
    if (StringUtils.isNullOrEmpty(form) && (as400Db == null || StringUtils.isNullOrEmpty(as400Db.trim()))) {
      return true;
    } else if (StringUtils.isNullOrEmpty(form) && !StringUtils.isNullOrEmpty(as400Db)
      || !StringUtils.isNullOrEmpty(form) && StringUtils.isNullOrEmpty(as400Db)) {
      // When exactly one side is blank, the values differ.
      return false;
    }

    // By here both sides are non-blank, and only the stored value is trimmed: form "0223" matches
    // stored "0223  ", but form " 0223" does not match stored "0223".
    if (form.equals(as400Db.trim())) {
      return true;
    }

    return false;
  }

  /**
   * PolPolicy -> As400Client
   */
  private void applicant2As400Client(String clientCode, PolPolicy policy, As400Client client,
    boolean isNew) {
    // Identity fields are written only for a new client, so updates keep the stored name and ID
    // number.
    if (isNew) {
      client.setCode(clientCode);
      client.setClientName(policy.getApplicantLocalName());
      client.setTaxIdFederal(policy.getApplicantIdno());
      // Applicants are always recorded as not foreign, while insured clients get their flag from
      // their customer type.
      client.setIsForeign("N"); // Y/N
    }

    // The same substr(…, 30) call as in the comparison, so an unchanged address compares equal
    // next time.
    client.setAddress1(IntegrationMappingUtils.substr(policy.getApplicantAddress(), 30));
    client.setZipCode(policy.getApplicantZipCode());
    // The applicant phone is stored as the business phone, which is the field the officeTel check
    // compares.
    client.setTelBusiness(policy.getApplicantTel());

    // Every client write ends with the modify stamp.
    this.setClientModifyTimeUser(client);
  }

  /**
   * PolPolicy -> As400ClientExtend
   */
  private void applicant2As400ClientExtend(String clientCode, PolPolicy polPolicy,
    As400ClientExtend clientExtend, boolean isNew) {
    // New extensions get the client code, the ID number as reference number, and fixed nation code
    // and state "TW".
    if (isNew) {
      clientExtend.setClientCode(clientCode);
      clientExtend.setReferenceNumber(polPolicy.getApplicantIdno());
      clientExtend.setNationCode("TW");
      clientExtend.setState("TW");
    }

    // Null zip, email and fax are stored as empty strings; mobile is never written from an
    // applicant, so an existing extension keeps its mobile.
    clientExtend
      .setZipCode(polPolicy.getApplicantZipCode() == null ? "" : polPolicy.getApplicantZipCode());
    clientExtend.setAddress1(IntegrationMappingUtils.substr(polPolicy.getApplicantAddress(), 30));
    clientExtend.setEmail(polPolicy.getApplicantEmail() == null ? "" : polPolicy.getApplicantEmail());
    clientExtend.setFexTel(polPolicy.getApplicantFax() == null ? "" : polPolicy.getApplicantFax());
  }

  /**
   * PolInsured -> As400Client
   */
  private void insured2As400Client(String clientCode, PolInsured insured, As400Client client,
    boolean isNew) {
    if (isNew) {
      client.setCode(clientCode);

      client.setClientName(insured.getLocalName() == null ? "" : insured.getLocalName());
      // The insured's nation type fills both birth state and state.
      client.setBirthSt(insured.getNationType());
      client.setState(insured.getNationType());
      // The birthday is split into separate year, month and day ints; with no birthday, these
      // fields are not written.
      if (insured.getBirthday() != null) {
        int birthYear = insured.getBirthday().getYear();
        int birthMonth = insured.getBirthday().getMonthValue();
        int birthDay = insured.getBirthday().getDayOfMonth();
        client.setBirthYear(birthYear);
        client.setBirthMonth(birthMonth);
        client.setBirthDay(birthDay);
      }
      client.setTaxIdFederal(insured.getIdNo());

      // Only CustomerType.N gives "N"; any other type, null included, is stored as foreign "Y".
      String isForeign = CustomerType.N.equals(insured.getCustomerType()) ? "N" : "Y";
      client.setIsForeign(isForeign); // Y/N

      // Sex is translated through Sex.getSexMapping, and a null sex becomes an empty string.
      client.setSex(insured.getSex() == null ? "" : Sex.getSexMapping(insured.getSex()));
      // The mobile also fills phone, but only when the client is created.
      client.setPhone((insured.getMobile() == null) ? "" : insured.getMobile());
      client.setCrippledCode(insured.getDisabilityType() == null ? "" : insured.getDisabilityType());

    }

    // Contact fields are refreshed on both creation and update, with null zip and phones stored as
    // empty strings.
    client.setAddress1(IntegrationMappingUtils.substr(insured.getAddress(), 30));
    client.setZipCode((insured.getZipCode() == null ? "" : insured.getZipCode()));
    client.setTelBusiness(insured.getTel() == null ? "" : insured.getTel());
    client.setTelHome(insured.getHomeTel() == null ? "" : insured.getHomeTel());

    this.setClientModifyTimeUser(client);
  }

  /**
   * 設定修改時間/人員
   */
  private void setClientModifyTimeUser(As400Client client) {
    // Stamps today's local date as separate year, month and day ints, plus the fixed user id
    // "DBO"; every path that saves a client row calls this first.
    LocalDate now = LocalDate.now();
    int year = now.getYear();
    int month = now.getMonthValue();
    int day = now.getDayOfMonth();
    client.setModifyYear(year);
    client.setModifyMonth(month);
    client.setModifyDay(day);
    client.setUserId("DBO");
  }

  /**
   * PolInsured -> As400ClientExtend
   */
  private void insured2As400ClientExtend(String clientCode, PolInsured insured,
    As400ClientExtend clientExtend, boolean isNew) {

    // Nation code and state come from the insured's nation type, not the fixed "TW" used for
    // applicants.
    if (isNew) {
      clientExtend.setClientCode(clientCode);
      clientExtend.setReferenceNumber(insured.getIdNo());
      clientExtend.setNationCode(insured.getNationType()); // 國別
      clientExtend.setState(insured.getNationType()); // 國別
    }

    // Fax is never written here, so an extension keeps its stored fax, which is also the value the
    // insured comparison uses.
    clientExtend.setZipCode((insured.getZipCode() == null ? "" : insured.getZipCode()));
    clientExtend.setAddress1(IntegrationMappingUtils.substr(insured.getAddress(), 30));
    clientExtend.setEmail(insured.getEmail() == null ? "" : insured.getEmail());
    clientExtend.setMobileTelephone((insured.getMobile() == null) ? "" : insured.getMobile());

  }

  /**
   * Client/ClientExtend -> As400ClientHistory
   */
  private void client2ClientHistory(ClientModel clientModel, As400ClientHistory clientHistory) {
    // Reads the same objects the callers overwrite next, so the values it captures are the ones
    // from before the change.
    As400Client client = clientModel.getClient();
    As400ClientExtend clientExtend = clientModel.getClientExtend();

    // The key combines the client code with the current date and an HHmmss time as separate ints.
    As400ClientHistoryPk as400ClientHistoryPk = new As400ClientHistoryPk();
    as400ClientHistoryPk.setClientNumber(client.getCode());
    LocalDateTime now = LocalDateTime.now();
    as400ClientHistoryPk.setUpdateYear(now.getYear());
    as400ClientHistoryPk.setUpdateMonth(now.getMonthValue());
    as400ClientHistoryPk.setUpdateDay(now.getDayOfMonth());
    // HHmmss
    as400ClientHistoryPk.setUpdateTime(now.getHour() * 10000 + now.getMinute() * 100 + now.getSecond());
    clientHistory.setAs400ClientHistoryPk(as400ClientHistoryPk);
    // Nullable strings are stored as empty strings and nullable numbers as 0 in every guarded
    // column.
    clientHistory.setClientName(client.getClientName() == null ? "" : client.getClientName());
    clientHistory.setCorporateName(client.getCorpateName() == null ? "" : client.getCorpateName());
    clientHistory.setBirthYear(client.getBirthYear());
    clientHistory.setBirthMonth(client.getBirthMonth());
    clientHistory.setBirthDay(client.getBirthDay());
    clientHistory.setDeathYear(client.getDeathYear());
    clientHistory.setDeathMonth(client.getDeathMonth());
    clientHistory.setDeathDay(client.getDeathDay());
    clientHistory.setSex(client.getSex() == null ? "" : client.getSex());
    clientHistory.setMaritalStatus(client.getMaritalStatus() == null ? "" : client.getMaritalStatus());
    clientHistory.setForeignCountry(client.getIsForeign() == null ? "" : client.getIsForeign());
    clientHistory.setTaxIdFederal(client.getTaxIdFederal() == null ? "" : client.getTaxIdFederal());
    clientHistory.setTaxIdState(client.getTaxIdState() == null ? "" : client.getTaxIdState());
    clientHistory.setTaxIdUsage(client.getTaxIdUsage() == null ? 0 : client.getTaxIdUsage().intValue());
    clientHistory.setAddress1(client.getAddress1() == null ? "" : client.getAddress1());
    clientHistory.setAddress2(client.getAddress2() == null ? "" : client.getAddress2());
    clientHistory.setCity(client.getCity() == null ? "" : client.getCity());
    clientHistory.setState(client.getState() == null ? "" : client.getState());
    clientHistory.setZipCode(client.getZipCode() == null ? "" : client.getZipCode());
    clientHistory.setCountry(client.getCounty() == null ? 0 : client.getCounty().intValue());
    clientHistory.setHomeTel(client.getTelHome() == null ? "" : client.getTelHome());
    clientHistory.setBusinessTel(client.getTelBusiness() == null ? "" : client.getTelBusiness());
    clientHistory.setSpecialHandling(client.getSpecHandling() == null ? "" : client.getSpecHandling());
    clientHistory.setUserOption1(client.getUserOption1() == null ? "" : client.getUserOption1());
    clientHistory.setUserOption2(client.getUserOption2() == null ? "" : client.getUserOption2());
    clientHistory.setMobile(clientExtend.getMobileTelephone() == null ? "" : clientExtend.getMobileTelephone());
    clientHistory.setFax(clientExtend.getFexTel() == null ? "" : clientExtend.getFexTel());
    clientHistory.setEmail(clientExtend.getEmail() == null ? "" : clientExtend.getEmail());
    // Same fixed user id that setClientModifyTimeUser puts on client rows.
    clientHistory.setUserId("DBO");
  }
}
