/*
 * Writes rows with random codes into the AS400 reference tables, mostly through each table's
 * service and otherwise directly through an entity manager, then checks the service lookups
 * against those rows. Nothing here deletes the rows, so the tests keep to their own data. They
 * either narrow results to their own codes with the codes helper or draw keys until an unused one
 * turns up, so rows left by earlier runs cannot change the outcome. Where order matters, rows are
 * saved in reverse, so a sorted result cannot pass just because of insertion order.
 */
package tw.com.branenor.gardenia.life.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.domain.PageRequest;

import tw.com.branenor.domain.exception.NotFoundException;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmAccidentCause;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmDeformity;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmFracture;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmHospital;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmNotPayExpense;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmOperation;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmPdtItemCondition;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmSeriousDisease;
import tw.com.branenor.gardenia.life.data.integration.claim.pk.As400ClmSeriousDiseasePk;
import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ProsecutorsOffice;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Agent;
import tw.com.branenor.gardenia.life.data.integration.entity.As400BrokerAddress;
import tw.com.branenor.gardenia.life.data.integration.entity.As400BrokerInfo;
import tw.com.branenor.gardenia.life.data.integration.entity.As400BrokerInfoExtend;
import tw.com.branenor.gardenia.life.data.integration.entity.As400BrokerPrefix;
import tw.com.branenor.gardenia.life.data.integration.entity.As400BrokerSignProof;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Channel;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Company;
import tw.com.branenor.gardenia.life.data.integration.entity.As400CompanyAgentLife;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Country;
import tw.com.branenor.gardenia.life.data.integration.entity.As400DisabilityType;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Occupation;
import tw.com.branenor.gardenia.life.data.integration.entity.As400Setting;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400BrokerAddressPk;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400BrokerInfoPk;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400BrokerPrefixPk;
import tw.com.branenor.gardenia.life.data.integration.entity.pk.As400SettingPk;
import tw.com.branenor.gardenia.life.integration.claim.service.SetClmAccidentCauseService;
import tw.com.branenor.gardenia.life.integration.claim.service.SetClmDeformityService;
import tw.com.branenor.gardenia.life.integration.claim.service.SetClmFractureService;
import tw.com.branenor.gardenia.life.integration.claim.service.SetClmHospitalService;
import tw.com.branenor.gardenia.life.integration.claim.service.SetClmNotPayExpenseService;
import tw.com.branenor.gardenia.life.integration.claim.service.SetClmOperationService;
import tw.com.branenor.gardenia.life.integration.claim.service.SetClmProsecutorsOfficeService;
import tw.com.branenor.gardenia.life.integration.claim.service.SetClmSeriousDiseaseService;
import tw.com.branenor.gardenia.life.integration.service.AgentService;
import tw.com.branenor.gardenia.life.integration.service.As400SettingValidateService;
import tw.com.branenor.gardenia.life.integration.service.BrokerAddressService;
import tw.com.branenor.gardenia.life.integration.service.BrokerInfoService;
import tw.com.branenor.gardenia.life.integration.service.BrokerSignProofService;
import tw.com.branenor.gardenia.life.integration.service.ChannelService;
import tw.com.branenor.gardenia.life.integration.service.CompanyAgentLifeService;
import tw.com.branenor.gardenia.life.integration.service.CompanyAgentService;
import tw.com.branenor.gardenia.life.integration.service.CompanyService;
import tw.com.branenor.gardenia.life.integration.service.CountryService;
import tw.com.branenor.gardenia.life.integration.service.DisabilityTypeService;
import tw.com.branenor.gardenia.life.integration.service.OccupationService;
import tw.com.branenor.gardenia.life.integration.service.SettingService;

/** Reference lookups on the AS400 database replacement, on rows each test writes. */
public class ReferenceLookupTest extends IntegrationContextTest {

