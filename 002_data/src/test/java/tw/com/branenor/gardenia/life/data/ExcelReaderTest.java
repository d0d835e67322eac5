/*
 * Writes a small workbook to a temporary file and checks both ExcelReader outputs, flat delimited
 * strings and nested lists, each without the header row or the absent row.
 */
package tw.com.branenor.gardenia.life.data;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tw.com.branenor.gardenia.life.data.common.utils.ExcelReader;

public class ExcelReaderTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void readsRowsAfterTheHeaderSkippingEmptyOnes() throws Exception {
    File file = folder.newFile("insured.xlsx");
    try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
      XSSFSheet sheet = workbook.createSheet();
      sheet.createRow(0).createCell(0).setCellValue("name");
      XSSFRow first = sheet.createRow(1);
      first.createCell(0).setCellValue("Amy");
      first.createCell(1).setCellValue(12);
      first.createCell(2).setCellValue(true);
      XSSFRow second = sheet.createRow(3); // an empty row between them
      second.createCell(0).setCellValue("Ben");
      // Column 1 is left unset on this row, to show how a missing cell is reported.
      second.createCell(2).setCellValue(3.5);
      workbook.write(out);
    }
    // Each cell is followed by (;); the number 12 reads as 12.0 and the missing cell as an empty
    // string.
    assertEquals(Arrays.asList("Amy(;)12.0(;)true(;)", "Ben(;)(;)3.5(;)"), ExcelReader.readExcel(file));
    // In the nested form the missing cell becomes null instead.
    assertEquals(Arrays.asList(Arrays.asList("Amy", "12.0", "true"), Arrays.asList("Ben", null, "3.5")),
        ExcelReader.readExcel2TwoDimensionList(file));
  }
}
