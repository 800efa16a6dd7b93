/*
 * Runtime-retained field annotation holding a number format string for reflection to read.
 */
package cn.com.daltator.handypoi.excel.annos;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * excel写入注释 科学计数法类型
 *  decimalFormat 精度 .00
 */
@Inherited
@Target(value = {ElementType.FIELD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ExcelColumnDecimal {

    // It has no default value, so every use must set it.
    String decimalFormat();
}