  /**
   * This AS400 factory, picked by bean name, backs persist.
   */
  @Autowired @Qualifier("entityManagerFactoryAs400")
  private EntityManagerFactory as400;
  @Autowired private ChannelService channelService;
  @Autowired private BrokerInfoService brokerInfoService;
  @Autowired private BrokerAddressService brokerAddressService;
  @Autowired private BrokerSignProofService brokerSignProofService;
  @Autowired private AgentService agentService;
  @Autowired private CompanyAgentService companyAgentService;
  @Autowired private CompanyAgentLifeService companyAgentLifeService;
  @Autowired private CompanyService companyService;
  @Autowired private CountryService countryService;
  @Autowired private OccupationService occupationService;
  @Autowired private DisabilityTypeService disabilityTypeService;
  @Autowired private As400SettingValidateService as400SettingValidateService;
  @Autowired private SettingService settingService;
  @Autowired private SetClmAccidentCauseService accidentCauseService;
  @Autowired private SetClmDeformityService deformityService;
  @Autowired private SetClmHospitalService hospitalService;
  @Autowired private SetClmOperationService operationService;
  @Autowired private SetClmProsecutorsOfficeService prosecutorsOfficeService;
  @Autowired private SetClmFractureService fractureService;
  @Autowired private SetClmNotPayExpenseService notPayExpenseService;
  @Autowired private SetClmSeriousDiseaseService seriousDiseaseService;

  /** n random letters and digits, starting with a letter. */
  private static String uid(int n) {
    // A UUID without dashes has 32 uppercase hex digits, so the string with T in front has 33
    // characters and n must be at most 33, or substring throws. For example, uid(3) is T followed
    // by two characters from 0 to 9 and A to F.
    return ("T" + UUID.randomUUID().toString().replace("-", "").toUpperCase()).substring(0, n);
  }

  /** Writes rows of tables no service writes. */
  private void persist(Object... rows) {
    // Each call opens its own entity manager and writes all the rows in one transaction.
    EntityManager em = as400.createEntityManager();
    em.getTransaction().begin();
    // merge inserts a new row or updates the one with the same key, so persisting the same key
    // again does not fail as a duplicate.
    Arrays.stream(rows).forEach(em::merge);
    em.getTransaction().commit();
    em.close();
  }

  private static <T> List<String> codes(List<T> rows, Function<T, String> code, String prefix) {
    // Keeps the codes that start with prefix, in the order the rows came. An empty prefix keeps
    // every row, and a null code would throw NullPointerException.
    return rows.stream().map(code).filter(c -> c.startsWith(prefix)).collect(Collectors.toList());
  }

  private As400Channel channel(String code, String type, String signCode) {
    As400Channel channel = new As400Channel();
    channel.setChannelCode(code);
    // The channel type goes into the second code field; getChannels filters on it, as
    // channelsAndBrokers shows.
    channel.setChannelCode2(type);
    // The sign code may be null. The effective sign proof lookup later matches proofs on this
    // value.
    channel.setLiamis6(signCode);
    channelService.save(channel);
    return channel;
  }

  private void signProof(String code, int eff, int end) {
    As400BrokerSignProof proof = new As400BrokerSignProof();
    proof.setSgncode(code);
    proof.setSgnmode("1");
    // eff and end bound the period in which the proof is in force, written as seven-digit dates.
    proof.setSgneff(eff);
    proof.setSgnend(end);
    brokerSignProofService.save(proof);
  }

