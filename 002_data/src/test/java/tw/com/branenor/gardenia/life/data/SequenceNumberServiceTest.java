package tw.com.branenor.gardenia.life.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.time.LocalDate;

import javax.validation.ConstraintViolationException;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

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
}
