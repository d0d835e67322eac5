/*
 * Tests item, benefit and rate queries of the product services against the shared database. Every
 * code carries this run's suffix and mine() keeps only suffixed codes, so rows from other tests or
 * runs on the same tables leave the lists alone. Items are saved through item(), benefits and
 * rates inline, then each finder is checked for order, filtering and misses.
 */
package tw.com.branenor.gardenia.life.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.gardenia.life.data.common.enums.ClsType;
import tw.com.branenor.gardenia.life.data.common.enums.InsuredType;
import tw.com.branenor.gardenia.life.data.common.enums.RateCalculateType;
import tw.com.branenor.gardenia.life.data.common.enums.Sex;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItem;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnf;
import tw.com.branenor.gardenia.life.data.product.entity.PdtItemBnfRate;
import tw.com.branenor.gardenia.life.product.service.PdtItemBnfRateService;
import tw.com.branenor.gardenia.life.product.service.PdtItemBnfService;
import tw.com.branenor.gardenia.life.product.service.PdtItemService;

public class ProductServiceTest extends ProductContextTest {

  /**
   * Base-36 nanoTime, uppercased: a value of 1295 would give "ZZ".
   */
  private final String run = Long.toString(System.nanoTime(), 36).toUpperCase();

  @Autowired
  private PdtItemService pdtItemService;

  @Autowired
  private PlatformTransactionManager transactionManager;

  /**
   * A shared proxy bound to the running transaction, so the bulk update in the template callback
   * below runs inside that transaction.
   */
  @PersistenceContext
  private EntityManager em;

  @Autowired
  private PdtItemBnfService pdtItemBnfService;

  @Autowired
  private PdtItemBnfRateService pdtItemBnfRateService;

  private PdtItem item(String code, int sortNo, ClsType clsType, InsuredType insuredType, RateCalculateType rct) {
    PdtItem item = new PdtItem();
    item.setCode(code + run);
    item.setSortNo(sortNo);
    item.setClsType(clsType);
    item.setInsuredType(insuredType);
    item.setRateCalculateType(rct);
    return pdtItemService.save(item);
  }

  /**
   * Keeps the service's order, so the sort assertions hold for this run's rows.
   */
  private List<String> mine(List<PdtItem> items) {
    return items.stream().map(PdtItem::getCode).filter(c -> c.endsWith(run)).collect(Collectors.toList());
  }

  @Test
  public void catalogueIsSortedFilteredAndMapped() {
    // Saved out of order (sort numbers 2, 1, 3), so the sorted read must reorder them to PA, PB,
    // PC.
    item("PB", 2, ClsType.PA, InsuredType.INJURE, RateCalculateType.NB1);
    item("PA", 1, ClsType.TL, InsuredType.LIFE, RateCalculateType.NB2);
    item("PC", 3, ClsType.PA, InsuredType.INJURE, RateCalculateType.NB1);

    assertEquals(Arrays.asList("PA" + run, "PB" + run, "PC" + run), mine(pdtItemService.getAllOrderBySortNo()));
    // Class type PA matches PB and PC; insured type LIFE matches only PA.
    assertEquals(Arrays.asList("PB" + run, "PC" + run), mine(pdtItemService.getByClsTypeOrderBySortNo(ClsType.PA)));
    assertEquals(Arrays.asList("PA" + run), mine(pdtItemService.getByInsuredTypeOrderBySortNoAsc(InsuredType.LIFE)));
    assertEquals(Integer.valueOf(3), pdtItemService.getAllToMap().get("PC" + run).getSortNo());
    // Items other tests leave without a rate calculate type would stop the grouping (null key): typed here, rolled back.
    Map<RateCalculateType, List<PdtItem>> byType = new TransactionTemplate(transactionManager).execute(tx -> {
      // Marked first, so the update below is undone when the callback ends, while the grouping
      // read in the same transaction still sees NB5 instead of null.
      tx.setRollbackOnly();
      em.createQuery("update PdtItem set rateCalculateType = :t where rateCalculateType is null")
          .setParameter("t", RateCalculateType.NB5).executeUpdate();
      return pdtItemService.getRateCalculateTypeMap();
    });
    // Only PB and PC were typed NB1; sorted because the order inside a group isn't asserted.
    assertEquals(Arrays.asList("PB" + run, "PC" + run), mine(byType.get(RateCalculateType.NB1)).stream().sorted().collect(Collectors.toList()));
    assertEquals(ClsType.TL, pdtItemService.getByCode("PA" + run).get().getClsType());
    // An unknown code gives an empty Optional.
    assertFalse(pdtItemService.getByCode("NONE" + run).isPresent());
  }

