package cn.com.daltator.handypoi.excel.annos;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 读取\写入 实体类必须加这个注释
 *  columnName 必参 列名
 *  columnOrder 可参 列顺序
 *  columnWidth 可参 列宽度
 */
@Inherited
@Target(value = {ElementType.FIELD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ExcelColumn {

    // Has no default, so every annotated field must list its column names explicitly.
    String[] columnName();

    // Any field that leaves this unset gets 999.
    int columnOrder() default 999;

    int columnWidth() default 5000;
}