  @Test
  public void channelsAndBrokers() {
    // One random base keeps this test's channel, broker, prefix and sign codes apart from any
    // other rows.
    String base = uid(8);
    channel(base + "1", "AGY", null);
    channel(base + "2", "BANC", base + "E");
    channel(base + "3", "BROKER", base + "N");
    channel(base + "4", "OTHER", null);
    // Only the AGY, BANC and BROKER channels come back, because getChannels leaves OTHER out. The
    // codes are expected in ascending order.
    assertEquals(Arrays.asList(base + "1", base + "2", base + "3"),
        codes(channelService.getChannels(), As400Channel::getChannelCode, base));
    String wanted = base + "2"; // a paged query on a Specification that captures a value, as callers write one
    // The specification captures wanted, and its single match is expected on page 0 of size 5.
    assertEquals(Arrays.asList(wanted), codes(channelService.getAll((root, query, cb) -> cb.equal(root.get("channelCode"),
        wanted), new PageRequest(0, 5)).getContent(), As400Channel::getChannelCode, base));

    As400BrokerPrefix prefix = new As400BrokerPrefix();
    prefix.setAs400BrokerPrefixPk(new As400BrokerPrefixPk());
    prefix.getAs400BrokerPrefixPk().setClcode(base + "C");
    prefix.getAs400BrokerPrefixPk().setClprno(base + "P");
    prefix.getAs400BrokerPrefixPk().setClact("Y");
    As400BrokerInfoExtend extend = new As400BrokerInfoExtend();
    extend.setDeffcd(base + "F");
    // The prefix and extend rows are written directly before the info row. The name lookup below
    // is given the prefix number P and the ID, not the company code C or F that key the info row.
    persist(prefix, extend);
    As400BrokerInfo info = new As400BrokerInfo();
    info.setAs400BrokerInfoPk(new As400BrokerInfoPk());
    info.getAs400BrokerInfoPk().setCddcde(base + "C");
    info.getAs400BrokerInfoPk().setCddfcd(base + "F");
    info.getAs400BrokerInfoPk().setCddnbr(base + "ID");
    info.setCdddsc("Broker Wang");
    brokerInfoService.save(info);
    assertEquals("Broker Wang", brokerInfoService.getBrokerName(base + "P", base + "ID"));
    // An unknown ID makes the name lookup return null, not throw.
    assertNull(brokerInfoService.getBrokerName(base + "P", base + "XX"));

    String branch;
    // Draws three-character codes until getByBrokerCode finds nothing, so the two addresses below
    // are the only ones under that code.
    do {
      branch = uid(3);
    } while (brokerAddressService.getByBrokerCode(branch) != null);
    // Saving affiliated 2 before 1 shows that the lookup picks the affiliated 1 row, not just the
    // first one saved.
    for (String affiliated : new String[] {"2", "1"}) {
      As400BrokerAddress address = new As400BrokerAddress();
      address.setAs400BrokerAddressPk(new As400BrokerAddressPk());
      address.getAs400BrokerAddressPk().setCode(branch);
      address.getAs400BrokerAddressPk().setAffiliated(affiliated);
      address.setName("office " + affiliated);
      brokerAddressService.save(address);
    }
    assertEquals("office 1", brokerAddressService.getByBrokerCode(branch).getName());

    // sign proofs in force today (ROC yyyMMdd) are effective; one that expired in 2017 is not
    signProof(base + "E", 1100101, 1991231);
    // The N proof's period ended before today, so channel 3, whose sign code is N, has no
    // effective proof.
    signProof(base + "N", 1050101, 1061231);
    // Channel 2 leads to sign code E through its sign code field, and E's period from 1100101 to
    // 1991231 takes in today, so exactly one proof is found.
    List<As400BrokerSignProof> proofs = brokerSignProofService.getByEffectiveBorkerSignProof(base + "2");
    assertEquals(1, proofs.size());
    assertEquals(base + "E", proofs.get(0).getSgncode());
    // With no proof in force, the lookup gives an empty list, not null.
    assertTrue(brokerSignProofService.getByEffectiveBorkerSignProof(base + "3").isEmpty());
  }

