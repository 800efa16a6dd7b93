/*
 * Round-trips two orders through ExcelResolver. The test class is its own write listener: at each
 * event it logs the row number and the physical cell count, which shows when cells exist relative
 * to each callback. The read test writes once with every ExcelType.
 */
package cn.com.daltator.handypoi.excel.resolve;

import cn.com.daltator.handypoi.excel.annos.*;
import cn.com.daltator.handypoi.excel.enums.*;
import cn.com.daltator.handypoi.excel.listener.*;
import org.apache.poi.ss.usermodel.*;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.*;

import static org.junit.Assert.assertEquals;

/**
 * Excel解析测试
 */
public class ExcelResolverTest implements RowWriteListener<ExcelResolverTest.Order> {

    /**
     * Columns sort as name, rate, date, amount, because amount has the highest columnOrder. Name
     * and rate give two header rows.
     */
    public static class Order {
        @ExcelColumn(columnName = "M", columnOrder = 1000)
        @ExcelColumnMoney(moneyFormat = "$0.00", moneyUnit = MoneyUnit.CENT)
        BigDecimal amount;
        @ExcelColumn(columnName = {"O", "N"}, columnWidth = 4000)
        private String name;
        @ExcelColumn(columnName = {"O", "R"})
        @ExcelColumnDecimal(decimalFormat = "0.00")
        Double rate;
        @ExcelColumn(columnName = "D")
        @ExcelColumnDate(datePattern = "yyyy-mm")
        Date date;

        public String toString() { return name + rate + amount + date; }
    }

    String log = "";

    void log(Object event, ExcelContext c) {
        // Each entry is the event, the row number and the cell count, e.g. h04 is the first header
        // row after its four cells.
        log += event + "" + c.getRow().getRowNum() + c.getRow().getPhysicalNumberOfCells() + " ";
    }

    public void headerBeforeWriteAction(ExcelContext c) { log("h", c); }
    public void headerAfterWriteAction(ExcelContext c) { log("h", c); }
    public void contentBeforeWriteAction(Order t, ExcelContext c) { log(t.name, c); }
    public void contentAfterWriteAction(Order t, ExcelContext c) { log(t.name, c); }
    public void footerBeforeWriteAction(int i, ExcelContext c) { log(i, c); }
    public void footerAfterWriteAction(int i, ExcelContext c) {
        // This is the only place footers get a cell, so the before entry shows 0 cells and the
        // after entry shows 1.
        c.getRow().createCell(0).setCellValue("F" + i);
        log(i, c);
    }

    ExcelWriterService write(ExcelType type) throws Exception {
        Order order = new Order();
        order.amount = BigDecimal.valueOf(12346);
        order.name = "A";
        order.rate = 0.5;
        order.date = new Date(1700000000000L);
        // The empty second Order writes a row with no cells, followed by two footer rows.
        return ExcelResolver.write(Arrays.asList(order, new Order()), Order.class, type, 2, this);
    }

    @Test
    public void writesRowsThroughListener() throws Exception {
        Sheet sheet = write(ExcelType.XLSX).getWorkBook().getSheetAt(0);
        String cells = sheet.getColumnWidth(0) + " ";
        for (Row row : sheet) {
            for (Cell cell : row) cells += new DataFormatter().formatCellValue(cell) + " ";
        }
        // Row 3 adds nothing, and 12346 cents displays as $123.46.
        assertEquals("4000 O O D M N R D M A 0.50 2023-11 $123.46 F0 F1 ", cells);
        assertEquals("h00 h04 h10 h14 A20 A24 null30 null30 040 041 150 151 ", log);
    }

    @Test
    public void readsBackLessSkippedRows() throws Exception {
        for (ExcelType type : ExcelType.values()) {
            // The filter drops rows after index 3, so the footers go. The full order and the blank
            // row remain, and the amount reads back as 12346.
            assertEquals("[A0.512346" + new Date(1700000000000L) + ", nullnullnullnull]", ExcelResolver.read(
                    new ByteArrayInputStream(write(type).getBytes()), Order.class, (t, c) -> c.getRow().getRowNum() > 3).toString());
        }
    }
}