  @Test
  public void benefitsAreFoundByCodeAndStatus() {
    PdtItem item = item("PI", 1, ClsType.HT, InsuredType.HEALTH, RateCalculateType.NB3);
    for (Status status : Arrays.asList(Status.ACTIVE, Status.INACTIVE)) {
      PdtItemBnf bnf = new PdtItemBnf();
      // Codes end in "A" or "I", the first letter of ACTIVE or INACTIVE.
      bnf.setCode("B" + run + status.name().charAt(0));
      bnf.setCodeStatus(status);
      // Amount unit from the ordinal; the assertion below expects "U0" for ACTIVE.
      bnf.setAmountUnit("U" + status.ordinal());
      bnf.setPdtItem(item);
      pdtItemBnfService.save(bnf);
    }
    PdtItemBnf active = pdtItemBnfService.getByCode("B" + run + "A").get();
    assertEquals("U0", active.getAmountUnit());
    assertEquals("PI" + run, active.getPdtItem().getCode());

    List<String> codes = pdtItemBnfService.getByStatusIs(Status.ACTIVE).stream().map(PdtItemBnf::getCode).collect(Collectors.toList());
    assertTrue(codes.contains("B" + run + "A"));
    assertFalse(codes.contains("B" + run + "I"));
    // Prefix search and a LIKE with a trailing % both find this run's two benefits, whatever their
    // status.
    assertEquals(2, pdtItemBnfService.getByCodeStartingWith("B" + run).size());
    assertEquals(2, pdtItemBnfService.getByCodeLike("B" + run + "%").size());
    assertEquals("B" + run + "I", pdtItemBnfService.getByCodeEndingWith(run + "I").get(0).getCode());
    // A specification built from root, query and criteria builder that matches the code exactly,
    // so only the inactive benefit.
    assertEquals(1, pdtItemBnfService.getAll((root, q, cb) -> cb.equal(root.get("code"), "B" + run + "I")).size());
  }

  @Test
  public void ratesAreFoundByJobLevelOrBySexAndAge() {
    String code = "R" + run;
    // Each row is job level, sex, age, commission rate and default rate; all share one code.
    for (Object[] r : new Object[][] {{"1", Sex.MALE, 30, "0.10", "1.5"}, {"1", Sex.FEMALE, 30, "0.10", "1.2"},
        {"2", Sex.MALE, 30, "0.10", "2.5"}, {"1", Sex.MALE, 30, "0.20", "9.9"}}) {
      PdtItemBnfRate rate = new PdtItemBnfRate();
      rate.setCode(code);
      rate.setJobLevel((String) r[0]);
      rate.setSex((Sex) r[1]);
      rate.setAge((Integer) r[2]);
      rate.setCommissionRate(new BigDecimal((String) r[3]));
      rate.setDefaultRate(new BigDecimal((String) r[4]));
      pdtItemBnfRateService.save(rate);
    }
    // Job level "1" with commission 0.1 matches the first two rows; the third has job level 2 and
    // the fourth commission 0.20. The stored 0.10 counts as equal to 0.1, as the expected count of
    // two shows.
    List<PdtItemBnfRate> byJob = pdtItemBnfRateService.findByJobLevelAndCommissionRateAndCode("1", new BigDecimal("0.1"), code).get();
    assertEquals(2, byJob.size());
    List<PdtItemBnfRate> bySex = pdtItemBnfRateService.findBySexAndAgeAndCommissionRateAndCode(Sex.MALE, 30, new BigDecimal("0.10"), code).get();
    // Male, age 30, commission 0.10 picks the first and third rows, rates 1.5 and 2.5, which come
    // back with three decimals.
    assertEquals(Arrays.asList("1.500", "2.500"),
        bySex.stream().map(x -> x.getDefaultRate().toPlainString()).sorted().collect(Collectors.toList()));
    // No row has age 31, so the result is an empty Optional.
    assertFalse(pdtItemBnfRateService.findBySexAndAgeAndCommissionRateAndCode(Sex.MALE, 31, new BigDecimal("0.10"), code).isPresent());
  }
}
