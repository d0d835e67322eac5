/*
 * Exercises setting services against the database: one system parameter per code with its lookup
 * errors, announcements queried by Specification and page, corporate group and member code
 * generation, and occupation-injury tables saved through their mapping and queried by code and
 * status. Rows carry a per-run suffix and results are filtered by it, since the tables keep rows
 * from other runs.
 */
package tw.com.branenor.gardenia.life.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;

import tw.com.branenor.commons.enums.Status;
import tw.com.branenor.gardenia.life.data.common.entity.GardeniaCodeEntity;
import tw.com.branenor.gardenia.life.data.common.enums.SystemParamCode;
import tw.com.branenor.gardenia.life.data.setting.entity.Announce;
import tw.com.branenor.gardenia.life.data.setting.entity.CorporateGroup;
import tw.com.branenor.gardenia.life.data.setting.entity.CorporateGroupDetail;
import tw.com.branenor.gardenia.life.data.setting.entity.OccupationInjury;
import tw.com.branenor.gardenia.life.data.setting.entity.OccupationInjuryMapping;
import tw.com.branenor.gardenia.life.data.setting.entity.SystemParam;
import tw.com.branenor.gardenia.life.data.setting.service.AnnounceService;
import tw.com.branenor.gardenia.life.data.setting.service.CorporateGroupDetailService;
import tw.com.branenor.gardenia.life.data.setting.service.CorporateGroupService;
import tw.com.branenor.gardenia.life.data.setting.service.OccupationInjuryMappingService;
import tw.com.branenor.gardenia.life.data.setting.service.OccupationInjuryService;
import tw.com.branenor.gardenia.life.data.setting.service.SystemParamService;

/** System parameters, announcements, corporate groups and occupation-injury tables. */
public class SettingServicesTest extends DataContextTest {

  /**
   * Base-36 timestamp set per test instance, as JUnit 4 makes one instance per test method,
   * marking the rows that test writes.
   */
  private final String suffix = Long.toString(System.currentTimeMillis(), 36).toUpperCase();

  @Autowired private SystemParamService systemParamService;
  @Autowired private AnnounceService announceService;
  @Autowired private CorporateGroupService corporateGroupService;
  @Autowired private CorporateGroupDetailService corporateGroupDetailService;
  @Autowired private OccupationInjuryService occupationInjuryService;
  @Autowired private OccupationInjuryMappingService occupationInjuryMappingService;

  @Test
  public void systemParamsAreKeptOncePerCode() {
    SystemParamCode code = SystemParamCode.DefaultCommissionRate;
    // Deletes a row for this code left by an earlier failed run; otherwise saveWithValid below
    // would reject the save as a duplicate.
    systemParamService.getByCode(code).ifPresent(systemParamService.getDao()::delete); // left by a broken run
    SystemParam saved = systemParamService.saveWithValid(param(code, "12.5"));
    try {
      assertEquals(saved.getId(), systemParamService.getByCode(code).get().getId());
      // BigDecimal equals also compares scale, so the stored text 12.5 must come back with scale
      // 1.
      assertEquals(new BigDecimal("12.5"), systemParamService.getDefaultCommissionRate());
      try {
        // A second parameter with the same code must be refused with 此系統參數已存在.
        systemParamService.saveWithValid(param(code, "20"));
        fail();
      } catch (RuntimeException e) {
        assertEquals("此系統參數已存在", e.getMessage());
      }
    } finally {
      // Deleted in finally so a failed assertion leaves no row that would block later runs.
      systemParamService.getDao().delete(saved);
    }
    try {
      // With the row gone the lookup must fail with 此系統參數不存在 instead of giving a default.
      systemParamService.getDefaultCommissionRate();
      fail();
    } catch (RuntimeException e) {
      assertEquals("此系統參數不存在", e.getMessage());
    }
  }

