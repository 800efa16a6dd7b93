/*
 * Field annotation kept at runtime, so reflection can read the date pattern attached to a field.
 */
package cn.com.daltator.handypoi.excel.annos;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * excel写入注释 日期类型
 *  datePattern 日期格式
 */
@Inherited
@Target(value = {ElementType.FIELD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ExcelColumnDate {

    // Required: it has no default.
    String datePattern();
}
