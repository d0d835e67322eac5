/*
 * Saves an announcement through its service and reads it back, checking the stored fields, the
 * audit columns filled on save and the empty result for a missing id.
 */
package tw.com.branenor.gardenia.life.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import java.time.LocalDate;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import tw.com.branenor.gardenia.life.data.setting.entity.Announce;
import tw.com.branenor.gardenia.life.data.setting.service.AnnounceService;

public class CrudServiceTest extends DataContextTest {

  @Autowired
  private AnnounceService announceService;

  @Test
  public void savesAndReadsBackWithAuditFields() {
    Announce announce = new Announce();
    announce.setTitle("crud");
    announce.setEffTime(LocalDate.of(2026, 1, 2));
    Long id = announceService.save(announce).getId();

    Announce stored = announceService.getOne(id).get();
    assertEquals("crud", stored.getTitle());
    assertEquals(LocalDate.of(2026, 1, 2), stored.getEffTime());
    // Creator and modifier are both expected as data-test, which the test never sets, so the save
    // path must fill them.
    assertEquals("data-test", stored.getCreatedBy());
    assertEquals("data-test", stored.getModifiedBy());
    assertNotNull(stored.getCreatedTime());
    assertTrue(announceService.getAll().stream().anyMatch(a -> a.getId().equals(id)));
    // An unknown id gives an empty Optional rather than an exception.
    assertFalse(announceService.getOne(-1L).isPresent());
  }
}
