package tw.com.branenor.gardenia.life.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.time.LocalDate;

import javax.validation.ConstraintViolationException;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import tw.com.branenor.gardenia.life.data.common.enums.InsuredModule;
import tw.com.branenor.gardenia.life.data.policy.common.entity.SequenceNumber;
import tw.com.branenor.gardenia.life.data.policy.common.service.SequenceNumberService;

public class SequenceNumberServiceTest extends DataContextTest {

  @Autowired
  private SequenceNumberService sequenceNumberService;

  @Test
  public void numbersRisePerOfficeYearAndChannel() {
    String office = "T" + Long.toString(System.currentTimeMillis(), 36).toUpperCase();
    String year = String.valueOf(LocalDate.now().getYear() % 100);
    assertEquals(office + year + "SLGBQ0001", sequenceNumberService.getQuotationNo(office, "B"));
    assertEquals(office + year + "SLGBQ0002", sequenceNumberService.getQuotationNo(office, "B"));
    assertEquals(office + year + "SLGDQ0001", sequenceNumberService.getQuotationNo(office, "D"));
    assertEquals(office + year + "POLBP0001", sequenceNumberService.getPolicyNo(office, "B"));
    assertEquals(office + year + "POLBP0002", sequenceNumberService.getPolicyNo(office, "B"));
    assertThrows(ConstraintViolationException.class, () -> sequenceNumberService.getQuotationNo("", "B"));
  }

  @Test
  public void aFailedLookupGivesNoNumber() {
    String office = "D" + Long.toString(System.currentTimeMillis(), 36).toUpperCase();
    for (InsuredModule module : new InsuredModule[] {InsuredModule.qot, InsuredModule.qot, InsuredModule.nb, InsuredModule.nb}) {
      SequenceNumber row = new SequenceNumber();
      row.setModule(module);
      row.setOffice(office);
      row.setYear(LocalDate.now().getYear() % 100);
      row.setChannelSource("B");
      sequenceNumberService.save(row);
    }
    assertEquals("取號錯誤!", assertThrows(RuntimeException.class, () -> sequenceNumberService.getQuotationNo(office, "B")).getMessage());
    assertEquals("取號錯誤!", assertThrows(RuntimeException.class, () -> sequenceNumberService.getPolicyNo(office, "B")).getMessage());
  }
}