  @Test
  public void announcementsAreQueriedBySpecificationAndPage() {
    for (int i = 1; i <= 3; i++) {
      Announce announce = new Announce();
      announce.setTitle("anno-" + suffix + "-" + i);
      // The third announcement is inactive, so only the first two pass the active Specification.
      announce.setStatus(i == 3 ? Status.INACTIVE : Status.ACTIVE);
      announce.setEffTime(LocalDate.of(2026, 1, i));
      announceService.save(announce);
    }
    // Restricts queries to this run's titles; active adds the status condition on top of it.
    Specification<Announce> mine = (root, query, cb) -> cb.like(root.get("title"), "anno-" + suffix + "-%");
    Specification<Announce> active = (root, query, cb) -> cb.and(mine.toPredicate(root, query, cb),
        cb.equal(root.get("status"), Status.ACTIVE));

    assertEquals(Arrays.asList("anno-" + suffix + "-1", "anno-" + suffix + "-2"), titles(announceService.getAll(active)));
    // Page index is zero-based, so page 1 of size 2 by ascending id holds only the third row
    // saved, while the total still counts all three.
    Page<Announce> page = announceService.getAll(mine, new PageRequest(1, 2, Sort.Direction.ASC, "id"));
    assertEquals(3, page.getTotalElements());
    assertEquals(Collections.singletonList("anno-" + suffix + "-3"), titles(page.getContent()));
    // Reloads the row to check that the effective date survives the round trip.
    Announce third = announceService.getOne(page.getContent().get(0).getId()).get();
    assertEquals(LocalDate.of(2026, 1, 3), third.getEffTime());
  }

  @Test
  public void corporateGroupsAndMembersTakeTheNextCodes() {
    String name = "group-" + suffix;
    String code = corporateGroupService.getNewCode();
    // Codes are G followed by at least three digits; the code itself is the failure message.
    assertTrue(code, code.matches("G\\d{3,}"));
    CorporateGroup group = corporateGroupService.save(group(code, name));
    // Once this code is saved, the next code is its number plus one, zero-padded to three digits,
    // e.g. G007 gives G008.
    assertEquals(String.format("G%03d", Long.parseLong(code.substring(1)) + 1), corporateGroupService.getNewCode());
    // A second group with the same local name as the first.
    CorporateGroup second = corporateGroupService.save(group(corporateGroupService.getNewCode(), name));
    assertEquals(second.getId(), corporateGroupService.findTopByOrderByIdDesc().getId());
    // The shared name is listed once among the distinct local names.
    assertEquals(1, corporateGroupService.getAllDistinctGroupLocalNames().stream().filter(name::equals).count());

    // Member codes are the group code plus a two-digit counter, predicted by getNewCode before
    // each save.
    for (String member : Arrays.asList("01", "02", "03")) {
      assertEquals(code + member, corporateGroupDetailService.getNewCode(code));
      corporateGroupDetailService.save(detail(code + member, group));
    }
    // Page 0 of size 2 returns two members while the total counts three.
    Page<CorporateGroupDetail> page = corporateGroupDetailService.getByCorporateGroupId(group.getId(), new PageRequest(0, 2));
    assertEquals(3, page.getTotalElements());
    assertEquals(2, page.getContent().size());
    List<String> members = Arrays.asList(code + "01", code + "02", code + "03");
    // Only the first group has members, so lookup by group code and by the shared local name give
    // the same three codes.
    assertEquals(members, sortedCodes(corporateGroupDetailService.findByCorporateGroup_CodeIs(code)));
    assertEquals(members, sortedCodes(corporateGroupDetailService.findByCorporateGroup_LocalNameIs(name)));
    // The second group has no members yet, so its first member code ends in 01.
    assertEquals(second.getCode() + "01", corporateGroupDetailService.getNewCode(second.getCode()));
    // toString is expected to include the id field.
    assertTrue(corporateGroupService.getOne(group.getId()).get().toString().contains("id=" + group.getId()));
  }

