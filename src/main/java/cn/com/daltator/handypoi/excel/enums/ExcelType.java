package cn.com.daltator.handypoi.excel.enums;

/**
 * Excel类型 xlsx xls
 */
public enum ExcelType {

    /**
     * These two constants are the only workbook kinds; XLSX has ordinal 0.
     */
    XLSX,
    XLS,
}
