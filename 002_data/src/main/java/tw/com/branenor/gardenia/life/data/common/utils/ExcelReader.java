/*
 * Reads the first sheet of an .xlsx workbook with Apache POI and returns the rows after the first.
 * Each row comes back either as one string with each cell followed by "(;)" or as a list of cell
 * strings. Rows missing from the sheet are skipped, missing or blank cells keep their position,
 * and numeric cells become double strings. A file that cannot be opened as a workbook surfaces as
 * a RuntimeException.
 */
package tw.com.branenor.gardenia.life.data.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 直接讀取excel(2007)檔內容，將每行資料回傳。
 *
 */
public class ExcelReader {

  private static final Logger log = LoggerFactory.getLogger(ExcelReader.class);

  /**
   * 讀取路徑with檔名，If file存在且可以順利讀取，回傳檔案內容；否則拋出exception。
   * <p>
   * file只能是xlsx副檔名的檔，不可以是xls，內容爲一般檔案。
   *
   * @param path file路徑含檔名
   */
  public static List<String> readExcel(final String path) throws IOException {
    // Path overload: checks existence here, then the File overload checks again before reading.
    File file = new File(path);
    if (!file.exists()) {
      throw new IOException("File Not Found");
    }
    return ExcelReader.readExcel(file);
  }

  /**
   * 讀取file第0個工作表，自第二列起將每列資料以(;)串接回傳，略過空白列。
   *
   * @param file excel檔
   */
  public static List<String> readExcel(final File file) throws IOException {
    // Accumulates one "(;)"-separated string per present row after the header.
    final List<String> messages = new ArrayList<String>();
    FileInputStream fis = null;
    XSSFWorkbook workBook = null;
    if (!file.exists()) {
      throw new FileNotFoundException("File Not Found");
    }
    // Any open or parse failure is rethrown as an unchecked RuntimeException, not as the declared
    // IOException.
    try {
      fis = new FileInputStream(file);
      workBook = new XSSFWorkbook(fis);
    } catch (Exception e) {
      if (workBook != null) {
        workBook.close();
      }
      throw new RuntimeException(e);
    }
    // Only the first sheet is read; any other sheet is ignored.
    final XSSFSheet sheet = workBook.getSheetAt(0);
    // Starts at index 1 so the first row is skipped; getLastRowNum is the last index, hence <=.
    for (int rowIndex = 1; rowIndex <= sheet.getLastRowNum(); rowIndex++) {
      XSSFRow row = sheet.getRow(rowIndex);
      // Rows absent from the sheet add nothing, while a present row whose cells are all blank
      // still adds a string of separators.
      if (row == null) continue;
      final StringBuffer message = new StringBuffer();
      // getLastCellNum is one past the last cell index, so every position up to the last cell
      // emits a separator and columns stay aligned.
      for (int cellIndex = 0; cellIndex < row.getLastCellNum(); cellIndex++) {
        Cell cell = row.getCell(cellIndex);
        if (cell == null) message.append("(;)");
        else 
        switch (cell.getCellType()) {
          case Cell.CELL_TYPE_NUMERIC:
            // Numbers come out as doubles, so a cell holding 3 appends "3.0(;)".
            message.append(String.valueOf(cell.getNumericCellValue()) + "(;)");
            break;
          case Cell.CELL_TYPE_STRING:
            message.append(cell.getStringCellValue() + "(;)");
            break;
          case Cell.CELL_TYPE_BOOLEAN:
            message.append(String.valueOf(cell.getBooleanCellValue()) + "(;)");
            break;
          case Cell.CELL_TYPE_BLANK:
            message.append("(;)");
            break;
          // Formula, error and any other types append only the separator; formulas are not
          // evaluated.
          default:
            message.append("(;)");
            break;
        }
      }
      // Example: cells "a", missing, 3 give "a(;)(;)3.0(;)".
      messages.add(message.toString());
    }

    // Closing the workbook releases it once all rows are read.
    workBook.close();
    return messages;
  }

  /**
   * 讀取excel檔第0個工作表，自第二列起將每列資料以List回傳，略過空白列
   * 
   * @param file excel檔
   * @return 每列儲存格內容
   */
  public static List<LinkedList<String>> readExcel2TwoDimensionList(final File file) throws IOException {

    // Outer list holds one inner list per present row after the header, in sheet order.
    List<LinkedList<String>> excelData = new LinkedList<LinkedList<String>>();
    FileInputStream fis = null;
    XSSFWorkbook workBook = null;
    if (!file.exists()) {
      throw new FileNotFoundException("File Not Found");
    }
    // Same open path as readExcel: failures become RuntimeException.
    try {
      fis = new FileInputStream(file);
      workBook = new XSSFWorkbook(fis);
    } catch (Exception e) {
      if (workBook != null) {
        workBook.close();
      }
      throw new RuntimeException(e);
    }
    final XSSFSheet sheet = workBook.getSheetAt(0);
    for (int rowIndex = 1; rowIndex <= sheet.getLastRowNum(); rowIndex++) {
      XSSFRow row = sheet.getRow(rowIndex);
      if (row == null) {
        continue;
      }
      // One entry per cell position up to the row's last cell.
      LinkedList<String> column = new LinkedList<String>();
      for (int cellIndex = 0; cellIndex < row.getLastCellNum(); cellIndex++) {
        final Cell cell = row.getCell(cellIndex);
        if (cell == null) {
          // null keeps the position of a missing cell so indexes line up with sheet columns.
          column.add(null);
        } else {
          switch (cell.getCellType()) {
            case Cell.CELL_TYPE_NUMERIC:
              // Numeric values become double strings, for example "3.0".
              column.add(String.valueOf(cell.getNumericCellValue()));
              break;
            case Cell.CELL_TYPE_STRING:
              column.add(cell.getStringCellValue());
              break;
            case Cell.CELL_TYPE_BOOLEAN:
              column.add(String.valueOf(cell.getBooleanCellValue()));
              break;
            case Cell.CELL_TYPE_BLANK:
              column.add(null);
              break;
            default:
              // Formula, error and other types are stored as null, like blank cells.
              column.add(null);
              break;
          }
        }
      }
      excelData.add(column);
    }

    workBook.close();
    // Logs the whole parsed content at debug level.
    log.debug("excelData={}", excelData);
    return excelData;
  }
}
