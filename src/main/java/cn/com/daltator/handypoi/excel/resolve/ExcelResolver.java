/*
 * Converts between a list of annotated objects and the first sheet of a workbook, in both
 * directions. Write and read both use columns to pick and order the annotated fields, and
 * headerRows to size the title block, so a written class reads back with the same layout. Each
 * call shares one ExcelContext and moves its row before every listener callback. Money columns in
 * cents are divided by 100 on write and multiplied by 100 on read.
 */
package cn.com.daltator.handypoi.excel.resolve;

import cn.com.daltator.handypoi.excel.annos.*;
import cn.com.daltator.handypoi.excel.enums.*;
import cn.com.daltator.handypoi.excel.listener.*;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.*;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.*;
import java.lang.reflect.*;
import java.math.BigDecimal;
import java.util.*;

/**
 * Excel解析
 */
public class ExcelResolver {

    /**
     * Builds the whole sheet in memory in one pass: column styles, header rows, one row per data
     * element, then footerRows empty rows. rowIndex keeps these sections contiguous. Any type
     * other than XLSX makes an HSSF workbook.
     */
    public static <T> ExcelWriterService write(List<T> data, Class<T> clazz, ExcelType excelType, int footerRows, RowWriteListener<T> rowWriteListener) throws IllegalAccessException {
        Workbook workbook = excelType == ExcelType.XLSX ? new XSSFWorkbook() : new HSSFWorkbook();
        ExcelContext ctx = new ExcelContext();
        ctx.workbook = workbook;
        ctx.sheet = workbook.createSheet();
        Field[] fields = columns(clazz);
        CellStyle[] styles = new CellStyle[fields.length];
        for (int j = 0; j < fields.length; j++) {
            Field f = fields[j];
            ctx.sheet.setColumnWidth(j, f.getAnnotation(ExcelColumn.class).columnWidth());
            ExcelColumnDate date = f.getAnnotation(ExcelColumnDate.class);
            ExcelColumnDecimal decimal = f.getAnnotation(ExcelColumnDecimal.class);
            ExcelColumnMoney money = f.getAnnotation(ExcelColumnMoney.class);
            // A column gets only one format: date wins over decimal, and decimal over money.
            // Unannotated columns use General.
            String format = date != null ? date.datePattern() : decimal != null ? decimal.decimalFormat() : money != null ? money.moneyFormat() : "General";
            styles[j] = workbook.createCellStyle();
            styles[j].setDataFormat(workbook.createDataFormat().getFormat(format));
        }
        int rowIndex = 0;
        for (int i = 0; i < headerRows(fields); i++) {
            ctx.row = ctx.sheet.createRow(rowIndex++);
            rowWriteListener.headerBeforeWriteAction(ctx);
            for (int j = 0; j < fields.length; j++) {
                String[] names = fields[j].getAnnotation(ExcelColumn.class).columnName();
                // A column with fewer titles than header rows repeats its last title, e.g. "M"
                // over two header rows gives M in both.
                ctx.row.createCell(j).setCellValue(names[Math.min(i, names.length - 1)]);
            }
            rowWriteListener.headerAfterWriteAction(ctx);
        }
        for (T t : data) {
            ctx.row = ctx.sheet.createRow(rowIndex++);
            rowWriteListener.contentBeforeWriteAction(t, ctx);
            for (int j = 0; j < fields.length; j++) {
                Object value = fields[j].get(t);
                // A null value creates no cell, so on read that field stays unset.
                if (value == null) continue;
                Cell cell = ctx.row.createCell(j);
                cell.setCellStyle(styles[j]);
                // A stored cent value is shown in whole units, e.g. 12346 becomes 123.46.
                if (cent(fields[j])) value = new BigDecimal(value.toString()).movePointLeft(2);
                if (value instanceof Date) cell.setCellValue((Date) value);
                else if (value instanceof Number) cell.setCellValue(((Number) value).doubleValue());
                else cell.setCellValue(value.toString());
            }
            rowWriteListener.contentAfterWriteAction(t, ctx);
        }
        for (int i = 0; i < footerRows; i++) {
            ctx.row = ctx.sheet.createRow(rowIndex++);
            rowWriteListener.footerBeforeWriteAction(i, ctx);
            rowWriteListener.footerAfterWriteAction(i, ctx);
        }
        return new ExcelWriterService() {
            public Workbook getWorkBook() {
                return workbook;
            }

            // Serializes the workbook again on every call and rethrows IOException unchecked.
            public byte[] getBytes() {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    workbook.write(out);
                    return out.toByteArray();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        };
    }

    /**
     * Reads only sheet 0 and fills a new instance for every row after the header rows implied by
     * the class's own annotations. The workbook is closed before returning.
     */
    public static <T> List<T> read(InputStream inputStream, Class<T> clazz, RowReadListener<T> rowReadListener) throws IOException, ReflectiveOperationException {
        Field[] fields = columns(clazz);
        DataFormatter formatter = new DataFormatter();
        List<T> result = new ArrayList<>();
        try (Workbook workbook = WorkbookFactory.create(inputStream)) {
            ExcelContext ctx = new ExcelContext();
            ctx.workbook = workbook;
            ctx.sheet = workbook.getSheetAt(0);
            for (Row row : ctx.sheet) {
                // Rows are skipped by row number, not by position.
                if (row.getRowNum() < headerRows(fields)) continue;
                T t = clazz.newInstance();
                for (int j = 0; j < fields.length; j++) {
                    Cell cell = row.getCell(j);
                    String text = formatter.formatCellValue(cell);
                    // Missing or blank cells leave the field untouched, so a blank row gives an
                    // object of nulls.
                    if (text.trim().isEmpty()) continue;
                    Field f = fields[j];
                    Class<?> type = f.getType();
                    // String fields take the displayed text, e.g. "0.50", while Date fields take
                    // the cell's date value.
                    if (type == String.class || type == Date.class) {
                        f.set(t, type == String.class ? text : cell.getDateCellValue());
                        continue;
                    }
                    // Any other field is read as a number and scaled back for cents, e.g. 123.46
                    // becomes 12346. It is then narrowed to the field's type, with int as the
                    // fallback.
                    BigDecimal number = BigDecimal.valueOf(cell.getNumericCellValue()).movePointRight(cent(f) ? 2 : 0);
                    f.set(t, type == BigDecimal.class ? number : type == Double.class || type == double.class ? number.doubleValue()
                            : type == Long.class || type == long.class ? (Object) number.longValue() : number.intValue());
                }
                ctx.row = row;
                // The object is kept only when accept returns false.
                if (!rowReadListener.accept(t, ctx)) result.add(t);
            }
        }
        return result;
    }

    /**
     * Keeps only fields declared on the class itself that carry ExcelColumn, sorted by ascending
     * columnOrder. The sort is stable, so equal orders keep reflection order. The fields are made
     * accessible so private ones can be read and set.
     */
    private static Field[] columns(Class<?> clazz) {
        Field[] fields = Arrays.stream(clazz.getDeclaredFields()).filter(f -> f.isAnnotationPresent(ExcelColumn.class))
                .sorted(Comparator.comparingInt(f -> f.getAnnotation(ExcelColumn.class).columnOrder())).toArray(Field[]::new);
        AccessibleObject.setAccessible(fields, true);
        return fields;
    }

    /**
     * Equals the longest columnName array, or 0 when there are no columns.
     */
    private static int headerRows(Field[] fields) {
        return Arrays.stream(fields).mapToInt(f -> f.getAnnotation(ExcelColumn.class).columnName().length).max().orElse(0);
    }

    private static boolean cent(Field f) {
        ExcelColumnMoney money = f.getAnnotation(ExcelColumnMoney.class);
        return money != null && money.moneyUnit() == MoneyUnit.CENT;
    }
}