  @Test
  public void agentsAndCompanies() {
    String agentNo = uid(10);
    As400Agent agent = new As400Agent();
    agent.setAgentNumber(agentNo);
    agent.setAgentLastName("Lin");
    // Dates are stored as separate year, month and day numbers, which the company agent lookup
    // puts back together below.
    agent.setAgentBirthYear(1980);
    agent.setAgentHiredYear(2005);
    agent.setAgentHiredMonth(3);
    agent.setAgentHiredDay(1);
    agent.setAgentTerminatedYear(2020);
    agent.setAgentTerminatedMonth(6);
    agent.setAgentTerminatedDay(30);
    agentService.save(agent);
    assertEquals("Lin", agentService.getOne(agentNo).get().getAgentLastName());
    // The agent saved through agentService is also found by companyAgentService under the same
    // number. Its last name comes back through getMalast, and the split hire fields 2005, 3, 1
    // come back as 2005-03-01.
    assertEquals("Lin", companyAgentService.getOne(agentNo).get().getMalast());
    assertEquals(LocalDate.of(2005, 3, 1), companyAgentService.getOne(agentNo).get().getHireDate());
    assertEquals(LocalDate.of(2020, 6, 30), companyAgentService.getOne(agentNo).get().getTerminateDate());
    // A freshly drawn number finds nothing and gives an empty Optional.
    assertFalse(agentService.getOne(uid(10)).isPresent());

    As400CompanyAgentLife life = new As400CompanyAgentLife();
    life.setAgentIdNo(agentNo);
    // The register date is a single yyyyMMdd number: 20240315 reads back as 2024-03-15.
    life.setRegisterDate(20240315);
    companyAgentLifeService.save(life);
    assertEquals(LocalDate.of(2024, 3, 15), companyAgentLifeService.getRegisterDate(agentNo));
    // Saving the same object with a null date clears the date, and the lookup then returns null.
    life.setRegisterDate(null);
    companyAgentLifeService.save(life);
    assertNull(companyAgentLifeService.getRegisterDate(agentNo));
    // An unknown agent throws NotFoundException, so a null result means the agent was found but
    // has no date.
    try {
      companyAgentLifeService.getRegisterDate(uid(10));
      throw new AssertionError("an unknown agent must not be found");
    } catch (NotFoundException expected) {
    }

    As400Company company = new As400Company();
    company.setCxagtn(agentNo);
    // The effective date is split three ways, like the agent's dates: 2023, 5, 7 reads back as
    // 2023-05-07.
    company.setCxeffy(2023);
    company.setCxeffm(5);
    company.setCxeffd(7);
    companyService.save(company);
    assertEquals(LocalDate.of(2023, 5, 7), companyService.getByCompanyEffDate(agentNo));
    // Unlike the register date lookup, an unknown agent gives null here instead of throwing.
    assertNull(companyService.getByCompanyEffDate(uid(10)));
  }

  @Test
  public void countries() {
    String base = uid(8);
    // B is saved before A, so the ascending result below reflects the lookup's own ordering.
    for (String suffix : new String[] {"B", "A"}) {
      As400Country country = new As400Country();
      country.setCode(base + suffix);
      countryService.save(country);
    }
    // getByCodeLike is given the bare base and still finds both rows. The empty prefix in codes
    // keeps every returned row, so no other country may match.
    assertEquals(Arrays.asList(base + "A", base + "B"),
        codes(countryService.getByCodeLike(base), As400Country::getCode, ""));
    // The count takes the argument as a pattern: the full code base + A matches one row, and base
    // + % matches both.
    assertEquals(1L, countryService.countByCodeLike(base + "A").longValue());
    assertEquals(2L, countryService.countByCodeLike(base + "%").longValue());
    // getByCode matches exactly and returns null when no row has the code.
    assertEquals(base + "B", countryService.getByCode(base + "B").getCode());
    assertNull(countryService.getByCode(base + "C"));
  }

