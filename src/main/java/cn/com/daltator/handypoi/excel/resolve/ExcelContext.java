/*
 * Carries the workbook, sheet and current row that ExcelResolver sets and hands to each row
 * listener.
 */
package cn.com.daltator.handypoi.excel.resolve;

import org.apache.poi.ss.usermodel.*;

/**
 * Excel上下文
 */
public class ExcelContext {

    Workbook workbook;
    Sheet sheet;
    Row row;

    public Workbook getWorkbook() {
        return workbook;
    }

    public Sheet getSheet() {
        return sheet;
    }

    public Row getRow() {
        return row;
    }
}
