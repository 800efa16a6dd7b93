/*
 * Runtime-retained field annotation pairing a display format with the unit the field's amount is
 * stored in, both readable by reflection.
 */
package cn.com.daltator.handypoi.excel.annos;

import cn.com.daltator.handypoi.excel.enums.MoneyUnit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * excel写入注释 金额类型
 *  moneyFormat 货币展示 ¥#,##0.00 RMB
 *  moneyUnit   数据单位 [1]得到的金额以元为单位 [0.01]得到的金额以分为单位
 */
@Inherited
@Target(value = {ElementType.FIELD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ExcelColumnMoney {
    // Required: it has no default.
    String moneyFormat();
    // Required, and chosen from the two MoneyUnit constants.
    MoneyUnit moneyUnit();
}