  @Test
  public void occupationsAndDisabilityTypes() {
    String base = uid(6);
    // Math.random() * 90 lies in [0, 90), so group is a two-digit number from 10 to 99. Groups are
    // not unique to this test, so byGroup may hold other rows.
    String group = String.valueOf(10 + (int) (Math.random() * 90));
    // 02 is saved before 01 so that the ordering check means something.
    for (String suffix : new String[] {"02", "01"}) {
      As400Occupation occupation = new As400Occupation();
      occupation.setOccupCode(base + suffix);
      occupation.setOccupGroupACode(group);
      // The description includes the lowercase base, so a search by description finds only these
      // two rows.
      occupation.setOccupCodeDesc("clerk " + base.toLowerCase());
      occupationService.save(occupation);
    }
    // getByOccupCode accepts a group code, a description or an occupation code, as the lookups
    // below show.
    List<As400Occupation> byGroup = occupationService.getByOccupCode(group);
    // allMatch checks every returned row, including any other rows that share the group.
    assertTrue(byGroup.stream().allMatch(o -> group.equals(o.getOccupGroupACode())));
    assertEquals(Arrays.asList(base + "01", base + "02"), codes(byGroup, As400Occupation::getOccupCode, base));
    assertEquals(Arrays.asList(base + "01", base + "02"),
        codes(occupationService.getByOccupCode("clerk " + base.toLowerCase()), As400Occupation::getOccupCode, ""));
    assertEquals(Arrays.asList(base + "02"),
        codes(occupationService.getByOccupCode(base + "02"), As400Occupation::getOccupCode, ""));
    assertEquals(Arrays.asList(base + "01", base + "02"),
        codes(occupationService.getByOccupCodeLike(base), As400Occupation::getOccupCode, ""));
    // The service check and the setting validator agree on one existing code and one missing code.
    assertTrue(occupationService.checkOccupCode(base + "01"));
    assertFalse(occupationService.checkOccupCode(base + "03"));
    assertTrue(as400SettingValidateService.validateOccupCode(base + "01"));
    assertFalse(as400SettingValidateService.validateOccupCode(base + "03"));

    String type;
    // Draws codes until none is taken, so the disability type saved below is new.
    do {
      type = uid(3);
    } while (disabilityTypeService.checkDisabilityTypeCode(type));
    As400DisabilityType disabilityType = new As400DisabilityType();
    disabilityType.setCode(type);
    disabilityTypeService.save(disabilityType);
    assertEquals(Arrays.asList(type), codes(disabilityTypeService.getByCodeLike(type), As400DisabilityType::getCode, ""));
    assertTrue(disabilityTypeService.checkDisabilityTypeCode(type));
    // uid never produces ?!, because it yields only T, the digits and A to F, so this code cannot
    // exist among the test rows.
    assertFalse(disabilityTypeService.checkDisabilityTypeCode("?!"));
    assertTrue(as400SettingValidateService.validateDisabilityType(type));
    assertFalse(as400SettingValidateService.validateDisabilityType("?!"));
  }

  @Test
  public void codeSettings() {
    As400Setting setting = new As400Setting();
    setting.setAs400SettingPk(new As400SettingPk());
    // The random param1 is the only key part set, so getByParam1 must find just this one row.
    setting.getAs400SettingPk().setParam1(uid(10));
    setting.setParam3("61");
    setting.setParam98(11312);
    settingService.save(setting);
    List<As400Setting> found = settingService.getByParam1(setting.getAs400SettingPk().getParam1());
    assertEquals(1, found.size());
    assertEquals("61", found.get(0).getParam3());
    assertEquals(11312, found.get(0).getParam98().intValue());
  }

  @Test
  public void claimReferenceCodes() {
    String base = uid(8);
    // 2 is saved before 1, so the ascending result reflects the query's own ordering.
    for (String suffix : new String[] {"2", "1"}) {
      As400ClmAccidentCause cause = new As400ClmAccidentCause();
      cause.setCode(base + suffix);
      cause.setLocalName("cause " + suffix);
      accidentCauseService.save(cause);
    }
    assertEquals(Arrays.asList(base + "1", base + "2"),
        codes(accidentCauseService.getByCodeContainingOrderByCodeAsc(base), As400ClmAccidentCause::getCode, ""));
    // countByCodeIn counts only codes that exist: three are asked for and two exist.
    assertEquals(2L, accidentCauseService.countByCodeIn(Arrays.asList(base + "1", base + "2", base + "3")).longValue());
    assertEquals("cause 1", accidentCauseService.getByCode(base + "1").getLocalName());

    // Deformity, hospital, operation and prosecutors office each get one row coded with the unique
    // base itself, so each containing lookup finds exactly that row.
    As400ClmDeformity deformity = new As400ClmDeformity();
    deformity.setCode(base);
    deformity.setLocalName("deformity");
    deformityService.save(deformity);
    assertEquals(1, deformityService.findByCodeContainingOrderByCodeAsc(base).size());
    assertEquals("deformity", deformityService.findByCode(base).getLocalName());
    As400ClmHospital hospital = new As400ClmHospital();
    hospital.setCode(base);
    hospital.setLocalName("hospital");
    hospitalService.save(hospital);
    assertEquals(1, hospitalService.findByCodeContainingOrderByCodeAsc(base).size());
    assertEquals("hospital", hospitalService.findByCode(base).getLocalName());
    As400ClmOperation operation = new As400ClmOperation();
    operation.setCode(base);
    operation.setLocalName("operation");
    operationService.save(operation);
    assertEquals(1, operationService.findByCodeContainingOrderByCodeAsc(base).size());
    assertEquals("operation", operationService.findByCode(base).getLocalName());
    As400ProsecutorsOffice office = new As400ProsecutorsOffice();
    office.setCode(base);
    office.setLocalName("office");
    prosecutorsOfficeService.save(office);
    assertEquals(1, prosecutorsOfficeService.findByCodeContainingOrderByCodeAsc(base).size());
    assertEquals("office", prosecutorsOfficeService.findByCode(base).getLocalName());

    // Two fractures share a code and differ only in table name. Code plus table name picks one of
    // them, while the containing lookup sees both.
    for (String table : new String[] {"A", "B"}) {
      As400ClmFracture fracture = new As400ClmFracture();
      fracture.setCode(base);
      fracture.setTableName(table);
      fracture.setLocalName("fracture " + table);
      fractureService.save(fracture);
    }
    assertEquals("fracture B", fractureService.findByCodeAndTableName(base, "B").getLocalName());
    assertEquals(2, fractureService.findByCodeContainingOrderByCodeAsc(base).size());

    As400ClmNotPayExpense expense = new As400ClmNotPayExpense();
    expense.setCode(base);
    expense.setLocalName("not paid");
    notPayExpenseService.save(expense);
    // getOne returns an Optional, while the findByCode lookups above return the row itself.
    assertEquals("not paid", notPayExpenseService.getOne(base).get().getLocalName());
  }

