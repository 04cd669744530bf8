/*
 * Reads every sheet of an Excel workbook into a list of row maps, with one inner list per sheet in
 * workbook order. Each public reader opens the file with WorkbookFactory. Unless auto keys are
 * asked for, it takes row 0 as the header names. It then turns each later row into a map from the
 * header name, or "key" plus the column index, to the value getExcleValue extracts for that cell.
 * The readers differ in how keys and the column limit are chosen, and readProductExcel also pulls
 * one named column out under a fixed key. Any exception is printed, and the sheets already
 * finished are returned.
 */
package com.ibm.callcenter.util;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcelReaderUtil {

    /**
     * Used only for debug output: each cell value, and a separator line after each data row.
     */
    static Logger logger = LoggerFactory.getLogger(ExcelReaderUtil.class);
    /**
     * Manual entry point that reads a fixed local workbook path and prints the nested sheet, row
     * and cell structure through its toString.
     */
    public static void main(String[] args) {

        List<List<Map<String, Object>>> res = ExcelReaderUtil.readExcel("C:\\Users\\Desktop\\ibm-杭州\\工作计划.xlsx");
        System.out.println(res);
    }

    /**
     * Always keys by the header row and reads every cell up to each row's last cell. If the file
     * cannot be opened, it returns an empty list rather than null, because the exception is caught
     * below.
     */
    public static List<List<Map<String, Object>>> readExcel(String path) {

        // Emptied at each sheet, so column c looks up index c of that sheet's own header row.
        List<String> title = new ArrayList();
        List<List<Map<String, Object>>> sheetList = new ArrayList<>();
        // Try-with-resources closes the workbook and then the stream, both on success and on any
        // exception.
        try (FileInputStream is = new FileInputStream(new File(path)); Workbook workbook = WorkbookFactory.create(is)) {
            int sheetCount = workbook.getNumberOfSheets();
            for (int s = 0; s < sheetCount; s++) {
                Sheet sheet = workbook.getSheetAt(s);
                title.clear();
                // getLastRowNum is zero-based, so adding one gives the row count: a sheet whose
                // last row is index 9 gives r from 0 to 9.
                int rowCount = sheet.getLastRowNum() + 1;
                List<Map<String, Object>> rsult = new ArrayList();
                for (int r = 0; r < rowCount; r++) {
                    Map<String, Object> rowMap = new HashMap();
                    Row row = sheet.getRow(r);
                    // A missing data row is kept as an empty row, so rows keep their sheet positions.
                    if (row == null) {
                        // If row 0 is missing, nothing is added and the title list stays empty,
                        // because row 0 is never a data row here.
                        if (r > 0) {
                            rsult.add(rowMap);
                        }
                        continue;
                    }
                    // getLastCellNum is one past the last cell index, or -1 for a row with no
                    // cells; in that case the loop is skipped and an empty map is still added.
                    int cellCount = row.getLastCellNum();
                    if (r == 0) {
                        for (int t = 0; t < cellCount; t++) {
                            Cell cell = row.getCell(t);
                            if (cell == null) {
                                // A blank header cell gets a placeholder name, so header position
                                // t stays aligned with column t; a blank header in column 2 yields
                                // key2.
                                title.add("key" + t);
                                continue;
                            }
                            // getStringCellValue throws for a numeric header cell, which ends the
                            // whole read at the catch below and keeps only the earlier sheets.
                            title.add(cell.getStringCellValue());
                        }
                    } else {
                        for (int c = 0; c < cellCount; c++) {
                            Cell cell = row.getCell(c);
                            if (cell == null) {
                                // A missing cell still gets an empty-string entry under its header
                                // name, so the row map has a key for every column up to the row's
                                // last cell.
                                rowMap.put(title.get(c), "");
                                continue;
                            }
                            // The int type code selects the conversion inside getExcleValue.
                            int cellType = cell.getCellType();
                            Object obj = getExcleValue(cellType, cell);
                            rowMap.put(title.get(c), obj);
                            logger.debug(obj.toString() + "        ");
                        }
                        rsult.add(rowMap);
                        logger.debug("==========================================");
                    }
                }
                sheetList.add(rsult);
            }
        } catch (Exception e) {
            // Failures are only printed. The caller gets the sheets completed before the failure,
            // and the sheet being read is dropped because it is added only after its loop ends.
            e.printStackTrace();
        }
        return sheetList;
    }

    /**
     * Works like readExcel(path) but returns null for a null or empty path. With autoGenereKey,
     * row 0 is skipped, so the title list stays empty and every value is keyed "key" plus its
     * column index; without it, row 0 supplies the header names. When readColumn is not null, it
     * caps how many leading columns are read per row.
     */
    public static List<List<Map<String, Object>>> readExcel(String filePath, boolean autoGenereKey, Integer readColumn) {
        List<String> title = new ArrayList();
        List<List<Map<String, Object>>> sheetList = new ArrayList<>();
        if (filePath == null || "".equals(filePath)) {
            return null;
        }
        try (FileInputStream is = new FileInputStream(new File(filePath)); Workbook workbook = WorkbookFactory.create(is)) {
            int sheetCount = workbook.getNumberOfSheets();
            for (int s = 0; s < sheetCount; s++) {
                Sheet sheet = workbook.getSheetAt(s);
                title.clear();
                int rowCount = sheet.getLastRowNum() + 1;
                List<Map<String, Object>> rsult = new ArrayList();

                // Starting at row 1 keeps the header out in auto-key mode: the header row is then
                // neither a title source nor a data row.
                int index = 0;
                if (autoGenereKey) {
                    index = 1;
                }

                for (int r = index; r < rowCount; r++) {
                    Map<String, Object> rowMap = new HashMap();
                    Row row = sheet.getRow(r);
                    // A missing data row is kept as an empty row, so rows keep their sheet positions.
                    if (row == null) {
                        // With autoGenereKey, r starts at 1, so this check matters only in header
                        // mode, where a missing row 0 adds nothing.
                        if (r > 0) {
                            rsult.add(rowMap);
                        }
                        continue;
                    }
                    int cellCount = row.getLastCellNum();
                    // This only narrows the count. readColumn 3 on a row whose last cell is in
                    // column 4 reads columns 0-2, and readColumn 8 on that row keeps 0-4.
                    if (readColumn != null && readColumn <= cellCount) {
                        cellCount = readColumn;
                    }
                    if (r == 0) {
                        // readColumn caps the header row too, so title holds at most readColumn
                        // names.
                        for (int t = 0; t < cellCount; t++) {
                            Cell cell = row.getCell(t);
                            if (cell == null) {
                                title.add("key" + t);
                                continue;
                            }
                            title.add(cell.getStringCellValue());
                        }
                    } else {
                        for (int c = 0; c < cellCount; c++) {
                            Cell cell = row.getCell(c);
                            if (cell == null) {
                                // Unlike readExcel(path), a missing cell is keyed "key" plus c
                                // even in header mode, so one row map can mix header names and
                                // generated keys.
                                rowMap.put("key" + c, "");
                                continue;
                            }
                            int cellType = cell.getCellType();
                            Object obj = getExcleValue(cellType, cell);
                            if (autoGenereKey) {
                                rowMap.put("key" + c, obj);
                            } else {
                                // Needs a header row with at least c+1 cells, because header
                                // position c names column c of every data row.
                                rowMap.put(title.get(c), obj);
                            }
                            logger.debug(obj.toString() + "        ");
                        }
                        rsult.add(rowMap);
                        logger.debug("==========================================");
                    }
                }
                sheetList.add(rsult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sheetList;
    }

    /**
     * Reads like the three-argument readExcel, but first finds the header cell whose text equals
     * 可售. That column's value is then stored under the fixed key 可售 in every data row, in either
     * key mode.
     */
    public static List<List<Map<String, Object>>> readProductExcel(String filePath, boolean autoGenereKey, Integer readColumn) {
        List<String> title = new ArrayList();
        List<List<Map<String, Object>>> sheetList = new ArrayList<>();
        if (filePath == null || "".equals(filePath)) {
            return null;
        }
        try (FileInputStream is = new FileInputStream(new File(filePath)); Workbook workbook = WorkbookFactory.create(is)) {
            int sheetCount = workbook.getNumberOfSheets();
            for (int s = 0; s < sheetCount; s++) {
                Sheet sheet = workbook.getSheetAt(s);
                title.clear();
                int rowCount = sheet.getLastRowNum() + 1;
                List<Map<String, Object>> rsult = new ArrayList();
                // -1 means no such column; column indexes start at 0, so it never matches c below.
                int saleIndex = -1;//可售列
                Row firstRow = sheet.getRow(0);
                // A missing header row gives 0, so the search loop runs zero times and firstRow is
                // never dereferenced.
                int cellNum = firstRow == null ? 0 : firstRow.getLastCellNum();
                for (int k = 0; k < cellNum; k++) {
                    Cell cel = firstRow.getCell(k);
                    // A blank header cell reads as "", so equals needs no null check; the first
                    // matching column wins.
                    String name = cel == null ? "" : cel.getStringCellValue();
                    if (name.equals("可售")) {
                        saleIndex = k;
                        break;
                    }
                }
                int index = 0;
                if (autoGenereKey) {
                    index = 1;
                }
                for (int r = index; r < rowCount; r++) {
                    Map<String, Object> rowMap = new HashMap();
                    Row row = sheet.getRow(r);
                    // A missing data row is kept as an empty row, so rows keep their sheet positions.
                    if (row == null) {
                        if (r > 0) {
                            rsult.add(rowMap);
                        }
                        continue;
                    }
                    int cellCount = row.getLastCellNum();
                    // Here readColumn replaces the count even when it is larger. readColumn 8 on a
                    // row whose last cell is in column 4 reads columns 0-7, and columns 5-7 come
                    // back as null cells stored as empty strings.
                    if (readColumn != null) {
                        cellCount = readColumn;
                    }
                    if (r == 0) {
                        for (int t = 0; t < cellCount; t++) {
                            Cell cell = row.getCell(t);
                            if (cell == null) {
                                title.add("key" + t);
                                continue;
                            }
                            title.add(cell.getStringCellValue());
                        }
                    } else {
                        for (int c = 0; c < cellCount; c++) {
                            Cell cell = row.getCell(c);
                            if (cell == null) {
                                rowMap.put("key" + c, "");
                                continue;
                            }
                            int cellType = cell.getCellType();
                            Object obj = getExcleValue(cellType, cell);
                            // Example: headers 名称, 可售, 价格 give saleIndex 1, so in auto-key mode a
                            // data row gets keys key0, 可售 and key2. A missing sale cell takes the
                            // branch above and is stored under key1 instead. The sale value is not
                            // logged.
                            if (c == saleIndex) {
                                rowMap.put("可售", obj);
                            } else {
                                if (autoGenereKey) {
                                    rowMap.put("key" + c, obj);
                                } else {
                                    rowMap.put(title.get(c), obj);
                                }
                                logger.debug(obj.toString() + "        ");
                            }
                        }
                        rsult.add(rowMap);
                        logger.debug("==========================================");
                    }
                }
                sheetList.add(rsult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sheetList;
    }

    /**
     * Same steps as the three-argument readExcel, except that a non-null readColumn always sets
     * the per-row column count, as in readProductExcel, rather than only narrowing it.
     */
    public static List<List<Map<String, Object>>> readExcelAuto(String filePath, boolean autoGenereKey, Integer readColumn) {
        List<String> title = new ArrayList();
        List<List<Map<String, Object>>> sheetList = new ArrayList<>();
        if (filePath == null || "".equals(filePath)) {
            return null;
        }
        try (FileInputStream is = new FileInputStream(new File(filePath)); Workbook workbook = WorkbookFactory.create(is)) {
            int sheetCount = workbook.getNumberOfSheets();
            for (int s = 0; s < sheetCount; s++) {
                Sheet sheet = workbook.getSheetAt(s);
                title.clear();
                int rowCount = sheet.getLastRowNum() + 1;
                List<Map<String, Object>> rsult = new ArrayList();

                int index = 0;
                if (autoGenereKey) {
                    index = 1;
                }

                for (int r = index; r < rowCount; r++) {
                    Map<String, Object> rowMap = new HashMap();
                    Row row = sheet.getRow(r);
                    // A missing data row is kept as an empty row, so rows keep their sheet positions.
                    if (row == null) {
                        if (r > 0) {
                            rsult.add(rowMap);
                        }
                        continue;
                    }
                    int cellCount = row.getLastCellNum();
                    if (readColumn != null) {
                        cellCount = readColumn;
                    }
                    if (r == 0) {
                        for (int t = 0; t < cellCount; t++) {
                            Cell cell = row.getCell(t);
                            if (cell == null) {
                                title.add("key" + t);
                                continue;
                            }
                            title.add(cell.getStringCellValue());
                        }
                    } else {
                        for (int c = 0; c < cellCount; c++) {
                            Cell cell = row.getCell(c);
                            if (cell == null) {
                                rowMap.put("key" + c, "");
                                continue;
                            }
                            int cellType = cell.getCellType();
                            Object obj = getExcleValue(cellType, cell);
                            if (autoGenereKey) {
                                rowMap.put("key" + c, obj);
                            } else {
                                rowMap.put(title.get(c), obj);
                            }
                            logger.debug(obj.toString() + "        ");
                        }
                        rsult.add(rowMap);
                        logger.debug("==========================================");
                    }
                }
                sheetList.add(rsult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sheetList;
    }


    /**
     * 获取excel里面的值
     *
     * @param cellType 值得类型
     * @param cell     单元格对象
     * @return
     */
    private static Object getExcleValue(int cellType, Cell cell) {

        Object cellValue = null;
        // Yields a String for text, a Boolean for booleans, a Date for date-formatted numbers and
        // a Double for other numbers.
        switch (cellType) {
            case Cell.CELL_TYPE_STRING:
                cellValue = cell.getStringCellValue();
                break;

            case Cell.CELL_TYPE_BOOLEAN:
                cellValue = cell.getBooleanCellValue();
                break;

            case Cell.CELL_TYPE_BLANK:
                // POI returns an empty string for a blank cell, so blanks map to "" just like
                // missing cells do.
                cellValue = cell.getStringCellValue();
                break;

            case Cell.CELL_TYPE_ERROR:
                cellValue = "错误";
                break;

            case Cell.CELL_TYPE_FORMULA:
                // Formula cells are not evaluated; they get the same fixed marker as error cells,
                // so a computed total reads as that marker and not as its result.
                cellValue = "错误";
                break;

            case Cell.CELL_TYPE_NUMERIC:
                // The decision comes from the cell's number format: the same stored number comes
                // back as a Date under a date format and as a Double under a plain one.
                if (DateUtil.isCellDateFormatted(cell)) {
                    cellValue = cell.getDateCellValue();
                } else {
                    cellValue = cell.getNumericCellValue();
                }
                break;


            default:
                // Any other type code also gets the marker.
                cellValue = "错误";

        }
        return cellValue;
    }
}