  @Test
  public void occupationInjuryTablesAreQueriedByCodeAndStatus() {
    String prefix = "OI" + suffix;
    OccupationInjury active = injury(prefix + "A", Status.ACTIVE);
    active.setRate(new BigDecimal("0.0125"));
    OccupationInjury inactive = injury(prefix + "B", Status.INACTIVE);
    OccupationInjuryMapping mapping = new OccupationInjuryMapping();
    mapping.setCode("OM" + suffix);
    mapping.setCodeStatus(Status.ACTIVE);
    mapping.setThisVersionCode("V2");
    // Only the mapping is saved; the injuries are expected to be stored with it and to point back
    // to it.
    mapping.setOccupationInjurys(Arrays.asList(active, inactive));
    occupationInjuryMappingService.save(mapping);

    assertEquals("OM" + suffix, occupationInjuryService.getByCode(prefix + "B").get().getOccupationInjuryMapping().getCode());
    // The injury's toString is expected to include its mapping's fields, such as thisVersionCode.
    assertTrue(occupationInjuryService.getByCode(prefix + "B").get().toString().contains("thisVersionCode=V2"));
    // compareTo ignores scale, which the stored rate may not keep.
    assertEquals(0, new BigDecimal("0.0125").compareTo(occupationInjuryService.getByCode(prefix + "A").get().getRate()));
    // Code queries by LIKE pattern, prefix and suffix; the suffix ending in B matches only the
    // inactive row.
    assertEquals(Arrays.asList(prefix + "A", prefix + "B"), sortedCodes(occupationInjuryService.getByCodeLike(prefix + "%")));
    assertEquals(Arrays.asList(prefix + "A", prefix + "B"), sortedCodes(occupationInjuryService.getByCodeStartingWith(prefix)));
    assertEquals(Collections.singletonList(prefix + "B"), sortedCodes(occupationInjuryService.getByCodeEndingWith(suffix + "B")));
    // Status queries span every run's rows, so mine keeps only this test's codes.
    assertEquals(Collections.singletonList(prefix + "B"), mine(occupationInjuryService.getByStatusIs(Status.INACTIVE), prefix));
    assertEquals(Collections.singletonList(prefix + "A"), mine(occupationInjuryService.getAllInActive(), prefix));

    assertEquals("V2", occupationInjuryMappingService.getByCode("OM" + suffix).get().getThisVersionCode());
    assertEquals(Collections.singletonList("OM" + suffix), sortedCodes(occupationInjuryMappingService.getByCodeEndingWith(suffix)));
    assertEquals(Collections.singletonList("OM" + suffix), mine(occupationInjuryMappingService.getAllInActive(), "OM" + suffix));
  }

  private static SystemParam param(SystemParamCode code, String value) {
    SystemParam param = new SystemParam();
    param.setCode(code);
    param.setValue(value);
    return param;
  }

  private static CorporateGroup group(String code, String name) {
    CorporateGroup group = new CorporateGroup();
    group.setCode(code);
    group.setLocalName(name);
    return group;
  }

  private static CorporateGroupDetail detail(String code, CorporateGroup group) {
    CorporateGroupDetail detail = new CorporateGroupDetail();
    detail.setCode(code);
    detail.setCorporateGroup(group);
    return detail;
  }

  private static OccupationInjury injury(String code, Status status) {
    OccupationInjury injury = new OccupationInjury();
    injury.setCode(code);
    injury.setCodeStatus(status);
    return injury;
  }

  /**
   * Titles are sorted, so assertions do not depend on query order.
   */
  private static List<String> titles(List<Announce> announces) {
    return announces.stream().map(Announce::getTitle).sorted().collect(Collectors.toList());
  }

  /**
   * Codes are sorted, for order-independent comparison.
   */
  private static List<String> sortedCodes(List<? extends GardeniaCodeEntity> rows) {
    return rows.stream().map(GardeniaCodeEntity::getCode).sorted().collect(Collectors.toList());
  }

  /**
   * Keeps rows whose code starts with prefix, then sorts their codes.
   */
  private static List<String> mine(List<? extends GardeniaCodeEntity> rows, String prefix) {
    return sortedCodes(rows.stream().filter(r -> r.getCode().startsWith(prefix)).collect(Collectors.toList()));
  }
}