  @Test
  public void seriousDiseasesJoinTheirProductTableAndCauseNames() {
    String base = uid(8);
    // The random table name ties these diseases to the product row written below.
    String table = uid(6);
    As400ClmPdtItemCondition product = new As400ClmPdtItemCondition();
    product.setPdtItem("AHAB0A");
    product.setClmsdafSdtbln(table);
    persist(product);
    // Each disease gets an accident cause with the same code, which is where the join takes the
    // local name from.
    for (String suffix : new String[] {"2", "1"}) {
      As400ClmAccidentCause cause = new As400ClmAccidentCause();
      cause.setCode(base + suffix);
      cause.setLocalName("disease " + suffix);
      accidentCauseService.save(cause);
      As400ClmSeriousDisease disease = new As400ClmSeriousDisease();
      disease.setCode(base + suffix);
      disease.setTableName(table);
      seriousDiseaseService.save(disease);
    }
    // getAllByJoin returns every joined row; codes narrows them to this test's two, in ascending
    // code order.
    List<As400ClmSeriousDisease> all = seriousDiseaseService.getAllByJoin();
    assertEquals(Arrays.asList(base + "1", base + "2"), codes(all, As400ClmSeriousDisease::getCode, base));
    assertTrue(all.stream().anyMatch(d -> "disease 1".equals(d.getLocalName())));
    // The paged form must give the same two codes on its first page of 1000.
    assertEquals(Arrays.asList(base + "1", base + "2"), codes(seriousDiseaseService
        .getAllByJoin(new PageRequest(0, 1000)).getContent(), As400ClmSeriousDisease::getCode, base));
    // The pattern form takes a LIKE pattern, and base followed by % matches both diseases.
    assertEquals(2, seriousDiseaseService.getAllByJoin(base + "%", new PageRequest(0, 10)).getTotalElements());
    assertEquals(2, seriousDiseaseService.findByCodeContaining(base).size());
    assertEquals("disease 2", seriousDiseaseService.findByCode(base + "2").getLocalName());
    // the local name is the cause's, not a column of the table
    As400ClmSeriousDisease named = new As400ClmSeriousDisease(base + "3", "no such column");
    named.setTableName(table);
    seriousDiseaseService.save(named);
    // The key is the code together with the table name.
    As400ClmSeriousDiseasePk pk = new As400ClmSeriousDiseasePk();
    pk.setCode(base + "3");
    pk.setTableName(table);
    assertNull(seriousDiseaseService.getOne(pk).get().getLocalName());
  }
}
